/*
 * Builds bar charts from n elements named 区1, 区2 and so on, with values 3, 6, 9 and upward, then
 * checks what BarChartConstructor put into the renderer and the dataset. The checks cover the axis
 * ranges, a text label at each integer x, the single series with its unit title, and the titles
 * and colours set afterwards through chained setters.
 */
package com.ai.ipu.mobile.ui.chart;

import static org.junit.Assert.assertEquals;

import com.ai.ipu.mobile.ui.chart.util.ColorCategory;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarChartConstructorTest {

    /**
     * Hands the constructor back through out[0], so the caller gets both the view and the object
     * whose setters it will call. Values of (i + 1) * 3 make 14 elements peak at 42.
     */
    private static GraphicalView build(int size, BarChartConstructor[] out) {
        ChartElement[] elements = new ChartElement[size];
        for (int i = 0; i < size; i++) {
            elements[i] = new ChartElement("区" + (i + 1), (i + 1) * 3, "万");
        }
        out[0] = new BarChartConstructor(elements);
        return (GraphicalView) out[0].constructor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void buildsAxesLabelsAndPoints() {
        BarChartConstructor[] bar = new BarChartConstructor[1];
        GraphicalView view = build(14, bar);
        // These setters run after constructor has already returned the view, and the asserts below
        // expect their values to show in that same view's renderer.
        bar[0].setTitle("收益").setXTitle("区域").setYTitle("经济").setColor(ColorCategory.Navy.getColor());

        XYMultipleSeriesRenderer renderer = (XYMultipleSeriesRenderer) view.getRenderer();
        // The x axis starts half a slot before the first bar at x = 1.
        assertEquals(0.5, renderer.getXAxisMin(), 0);
        // With 14 bars the x maximum is AXIS_MAX_NUM. With 3 bars it is 3.5, as checked at the
        // end, which is the count plus half a slot.
        assertEquals(BarChartConstructor.AXIS_MAX_NUM, renderer.getXAxisMax(), 0);
        assertEquals(0, renderer.getYAxisMin(), 0);
        // The y maximum is the largest value plus one eighth of it: 42 + 42 / 8 = 47.25.
        assertEquals(42 + 42 / 8.0, renderer.getYAxisMax(), 0);
        XYSeries series = ((XYMultipleSeriesDataset) view.getData()).getSeriesAt(0);
        assertEquals("单位:万", series.getTitle());
        assertEquals(14, series.getItemCount());
        for (int i = 0; i < 14; i++) {
            // Labels are keyed by x position, so the bar at x = i + 1 shows name 区(i + 1).
            assertEquals("区" + (i + 1), renderer.getXTextLabel((double) (i + 1)));
            assertEquals(i + 1, series.getX(i), 0);
            assertEquals((i + 1) * 3, series.getY(i), 0);
        }
        assertEquals("收益", renderer.getChartTitle());
        assertEquals("区域", renderer.getXTitle());
        assertEquals("经济", renderer.getYTitle());
        assertEquals(ColorCategory.Navy.getColor(), renderer.getLabelsColor());
        assertEquals(ColorCategory.Navy.getColor(), renderer.getXLabelsColor());
        assertEquals(ColorCategory.Navy.getColor(), renderer.getYLabelsColor(0));

        XYMultipleSeriesRenderer few = (XYMultipleSeriesRenderer) build(3, bar).getRenderer();
        assertEquals(3.5, few.getXAxisMax(), 0);
    }
}

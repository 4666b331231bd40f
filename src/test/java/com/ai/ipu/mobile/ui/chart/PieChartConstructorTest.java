/*
 * Builds a pie from three elements, one of which has its own colour. It checks that each slice is
 * labelled as "name (value unit)", that it keeps its value, and that the title is set. Colours
 * come from the default palette by slice position, except where an element set its own.
 */
package com.ai.ipu.mobile.ui.chart;

import static org.junit.Assert.assertEquals;

import com.ai.ipu.mobile.ui.chart.util.ColorCategory;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PieChartConstructorTest {

    @Test
    public void buildsLabelledSlicesWithPaletteOrOwnColours() {
        ChartElement own = new ChartElement("B", 5, "亿");
        own.setColor(ColorCategory.Teal.getColor());
        PieChartConstructor pie = new PieChartConstructor(new ChartElement[] {
                new ChartElement("A", 3, "亿"), own, new ChartElement("C", 2.5, "亿") });
        // constructor is called twice on the same object and only the second view is checked, so a
        // second build must not add the slices again; the count stays 3.
        pie.setTitle("收益").constructor(RuntimeEnvironment.getApplication());
        GraphicalView view = (GraphicalView) pie.constructor(RuntimeEnvironment.getApplication());

        CategorySeries series = (CategorySeries) view.getData();
        assertEquals(3, series.getItemCount());
        // The value is printed as a double, so 3 appears as "3.0" and 2.5 as "2.5".
        assertEquals("A (3.0亿)", series.getCategory(0));
        assertEquals("B (5.0亿)", series.getCategory(1));
        assertEquals("C (2.5亿)", series.getCategory(2));
        assertEquals(2.5, series.getValue(2), 0);
        DefaultRenderer renderer = view.getRenderer();
        assertEquals("收益", renderer.getChartTitle());
        // The palette index follows the slice's position. Slice 2 gets DEFAULT_COLORS[2], not [1],
        // even though slice 1 used its own Teal colour.
        assertEquals(ColorCategory.DEFAULT_COLORS[0], renderer.getSeriesRendererAt(0).getColor());
        assertEquals(ColorCategory.Teal.getColor(), renderer.getSeriesRendererAt(1).getColor());
        assertEquals(ColorCategory.DEFAULT_COLORS[2], renderer.getSeriesRendererAt(2).getColor());
    }
}

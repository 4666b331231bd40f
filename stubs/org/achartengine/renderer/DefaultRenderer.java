/*
 * Keeps each setting in a field and draws nothing; only the chart title, labels colour and series
 * renderers can be read back.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AChartEngine's chart renderer: it keeps the settings it is given and draws
 * nothing.
 */
public class DefaultRenderer {
    private String chartTitle = "";
    private float chartTitleTextSize;
    private float labelsTextSize;
    private int labelsColor;
    private float legendTextSize;
    private boolean showLegend;
    /**
     * Stays null until setMargins is called, whereas AChartEngine starts with default margins.
     */
    private int[] margins;
    private boolean zoomButtonsVisible;
    private boolean zoomEnabled;
    private boolean inScroll;
    private boolean applyBackgroundColor;
    private int backgroundColor;
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float textSize) {
        chartTitleTextSize = textSize;
    }

    public void setLabelsTextSize(float textSize) {
        labelsTextSize = textSize;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public void setLegendTextSize(float textSize) {
        legendTextSize = textSize;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setZoomButtonsVisible(boolean visible) {
        zoomButtonsVisible = visible;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setInScroll(boolean inScroll) {
        this.inScroll = inScroll;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}

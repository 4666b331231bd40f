/*
 * Keeps axis titles, ranges, label colours and X text labels in fields that can be read back, and
 * draws nothing.
 */
package org.achartengine.renderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AChartEngine's XY chart renderer: it keeps the axis settings and text labels it is
 * given and draws nothing.
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {
    private String xTitle = "";
    private String yTitle = "";
    private int xLabelsColor;
    private final Map<Integer, Integer> yLabelsColors = new HashMap<Integer, Integer>();
    private int marginsColor;
    private boolean displayChartValues;
    /**
     * Unset axis limits read back as 0.0 here; AChartEngine starts them at a sentinel meaning not
     * set.
     */
    private double xAxisMin;
    private double xAxisMax;
    private double yAxisMin;
    private double yAxisMax;
    private boolean showGridX;
    private boolean showGridY;
    private double barSpacing;
    private int xLabels;
    private final Map<Double, String> xTextLabels = new HashMap<Double, String>();
    private boolean panXEnabled;
    private boolean panYEnabled;

    public void setXTitle(String title) {
        xTitle = title;
    }

    public String getXTitle() {
        return xTitle;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public String getYTitle() {
        return yTitle;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    public int getXLabelsColor() {
        return xLabelsColor;
    }

    public void setYLabelsColor(int scale, int color) {
        yLabelsColors.put(scale, color);
    }

    public int getYLabelsColor(int scale) {
        // In this stub, a scale never given a colour unboxes null and throws NullPointerException.
        return yLabelsColors.get(scale);
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public double getXAxisMin() {
        return xAxisMin;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public double getXAxisMax() {
        return xAxisMax;
    }

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setShowGridX(boolean showGrid) {
        showGridX = showGrid;
    }

    public void setShowGridY(boolean showGrid) {
        showGridY = showGrid;
    }

    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    public void setXLabels(int xLabels) {
        this.xLabels = xLabels;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public String getXTextLabel(Double x) {
        return xTextLabels.get(x);
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        panXEnabled = enabledX;
        panYEnabled = enabledY;
    }
}

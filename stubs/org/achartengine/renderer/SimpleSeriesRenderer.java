package org.achartengine.renderer;

/**
 * Stand-in for AChartEngine's series renderer: it keeps the series colour.
 */
public class SimpleSeriesRenderer {
    /**
     * Starts at 0, not AChartEngine's blue.
     */
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

package org.achartengine.chart;

/**
 * Stand-in for AChartEngine's bar chart: only its bar types.
 */
public class BarChart {
    public enum Type {
        /**
         * Only STACKED exists here, while AChartEngine also has DEFAULT.
         */
        STACKED
    }
}

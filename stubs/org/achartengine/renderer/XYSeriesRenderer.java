package org.achartengine.renderer;

/**
 * Stand-in for AChartEngine's XY series renderer.
 */
public class XYSeriesRenderer extends SimpleSeriesRenderer {
}

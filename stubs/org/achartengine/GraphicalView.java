package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.renderer.DefaultRenderer;

/**
 * Stand-in for AChartEngine, a chart renderer that no registry serves: a plain View that keeps
 * the series or dataset and the renderer it was built from. It draws no chart.
 */
public class GraphicalView extends View {
    private final Object data;
    private final DefaultRenderer renderer;

    public GraphicalView(Context context, Object data, DefaultRenderer renderer) {
        super(context);
        this.data = data;
        this.renderer = renderer;
    }

    /** The CategorySeries or XYMultipleSeriesDataset the view was built from. */
    public Object getData() {
        return data;
    }

    public DefaultRenderer getRenderer() {
        return renderer;
    }
}

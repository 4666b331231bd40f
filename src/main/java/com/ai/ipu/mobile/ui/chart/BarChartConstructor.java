package com.ai.ipu.mobile.ui.chart;

import android.content.Context;
import android.view.View;

import com.ai.ipu.mobile.ui.chart.util.ColorCategory;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 柱状图视图构建器，IPU中实现了单个柱状图的展示方法，在指定数组中传入元素后可直接生成视图<br/>
 * usage：通过创建{@link com.ai.ipu.mobile.ui.chart.ChartElement}元素数组，传入即可直接返回视图
 * 
 *                <p/>
 * 
 *                <pre>
 * <code>
public class MainActivity0101 extends Activity {
	
	 &#064;Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main0101);
        	LinearLayout chartContainer = (LinearLayout) findViewById(R.id.barchart);
		ChartElement[] dataElements = getData();
		View chart = new BarChartConstructor(dataElements)
				.setTitle("XXXXX区收益分布柱状图（万||元）").setXTitle("区域（个）").setYTitle("经济(百分之)").constructor(this);
		chartContainer.addView(chart);
    }
	private ChartElement[] getData() {
		ChartElement[] eles = new ChartElement[14];
		for (int i = 0; i < eles.length; i++) {
			eles[i] = new ChartElement("xx区" + String.valueOf(i + 1), (i + 1) * 3);
		}
		return eles;
		}
}
				</code>
 *                </pre>
 * 
 * @see {@link com.ai.ipu.mobile.ui.chart.ChartElement}
 */
public class BarChartConstructor {
	/**
	 * 柱状图X轴可见区域的最大值
	 */
	public final static double AXIS_MAX_NUM = 10;

	private ChartElement[] chartElements;
	private XYMultipleSeriesRenderer renderer;
	private XYMultipleSeriesDataset dataset;
	private double xAxisMax;
	private double yAxisMax;

	/**
	 * 
	 * 构造方法
	 * 
	 * @param chartElements 传入一个元素的数组集合
	 * @see {@link com.ai.ipu.mobile.ui.chart.ChartElement}
	 */
	public BarChartConstructor(ChartElement[] chartElements) {
		this.chartElements = chartElements;
		initialize();
	}

	/**
	 * 设置柱状图标题
	 * @param title 柱状图标题
	 * @return BarChartConstructor
	 */
	public BarChartConstructor setTitle(String title) {
		renderer.setChartTitle(title);
		return this;
	}

	/**
	 * 设置柱状图X轴标题
	 * @param xtitle X轴标题
	 * @return BarChartConstructor
	 */
	public BarChartConstructor setXTitle(String xtitle) {
		renderer.setXTitle(xtitle);
		return this;
	}

	/**
	 * 设置柱状图Y轴标题
	 * @param ytitle
	 *            Y轴标题
	 * @return BarChartConstructor
	 */
	public BarChartConstructor setYTitle(String ytitle) {
		renderer.setYTitle(ytitle);
		return this;
	}

	/**
	 * 自定义标签颜色
	 * @param color 传入的color {@link com.ai.ipu.mobile.ui.chart.util.ColorCategory}
	 * @return BarChartConstructor
	 */
	public BarChartConstructor setColor(int color) {
		renderer.setLabelsColor(color);
		renderer.setXLabelsColor(color);
		renderer.setYLabelsColor(0, color);
		return this;
	}

	/**
	 * 构造该柱状图
	 * @param context android上下文
	 * @return View 封装好的IPU柱状图
	 */
	public View constructor(Context context) {
		// STACKED draws the single series with no offset, so each bar is centred on its label.
		return ChartFactory.getBarChartView(context, dataset, renderer, BarChart.Type.STACKED);
	}

	/**
	 * 柱状图初始化
	 */
	private void initialize() {
		// The visible X range is capped at AXIS_MAX_NUM; for example 14 elements give 14.5, capped
		// to 10, and the rest is reached by horizontal panning.
		xAxisMax = chartElements.length + 0.5 < AXIS_MAX_NUM ? chartElements.length + 0.5 : AXIS_MAX_NUM;
		// Starting at 0 means all-negative values leave the Y maximum at 0.
		yAxisMax = 0;
		for (ChartElement element : chartElements) {
			yAxisMax = element.getValue() > yAxisMax ? element.getValue() : yAxisMax;
		}
		// Adds one eighth of headroom so value labels above the tallest bar fit, e.g. a maximum of
		// 42 gives 47.25.
		yAxisMax += yAxisMax / 8;
		initRenderer();
		initDataset();
	}

	/**
	 * 初始化渲染器
	 */
	private void initRenderer() {
		renderer = new XYMultipleSeriesRenderer();
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(ColorCategory.SlateBlue.getColor());
		renderer.addSeriesRenderer(r);
		renderer.setMargins(new int[] { 0, 20, 10, 0 });
		renderer.setMarginsColor(0xFFFFFF);
		renderer.setZoomButtonsVisible(false);
		renderer.setChartTitleTextSize(30);
		renderer.setZoomEnabled(false);
		renderer.setDisplayChartValues(true);
		renderer.setLabelsTextSize(15);
		// Starting at 0.5 with bars at x = 1..n leaves half a slot of margin before the first bar.
		renderer.setXAxisMin(0.5);
		renderer.setXAxisMax(xAxisMax);
		renderer.setYAxisMin(0);
		renderer.setYAxisMax(yAxisMax);
		renderer.setShowGridY(false);
		renderer.setShowGridX(true);
		renderer.setBarSpacing(0.2);
		// 0 turns off the automatic numeric X labels so only the category text labels added below
		// appear.
		renderer.setXLabels(0);
		final int len = chartElements.length;
		for (int i = 0; i < len; i++) {
			// Label positions 1..n match the x values CategorySeries.toXYSeries assigns to the
			// bars.
			renderer.addXTextLabel(i + 1, String.valueOf(chartElements[i].getCategory()));
		}
		renderer.setShowLegend(true);
		renderer.setLegendTextSize(15);
		// Panning is allowed on X only, so bars beyond the capped xAxisMax can be scrolled into
		// view.
		renderer.setPanEnabled(true, false);
		renderer.setApplyBackgroundColor(false);
		renderer.setBackgroundColor(0xFFFFFF);
	}

	/**
	 * 初始化数据集
	 */
	private void initDataset() {
		dataset = new XYMultipleSeriesDataset();
		// The legend takes its unit from the first element only; an empty array throws here, and a
		// missing unit shows as "null".
		CategorySeries categorySeries = new CategorySeries("单位:" + chartElements[0].getUnit());
		for (ChartElement element : chartElements) {
			categorySeries.add(element.getCategory(), element.getValue());
		}
		dataset.addSeries(categorySeries.toXYSeries());
	}

}

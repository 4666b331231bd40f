package com.ai.ipu.mobile.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ai.ipu.mobile.ui.chart.util.ColorCategory;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 圆饼图视图构建器，IPU中实现了单个圆饼图的展示方法，在指定数组中传入元素后可直接生成视图<br/>
 * usage：通过创建{@link com.ai.ipu.mobile.ui.chart.ChartElement}元素数组，传入即可直接返回视图
 * 
 * <p/>
 * 
 * <pre>
 * <code>
 * public class CombineChartActivity extends Activity {
	&#064;Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_combine_chart);
		PieChartConstructor chartConstructor1 = new PieChartConstructor(getData(12));
			LinearLayout mPieChartContainer = (LinearLayout) findViewById(R.id.chart_pie);
		 View mPieView1 = chartConstructor1.setTitle("XXXX区收益分布圆饼图")
				.constructor(CombineChartActivity.this);
			mPieChartContainer.addView(mPieView1);

			mPieChartContainer = (LinearLayout) findViewById(R.id.chart_pie2);
			PieChartConstructor chartConstructor2 = new PieChartConstructor(getData(5));
			View mPieView2 = chartConstructor2.setTitle("XXXX区收益分布圆饼图").constructor(CombineChartActivity.this);
			mPieChartContainer.addView(mPieView2);
		}
	private ChartElement[] getData(int size) {
		ChartElement[] eles = new ChartElement[size];
		for (int i = 0; i < eles.length; i++) {
			eles[i] = new ChartElement("XX观音湖" + String.valueOf(i + 1),i + 1,"亿（元）");
		}
		return eles;
	}
}
 * </code>
 * </pre>
 * 
 * @see {@link com.ai.ipu.mobile.ui.chart.ChartElement}
 */
public class PieChartConstructor {
	
	private ChartElement[] chartElements;
	private DefaultRenderer renderer;
	private CategorySeries series;

	/**
	 * 
	 * 构造方法
	 * 
	 * @param chartElements 传入一个元素的数组集合
	 * @see  {@link com.ai.ipu.mobile.ui.chart.ChartElement}
	 */
	public PieChartConstructor(ChartElement[] chartElements) {
		this.chartElements = chartElements;
		initialize();
	}
	
	/**
	 * 圆饼图标题
	 * @param title 圆饼图标题
	 * @return PieChartConstructor
	 */
	public PieChartConstructor setTitle(String title){
		renderer.setChartTitle(title);
		return this;
	}
	
	/**
	 * 构造圆饼图实例 
	 * @param context android上下文
	 * @return View 封装好的IPU圆饼图
	 */
	public View constructor(Context context){
		// Clearing first means repeated calls rebuild the series rather than appending duplicate
		// slices.
		series.clear();
		for (ChartElement ele : chartElements) {
			// A label looks like "A (3.0亿（元）)"; a null unit is printed as "null".
			series.add(ele.getCategory()+" ("+ele.getValue()+ele.getUnit()+")", ele.getValue());
		}
		return ChartFactory.getPieChartView(context, series, renderer);
	}

	/**
	 * 圆饼图的数据显示设置
	 * @return DefaultRenderer
	 */
	public DefaultRenderer getRenderer() {
		return renderer;
	}
	
	/**
	 * 圆饼图初始化
	 */
	private void initialize() {
		initRenderer();
		initCategorySeries();
	}

	/**
	 * 圆饼图渲染器初始化
	 */
	private void initRenderer() {
		renderer = new DefaultRenderer();
		renderer.setMargins(new int [] {0, 1, 0, 0});
		renderer.setZoomButtonsVisible(false); 
		renderer.setZoomEnabled(false);
		renderer.setInScroll(true);
		renderer.setChartTitleTextSize(30);
		renderer.setLabelsTextSize(15);
		renderer.setLabelsColor(Color.BLACK);
		renderer.setShowLegend(true);
		renderer.setLegendTextSize(15);
		final int len = chartElements.length;
		// One series renderer per element, matched by index with the slices added in
		// constructor(), so changing the element count after construction breaks the pairing.
		for (int i = 0; i < len; i++) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			// 0 marks a color that was never set, so fully transparent black (0) cannot be chosen
			// on purpose.
			if (chartElements[i].getColor() == 0) {
				// 默认颜色不足时循环使用
				r.setColor(ColorCategory.DEFAULT_COLORS[i % ColorCategory.DEFAULT_COLORS.length]);
			} else {
				r.setColor(chartElements[i].getColor());
			}
			renderer.addSeriesRenderer(r);
		}
	}

	/**
	 * 圆饼图目录初始化
	 */
	private void initCategorySeries() {
		// The empty title is unused by the pie view; slices are only filled in constructor().
		series = new CategorySeries("");
	}
}

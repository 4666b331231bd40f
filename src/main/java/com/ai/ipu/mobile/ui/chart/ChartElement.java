/*
 * Holds one chart entry: a category label, a numeric value, an optional unit and a color, where a
 * color left at 0 makes the pie chart builder pick a palette color by index.
 */
package com.ai.ipu.mobile.ui.chart;

/**
 * 
 * 图表某个元素的构造类
 * 
 * @see {@link com.ai.ipu.mobile.ui.chart.PieChartConstructor}{@link com.ai.ipu.mobile.ui.chart.BarChartConstructor}
 */
public class ChartElement {
	/**
	 * 元素类型
	 */
	private String category;
	/**
	 * 元素值
	 */
	private double value;
	/**
	 * 元素单位
	 */
	private String unit;
	/**
	 * 表示该元素在整个元素值中的比率
	 */
	private String percentage;
	/*
	 * 元素颜色
	 */
	private int color;
	
	/**
	 * Leaves unit null, so pie labels built from this element print "null" after the value.
	 */
	public ChartElement(String category, double value) {
		this.category = category;
		this.value = value;
	}
	public ChartElement(String category, double value,String unit) {
		this(category,value);
		this.unit = unit;

	}
	public String getCategory() {
		return category;
	}
	public double getValue() {
		return value;
	}
	public String getUnit() {
		return unit;
	}
	public String getPercentage() {
		return percentage;
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	
}

package com.torrerio.analyst.spatialanalyst;

/**
 * <p><b>概述:</b></p>
 * 
 * <p>栅格表面分析/分类统计对象格式。其中有 10 种分类，含义如下： </P>
 * 
 * <p>最小值 MIN<br>
 * 最大值 MAX<br>
 * 平均值 MEAN<br>
 * 标准差 STDEV<br>
 * 总和 SUM<br>
 * 多种类型值 VARIETY<br>
 * 范围 RANGE<br>
 * 众数 MAJORITY<br>
 * 少数 MINORITY<br>
 * 中值 MEDIAN。</p>
 * 
 *
 */
public class GridStatisticsMode extends com.torrerio.data.Enum{

	/**
	 * 求出最小值。
	 */
	public static final GridStatisticsMode MIN = new GridStatisticsMode(1,1);
	/**
	 * 求出最大值。
	 */
	public static final GridStatisticsMode MAX = new GridStatisticsMode(2,2);
	/**
	 * 求出平均值。
	 */
	public static final GridStatisticsMode MEAN = new GridStatisticsMode(3,3);
	/**
	 * 求出标准差。
	 */
	public static final GridStatisticsMode STDEV = new GridStatisticsMode(4,4);
	/**
	 * 求出总和。
	 */
	public static final GridStatisticsMode SUM = new GridStatisticsMode(5,5);
	/**
	 * 求出多种类型值个数。
	 */
	public static final GridStatisticsMode VARIETY = new GridStatisticsMode(6,6);
	/**
	 * 求出范围值。
	 */
	public static final GridStatisticsMode RANGE = new GridStatisticsMode(7,7);
	/**
	 * 求出众数。
	 */
	public static final GridStatisticsMode MAJORITY = new GridStatisticsMode(8,8);
	/**
	 * 求出少数。
	 */
	public static final GridStatisticsMode MINORITY = new GridStatisticsMode(9,9);
	/**
	 * 求出中值。
	 */
	public static final GridStatisticsMode MEDIAN = new GridStatisticsMode(10,10);

	/**
	 * Values 1 to 10 are both the native and the Java value and must match the native numbering;
	 * no constant uses 0.
	 */
	private GridStatisticsMode(int nativeValue, int value) {
		super(nativeValue, value);
	}

}

package com.torrerio.analyst.spatialanalyst;

/**
 * 栅格数据比较常量枚举类。
 * <p>
 * 本类主要用于指示栅格数据比较方式。在栅格统计分析中，比较方式就是一些比较运算符。
 * </p>
 * 
 * @see StatisticsAnalyst#commonStatistics(DatasetGrid, double, StatisticsCompareType, boolean, Datasource, String)
 * @see StatisticsAnalyst#commonStatistics(DatasetGrid, DatasetGrid[], StatisticsCompareType, boolean, Datasource, String)
 */
public class StatisticsCompareType extends com.torrerio.data.Enum {
	/**
	 * 小于。
	 */
	public static final StatisticsCompareType LESS = new StatisticsCompareType(
			1, 1);

	/**
	 * 小于或等于。
	 */
	public static final StatisticsCompareType LESS_OR_EQUAL = new StatisticsCompareType(
			2, 2);

	/**
	 * 等于。
	 */
	public static final StatisticsCompareType EQUAL = new StatisticsCompareType(
			3, 3);

	/**
	 * 大于。
	 */
	public static final StatisticsCompareType GREATER = new StatisticsCompareType(
			4, 4);

	/**
	 * 大于或等于。
	 */
	public static final StatisticsCompareType GREATER_OR_EQUAL = new StatisticsCompareType(
			5, 5);

	// //////////////////////////////////////////////////////

	private StatisticsCompareType(int value, int ugcValue) {
		// The first argument is the Java-side value and the second is the native value passed
		// through InternalEnum.getUGCValue. For every constant here the two are equal, running
		// from 1 to 5.
		super(value, ugcValue);
	}
}

/*
 * Lists the ways overlapping cells can be combined: maximum, minimum, sum, mean, first, last or
 * median.
 */
package com.torrerio.analyst.spatialstatistics;

/**
 * <p>
 * StatisticsType 栅格值统计的类型枚举类。
 * </p>
 * <p>
 * 用于描述对重叠单元执行统计时所采用的统计方式。
 * </p>
 */
public class StatisticsType extends com.torrerio.data.Enum {

	/**
	 * Both codes are passed to the base Enum, and every constant here uses the same number for
	 * both, from 1 to 7.
	 */
	private StatisticsType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 统计重叠单元的最大值
	 */
	public static final StatisticsType MAX = new StatisticsType(1, 1);
	/**
	 * 统计重叠单元的最小值
	 */
	public static final StatisticsType MIN = new StatisticsType(2, 2);
	/**
	 * 统计重叠单元的总和
	 */
	public static final StatisticsType SUM = new StatisticsType(3, 3);
	/**
	 * 统计重叠单元的平均值
	 */
	public static final StatisticsType MEAN = new StatisticsType(4, 4);
	/**
	 * 统计重叠单元的首值
	 */
	public static final StatisticsType FIRST = new StatisticsType(5, 5);
	/**
	 * 统计重叠单元的末值
	 */
	public static final StatisticsType LAST = new StatisticsType(6, 6);
	/**
	 * 统计重叠单元的中值
	 */
	public static final StatisticsType MEDIAN = new StatisticsType(7, 7);
}

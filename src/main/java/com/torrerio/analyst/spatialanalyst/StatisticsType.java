/*
 * Defines the fixed statistic modes for measuring raster area, each built once through the private
 * constructor, so callers can only choose among these constants.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 统计栅格面积量测统计信息时的统计方式。
 * 量测栅格的面积时，可使用此枚举指定需要统计栅格数据集指定区域（或者全部区域）中的栅格单元值的方式。
 */
public class StatisticsType extends com.torrerio.data.Enum
{

	/**
	 * 求最大值。
	 */
	public static final StatisticsType MAX = new StatisticsType(1,1);
	/**
	 * 求最小值。
	 */
	public static final StatisticsType MIN = new StatisticsType(2,2);
	/**
	 * 求和。
	 */
	public static final StatisticsType SUM = new StatisticsType(3,3);
	/**
	 * 求平均值。
	 */
	public static final StatisticsType MEAN = new StatisticsType(4,4);
	/**
	 * 求第一个单元格值。
	 */
	public static final StatisticsType FIRST = new StatisticsType(5,5);
	/**
	 * 求最后一个单元格值。
	 */
	public static final StatisticsType LAST = new StatisticsType(6,6);
	
	/**
	 * Every constant here passes the same number as enValue and value to com.torrerio.data.Enum.
	 */
	private StatisticsType(int enValue, int value)
	{
		super(enValue, value);
	}
	
}

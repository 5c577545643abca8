/*
 * Lists the kinds of statistic that can be taken over a field: the plain value, the average, the
 * sum, the maximum and minimum, the object with the smallest or largest value, and the object with
 * the largest area.
 */
package com.torrerio.data;

public class AttributeStatisticsType extends Enum {
	
	/**
	 * Each constant uses the same number, 1 to 8, as both its value and its native code.
	 */
	private AttributeStatisticsType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 取某个字段的值
	 */
	public static final AttributeStatisticsType VALUE = new AttributeStatisticsType(1, 1);
	/**
	 * 取某个字段的平均值
	 */
	public static final AttributeStatisticsType AVERAGE = new AttributeStatisticsType(2, 2);
	/**
	 * 取某个字段的总和
	 */
	public static final AttributeStatisticsType SUM = new AttributeStatisticsType(3, 3);
	/**
	 * 取某个字段的最大值
	 */
	public static final AttributeStatisticsType MAXVALUE = new AttributeStatisticsType(4, 4);
	/**
	 * 取某个字段的最小值
	 */
	public static final AttributeStatisticsType MINVALUE = new AttributeStatisticsType(5, 5);
	/**
	 * 取具有最小某字段的对象
	 */
	public static final AttributeStatisticsType MINID = new AttributeStatisticsType(6, 6);
	/**
	 * 取具有最大某字段的对象
	 */
	public static final AttributeStatisticsType MAXID = new AttributeStatisticsType(7, 7);
	/**
	 * 取具有最大面积的对象
	 */
	public static final AttributeStatisticsType MAXAREA = new AttributeStatisticsType(8, 8);
}

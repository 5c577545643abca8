/*
 * Defines six statistic kinds as constants of the project's Enum base. Each one passes the same
 * number, 1 to 6, as both its value and its ugcValue. The private constructor keeps the set
 * closed.
 */
package com.torrerio.data;

/**
 * Statistic computed over the values of a numeric field.
 */
public final class StatisticMode extends Enum {

	private StatisticMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final StatisticMode MAX = new StatisticMode(1, 1);

	public static final StatisticMode MIN = new StatisticMode(2, 2);

	public static final StatisticMode SUM = new StatisticMode(3, 3);

	public static final StatisticMode AVERAGE = new StatisticMode(4, 4);

	public static final StatisticMode STDDEVIATION = new StatisticMode(5, 5);

	public static final StatisticMode VARIANCE = new StatisticMode(6, 6);
}

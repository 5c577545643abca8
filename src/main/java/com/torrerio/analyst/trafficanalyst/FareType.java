/*
 * Enumerates the three fare rules: single fare, distance sections and stop-count sections. The
 * first constructor argument is the Java-side value and the second is the native one. Here the two
 * match: 0, 1 and 2.
 */
package com.torrerio.analyst.trafficanalyst;

/**
 * 巴士线路数据集的票价类型的枚举。
 */
class FareType extends com.torrerio.data.Enum
{
	private FareType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * 单一票价。
	 * 表示为一票制，每次收固定费用来计算总票价。
	 */
	public static final FareType SINGLE = new FareType(0, 0);
	
	/**
	 * 里程分段收费。
	 * 表示为按里程分段收费。
	 */
	public static final FareType DISTANCE = new FareType(1, 1);
	
	/**
	 * 站点分段收费。
	 * 表示为按站点数分段收费。
	 */
	public static final FareType STOPS = new FareType(2, 2);
}

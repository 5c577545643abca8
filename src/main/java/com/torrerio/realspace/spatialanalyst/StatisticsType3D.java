package com.torrerio.realspace.spatialanalyst;

/**
 * How the values of dissolved 3D objects are summarised; the constants follow the 2D
 * StatisticsType.
 */
public final class StatisticsType3D extends com.torrerio.data.Enum {
	/**
	 * Private, so the six constants below are the only instances; each passes the same number as
	 * its value and its native value.
	 */
	private StatisticsType3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final StatisticsType3D MAX = new StatisticsType3D(1, 1);

	public static final StatisticsType3D MIN = new StatisticsType3D(2, 2);

	public static final StatisticsType3D SUM = new StatisticsType3D(3, 3);

	public static final StatisticsType3D MEAN = new StatisticsType3D(4, 4);

	public static final StatisticsType3D FIRST = new StatisticsType3D(5, 5);

	public static final StatisticsType3D LAST = new StatisticsType3D(6, 6);
}

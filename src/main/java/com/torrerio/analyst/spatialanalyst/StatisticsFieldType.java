package com.torrerio.analyst.spatialanalyst;

/**
 *	统计字段类型。
 *	<p>统计字段类型，用于枚举点格网化时，用于栅格化的矢量数据集指定字段的统计类型</p>
 */
public class StatisticsFieldType extends com.torrerio.data.Enum
{
	/**
	 * 求字段均值。
	 */
	public static final StatisticsFieldType AVERAGE = new StatisticsFieldType(1, 1);

	/**
	 * 求字段和。
	 */
	public static final StatisticsFieldType SUM = new StatisticsFieldType(2, 2);

	/**
	 * 求字段最大值。
	 */
	public static final StatisticsFieldType MAXVALUE = new StatisticsFieldType(3, 3);

	/**
	 * 求字段最小值。
	 */
	public static final StatisticsFieldType MINVALUE = new StatisticsFieldType(4, 4);

	/**
	 * 求字段方差。
	 */
	public static final StatisticsFieldType VARIANCE = new StatisticsFieldType(5, 5);

	/**
	 * 求字段样方方差。
	 */
	public static final StatisticsFieldType SAMPLEVARIANCE = new StatisticsFieldType(6, 6);

	/**
	 * 求字段标准偏差。
	 */
	public static final StatisticsFieldType STDDEVIATION = new StatisticsFieldType(7, 7);

	/**
	 * 求字段样方标准差。
	 */
	public static final StatisticsFieldType SAMPLESTDDEV = new StatisticsFieldType(8, 8);

	/**
	 * Private, so the eight constants above are the only instances; each passes the same number
	 * for both codes, 1 through 8 in declaration order.
	 */
	private StatisticsFieldType(int oValue, int nENValue)
	{
		// Both codes go to com.torrerio.data.Enum, so renumbering a constant changes the value
		// sent to the analysis.
		super(oValue, nENValue);
	}
}

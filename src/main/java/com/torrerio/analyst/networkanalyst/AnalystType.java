package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 分析类型枚举类。
 * </p>
 */
public class AnalystType extends com.torrerio.data.Enum {
	private AnalystType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 最小耗费。
	 * </p>
	 */
	public final static AnalystType LEASTCOST = new AnalystType(0, 0);

	/**
	 * <p>
	 * 平均耗费。
	 * </p>
	 */
	public final static AnalystType AVERAGECOST = new AnalystType(1, 1);

	/**
	 * <p>
	 * 服务区分析。
	 * </p>
	 */
	public final static AnalystType AREAANALYST = new AnalystType(2, 2);
}

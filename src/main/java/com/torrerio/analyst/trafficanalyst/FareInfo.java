/*
 * Immutable record of one fare rule: the fare type code, start range, start fare, step fare and
 * step range. Only code in this package can build one, through the constructor. Callers outside
 * read it through getters only.
 */
package com.torrerio.analyst.trafficanalyst;

/**
 * 票价信息记录类。
 */
public class FareInfo {

	FareInfo(int type, double startFareRange, double startFare,
			double fareStep, double fareStepRange) {
		m_type = type;
		m_startFareRange = startFareRange;
		m_startFare = startFare;
		m_step = fareStep;
		m_stepRange = fareStepRange;
	}

	/**
	 * These fields have package access and no setters. Outside code sees whatever values the
	 * constructor was given.
	 */
	int m_type = 0;
	double m_startFareRange = 0;
	double m_startFare = 0;
	double m_step = 0;
	double m_stepRange = 0;

	/**
	 * 获取票价类型。
	 * 
	 * @return 返回票价类型。包括每递增一段收费一次、一票制和按里程计费，详细请参考票价类型 {@link FareType}
	 */
	public int getType() {
		return m_type;
	}

	/**
	 * 获取起步范围。
	 * 
	 * @return 返回票价计算起步范围的权值。
	 */
	public double getStartFareRange() {
		return m_startFareRange;
	}

	/**
	 * 获取起步票价。
	 * 
	 * @return 返回起步票价。
	 */
	public double getStartFare() {
		return m_startFare;
	}

	/**
	 * 获取步值, 即在起步范围的起步费用之后每递增一段路程的票价。
	 * 
	 * @return 返回步值，即在起步范围的起步费用之后每递增一段路程的票价。
	 */
	public double getFareStep() {
		return m_step;
	}

	/**
	 * 返回步值范围，即在起步范围之后票价递增是否递增一段路程的权值，不同票价类型的含义略有不同。
	 * 
	 * @return 返回步值范围，即在起步范围之后票价递增是否递增一段路程的权值，不同票价类型的含义略有不同。
	 */
	public double getFareStepRange() {
		return m_stepRange;
	}

}

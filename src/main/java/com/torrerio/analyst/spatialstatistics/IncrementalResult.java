package com.torrerio.analyst.spatialstatistics;

/**
 * @brief 增量测试结果
 *
 */
public class IncrementalResult {

	/**
	 * 距离
	 */
	private double m_dDistance;

	/**
	 * 距离分析模式结果
	 */
	private AnalyzingPatternsResult m_patternsResult;

	/**
	 * Pairs one distance step with its pattern result; patternsResult must be non-null or every
	 * getter except getDistance will throw.
	 */
	IncrementalResult(double dDistance, AnalyzingPatternsResult patternsResult) {
		m_dDistance = dDistance;
		m_patternsResult = patternsResult;
	}

	/**
	 * @功能:获取 距离

	 * @return
	 */
	public double getDistance() {
		return m_dDistance;
	}

	/**
	 * @功能:获取 指数

	 * @return
	 */
	public double getIndex() {
		return m_patternsResult.getIndex();
	}

	/**
	 * @功能:获取期望

	 * @return
	 */
	public double getExpectation() {

		return m_patternsResult.getExpectation();
	}

	/**
	 * @功能:获取方差

	 * @return
	 */
	public double getVariance() {
		return m_patternsResult.getVariance();
	}

	/**
	 * @功能:获取Z评分

	 * @return
	 */
	public double getZScore() {
		return m_patternsResult.getZScore();
	}

	/**
	 * @功能:获取 P值
	 * @return
	 */
	public double getPValue() {
		return m_patternsResult.getPValue();
	}
}

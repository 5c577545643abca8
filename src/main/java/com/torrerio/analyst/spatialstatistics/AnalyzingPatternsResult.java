/*
 * Holds the five statistics a pattern analysis produces, copied once from a native result array
 * and then read through getters.
 */
package com.torrerio.analyst.spatialstatistics;

/** 
 * 聚类分析结果，当 PatternsParameter 不同时，聚类分析结果的意义也不同。
 * 包括聚类指数、期望、方差、Z 得分、P 值等。
*/
public class AnalyzingPatternsResult {
	private double m_dIndex = 0;
	private double m_dExpectation = 0;
	private double m_dVariance = 0;
	private double m_dZscore = 0;
	private double m_dPvalue = 0;

	/**
	 * Reads positions 0 to 4 as index, expectation, variance, Z score and P value. The array needs
	 * at least five elements and any later ones are ignored; because the numbers are copied, the
	 * caller may reuse the array.
	 */
	AnalyzingPatternsResult(double[] values)
	{
		this.m_dIndex=values[0];
		this.m_dExpectation=values[1];
		this.m_dVariance=values[2];
		this.m_dZscore=values[3];
		this.m_dPvalue=values[4];
	}

	/**
	 * 获取聚类指数
	 * @return
	 */
	public double getIndex() {
		return m_dIndex;
	}

	/**
	 * 获取理论期望
	 * @return
	 */
	public double getExpectation() {
		return m_dExpectation;
	}

	/**
	 * 获取方差
	 * @return
	 */
	public double getVariance() {
		return m_dVariance;
	}

	/**
	 * 获取Z得分
	 * @return
	 */
	public double getZScore() {
		return m_dZscore;
	}

	/**
	 * 获取P值
	 * @return
	 */
	public double getPValue() {
		return m_dPvalue;
	}
}

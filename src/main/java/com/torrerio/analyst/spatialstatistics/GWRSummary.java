/*
 * Read-only holder of the figures of a fitted regression, filled once by a package-private
 * constructor and exposed only through getters.
 */
package com.torrerio.analyst.spatialstatistics;

/**
 * @brief Geographically Weighted Regression 结果汇总对象。
 *
 */
public class GWRSummary {
	private int m_nNeighbors = 0;
	private double m_dBandwidth = 0;
	private double m_dResidualSquares = 0;
	private double m_dEdf = 0;
	private double m_dEffectiveNumber = 0;
	private double m_dSigma = 0;
	private double m_dAIC = 0;
	private double m_dAICc = 0;
	private double m_dR2 = 0;
	private double m_dR2Adjusted = 0;
	
	/**
	 * values must hold at least nine entries in fixed order: bandwidth, residual squares, edf,
	 * effective number, sigma, AIC, AICc, R2, adjusted R2 (indexes 0 to 8). A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	GWRSummary(int nvalue, double[] values)
	{
		m_nNeighbors = nvalue;
		m_dBandwidth = values[0];
		m_dResidualSquares = values[1];
		m_dEdf = values[2];
		m_dEffectiveNumber = values[3];
		m_dSigma = values[4];
		m_dAIC = values[5];
		m_dAICc = values[6];
		m_dR2 = values[7];
		m_dR2Adjusted = values[8];
	}
	
	public int getNeighbors() 
	{
		return m_nNeighbors;
	}

	public double getBandwidth()
	{
		return m_dBandwidth;
	}

	public double getResidualSquares() 
	{
		return m_dResidualSquares;
	}

	public double getEdf() 
	{
		return m_dEdf;
	}

	public double getEffectiveNumber() 
	{
		return m_dEffectiveNumber;
	}

	public double getSigma() 
	{
		return m_dSigma;
	}

	public double getAIC() 
	{
		return m_dAIC;
	}

	public double getAICc() 
	{
		return m_dAICc;
	}

	public double getR2() 
	{
		return m_dR2;
	}

	public double getR2Adjusted() 
	{
		return m_dR2Adjusted;
	}
	
}

/*
 * Holds the output of a geographically weighted regression run: a GWRSummary and the result
 * DatasetVector. Both are set unchecked by the package-private constructor and are only read
 * through getters.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetVector;

/**
 * 地理加权回归分析返回结果
 *
 */
public class GWRAnalystResult {
	private DatasetVector m_ResultDataset;
	
	private GWRSummary m_GWRSummary;
	
	GWRAnalystResult(GWRSummary summary, DatasetVector dataset){
		m_GWRSummary = summary;
		m_ResultDataset = dataset;
	}
	
	/**
	 * 获取权值估计结果报表
	 * <p>
	 * 地理加权回归分析权值估计结果报表，包括权值估计迭代结果（第几次迭代，权值）
	 * </p>
	 * @return GWRSummary
	 * 
	 */
	public GWRSummary getGWRSummary(){
		return m_GWRSummary;
	}
	/**
	 * 获取结果数据集
	 * @return 结果数据集
	 */
	public DatasetVector getResultDataset(){
		return m_ResultDataset;
	}
}

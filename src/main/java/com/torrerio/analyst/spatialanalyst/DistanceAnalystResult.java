/*
 * Holds the distance, direction and allocation grids produced by a distance analysis. The
 * package-private constructor means only code in this package creates it, and the getters return
 * the stored references exactly as they were passed.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;

/**
 * 距离分析的结果类。包括距离栅格数据集，方向栅格数据集和分配栅格数据集。
 * 
 *
 */

public class DistanceAnalystResult {
	/**
	 * 定义进行距离分析后得到的距离信息栅格数据集。
	 */
	private DatasetGrid distanceDatasetGrid;
	/**
	 * 定义距离分析计算后得到的方向信息栅格数据集。
	 */
	private DatasetGrid directionDatasetGrid;
	/**
	 * 定义距离分析后得到的分配信息栅格数据集。
	 */
	private DatasetGrid allocationDatasetGrid;

	/**
	 * Stores the three grids as given, without checks, so any of them may be null.
	 */
	DistanceAnalystResult(DatasetGrid distanceDatasetGrid, DatasetGrid directionDatasetGrid, DatasetGrid allocationDatasetGrid){		
		this.distanceDatasetGrid = distanceDatasetGrid;
		this.directionDatasetGrid = directionDatasetGrid;
		this.allocationDatasetGrid = allocationDatasetGrid;
	}

	/**
	 * 获取距离分析的距离信息栅格数据集。
	 * @return DatasetGrid
	 */
	public DatasetGrid getDistanceDatasetGrid(){
		return distanceDatasetGrid;
	}
	
	/**
	 * 获取距离分析的方向信息栅格数据集。
	 * @return DatasetGrid
	 */
	public DatasetGrid getDirectionDatasetGrid(){
		return directionDatasetGrid;
	}
	
	/**
	 * 获取距离分析结果的分配信息数据集。
	 * @return DatasetGrid
	 */
	public DatasetGrid getAllocationDatasetGrid(){
		return allocationDatasetGrid;
	}
}

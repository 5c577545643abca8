/*
 * Holds the grids produced by one areaSolarRadiation call: the total grid, plus the direct,
 * diffuse and duration grids when the native call produced them. The package-private constructor
 * lets only code in this package build it, and the fields are set once with no setters. When
 * areaSolarRadiation builds it, the total grid is never null, while any of the other three is null
 * if its native handle was 0.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;

public class SolarRadiationResult {
	
	private DatasetGrid totalDatasetGrid;
	private DatasetGrid directDatasetGrid;
	private DatasetGrid diffuseDatasetGrid;
	private DatasetGrid durationDatasetGrid;
	
	SolarRadiationResult(DatasetGrid totalDatasetGrid,DatasetGrid directDatasetGrid,DatasetGrid diffuseDatasetGrid,DatasetGrid durationDatasetGrid){
		this.totalDatasetGrid = totalDatasetGrid; 
		this.directDatasetGrid = directDatasetGrid;
		this.diffuseDatasetGrid = diffuseDatasetGrid;
		this.durationDatasetGrid = durationDatasetGrid;
		
	}
	
	/**
	 * 
	 * 返回保存辐射通量或者太阳辐射分布计算结果的数据集。
	 * 
	 * @return 结果栅格数据集。
	 */
	public DatasetGrid getTotalDatasetGrid(){
		return this.totalDatasetGrid;
	}
	
	/**
	 * 
	 * 返回保存的太阳直射辐射通量或者太阳辐射分布计算结果的数据集。
	 * 
	 * @return 结果栅格数据集。
	 */	
	public DatasetGrid getDirectDatasetGrid(){
		return this.directDatasetGrid;
	}
	
	/**
	 * 
	 * 返回保存的太阳散射辐射通量或者太阳辐射分布计算结果的数据集。
	 * 
	 * @return 结果栅格数据集。
	 */
	public DatasetGrid getDiffuseDatasetGrid(){
		return this.diffuseDatasetGrid;
	}
	
	/**
	 * 
	 * 返回保存每个栅格位置的太阳持续辐照时间计算结果的数据集。
	 * 
	 * @return 结果栅格数据集。
	 */
	public DatasetGrid getDurationDatasetGrid(){
		return this.durationDatasetGrid;
	}

}

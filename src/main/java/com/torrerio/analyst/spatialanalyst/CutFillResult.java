package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetGrid;

/**
 * 填挖方计算结果类。
 */
public class CutFillResult {

	private double fillArea;
	private double fillVolume;
	private double cutArea;
	private double cutVolume;
	private double remainderArea;
	private DatasetGrid cutFillGridResult;


	/**
	 * Package-private and immutable. The analyst supplies all five measures together with the grid
	 * of height differences.
	 */
	CutFillResult(double fillArea, double fillVolume, double cutArea, double cutVolume, double remainderArea, DatasetGrid result) {
		this.fillArea = fillArea;
		this.fillVolume = fillVolume;
		this.cutArea = cutArea;
		this.cutVolume = cutVolume;
		this.remainderArea = remainderArea;
		this.cutFillGridResult = result;
	}

	/**
	 * 返回填方面积
	 * @return 填方面积
	 */
	public double getFillArea() {
		return this.fillArea;
	}
	/**
	 * 返回填方体积
	 * @return 填方体积
	 */
	public double getFillVolume() {
		return this.fillVolume;
	}
	/**
	 * 返回挖方面积
	 * @return 挖方面积
	 */
	public double getCutArea() {
		return this.cutArea;
	}
	/**
	 * 返回挖方体积
	 * @return 挖方体积
	 */
	public double getCutVolume() {
		return this.cutVolume;
	}
	/**
	 * 返回不参与运算的面积, 即 DEM1 和 DEM2 中有值和空值的部分的面积
	 * @return 不参与运算的面积
	 */
	public double getRemainderArea() {
		return this.remainderArea;
	}
	/**
	 * 返回填挖方计算的结果栅格数据集，栅格值为两个原始 DEM 之间相应的单元格的高差
	 * @return 填挖方计算的结果栅格数据集
	 */
	public DatasetGrid getCutFillGridResult() {
		return this.cutFillGridResult;
	}

}

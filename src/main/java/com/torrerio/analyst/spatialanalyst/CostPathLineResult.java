package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;

/**
 * @deprecated
 * <p>
 * 累积阻力条件下追踪所得到的最佳路线结果类。该类包含以线数据存储的最佳路线结果及该路线所付出的最大阻力值。
 * </p>
 */
@Deprecated
public class CostPathLineResult {


	private DatasetVector costPathLineDataset;
	private double cost;


	/**
	 * Package-private so that only the analyst code in this package creates results. Both values
	 * are fixed once the object is built.
	 */
	CostPathLineResult(DatasetVector value1, double value2) {
		this.costPathLineDataset = value1;
		this.cost = value2;
	}

	/**
	 * 该属性的获取方法。该值为线数据集的追踪矢量数据集,存储结果为从源的累积值 Source 当前到其他单元的最佳路线 。
	 * 
	 * @return 线数据集的追踪矢量数据集
	 * @see DatasetVector
	 */
	public DatasetVector getCostPathLineDataset() {
		return this.costPathLineDataset;
	}

	/**
	 * 该属性的获取方法。该值为路线所付出的最大阻力值。
	 * 
	 * @return 路线所付出的最大阻力值
	 */
	public double getCost() {
		return this.cost;
	}
}

/*
 * Neighbourhood statistics parameters for a ring-shaped neighbourhood; they add an inner and an
 * outer radius to the base class's settings and report ANNULUS as the shape type.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * Title:圆环状邻域分析参数类
 * </p>
 * 
 */

public class NeighbourStatisticsAnnulusParameter extends NeighbourStatisticsParameter {

	// ///////////////////////////////////////////////////
	// 对象状态部分
	private double innerRadius = 0; // 圆环的内半径，单位与邻域形状的单位一致。
	private double outerRadius = 0; // 圆环的外半径，单位与邻域形状的单位一致。

	public NeighbourStatisticsAnnulusParameter() {
	}

	/**
	 * Copies all base settings first, then both radii; the dataset and datasource references are
	 * shared with the original rather than duplicated.
	 */
	public NeighbourStatisticsAnnulusParameter(NeighbourStatisticsAnnulusParameter parameter) {
		super(parameter);
		innerRadius = parameter.innerRadius;
		outerRadius = parameter.outerRadius;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分
	/**
	 * 获取邻域的形状类型。其值总是{@link NeighbourShapeType} .ANNULUS。
	 * 
	 * @return 返回NeighbourShapeType.ANNULUS
	 * 
	 */
	@Override
	public NeighbourShapeType getShapeType() {
		return NeighbourShapeType.ANNULUS;
	}

	/**
	 * 获取邻域圆环的内半径。
	 * 
	 * @return 返回邻域圆环的内半径。单位与邻域形状的单位类型一致。
	 */
	public double getInnerRadius() {
		return innerRadius;
	}

	/**
	 * 设置邻域圆环的内半径。
	 * 
	 * @param dbValue
	 *            表示设置的邻域圆环的内半径。单位与邻域形状的单位类型一致。
	 */
	public void setInnerRadius(double dbValue) {
		// Values are stored without checks, so an inner radius larger than the outer one is not
		// rejected here.
		innerRadius = dbValue;
	}

	/**
	 * 获取邻域圆环的外半径。
	 * 
	 * @return 返回邻域圆环的外半径。单位与邻域形状的单位类型一致。
	 */
	public double getOuterRadius() {
		return outerRadius;
	}

	/**
	 * 设置邻域圆环的外半径。
	 * 
	 * @param dbValue
	 *            表示设置的邻域圆环的外半径。单位与邻域形状的单位类型一致。
	 */
	public void setOuterRadius(double dbValue) {
		outerRadius = dbValue;
	}
}

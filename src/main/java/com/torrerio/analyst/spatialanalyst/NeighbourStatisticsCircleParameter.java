package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * Title: 圆形邻域分析参数
 * </p>
 * 
 */

public class NeighbourStatisticsCircleParameter extends NeighbourStatisticsParameter {

	// ///////////////////////////////////////////////////
	// 对象状态部分
	private double radius = 0; // 圆形邻域的半径，单位与形状的单位一致。

	/**
	 * Radius starts at 0 until it is set.
	 */
	public NeighbourStatisticsCircleParameter() {
	}

	/**
	 * Copies the base analysis settings and the radius.
	 */
	public NeighbourStatisticsCircleParameter(NeighbourStatisticsCircleParameter parameter) {
		super(parameter);
		radius = parameter.radius;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分

	/**
	 * 获取邻域的形状类型。其值总是{@link NeighbourShapeType} .CIRCLE。
	 * 
	 * @return 返回NeighbourShapeType.CIRCLE
	 * 
	 */
	@Override
	public NeighbourShapeType getShapeType() {
		return NeighbourShapeType.CIRCLE;
	}

	/**
	 * 获取圆形邻域的半径。
	 * 
	 * @return 返回圆形邻域的半径。单位与邻域形状的单位一致。
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * 设置圆形邻域的半径。
	 * 
	 * @param dbValue
	 *            表示设置的圆形邻域的半径。单位与邻域形状的单位一致。
	 */
	public void setRadius(double dbValue) {
		radius = dbValue;
	}

}

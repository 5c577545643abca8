/*
 * Circular neighbourhood with a single radius, 0 until set, measured in the base class's unit
 * type.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * Title:圆形邻域
 * </p>
 * 
 */

public class NeighbourShapeCircle extends NeighbourShape {

	// ///////////////////////////////////////////////////
	// 对象状态部分
	private double radius = 0;

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	public NeighbourShapeCircle() {
	}

	/**
	 * Copies the unit type through the base class, then the radius.
	 */
	public NeighbourShapeCircle(NeighbourShapeCircle neighbourShapeCircle) {
		super(neighbourShapeCircle);
		radius = neighbourShapeCircle.radius;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分

	/**
	 * 返回邻域形状为圆形。
	 * 
	 * @return 返回 {@link NeighbourShapeType#CIRCLE}
	 */
	@Override
	public NeighbourShapeType getShapeType() {
		return NeighbourShapeType.CIRCLE;
	}

	/**
	 * 获取邻域的半径。
	 * 
	 * @return 返回邻域的半径。单位与邻域形状的单位一致。
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * 设置邻域的半径。
	 * 
	 * @param dbValue
	 *            表示设置的邻域的半径。单位与邻域形状的单位要一致。
	 */
	public void setRadius(double dbValue) {
		// The radius is stored without range checks, so zero or negative values pass through.
		radius = dbValue;
	}

}

/*
 * Ring-shaped neighbourhood holding an inner and an outer radius, both measured in the base
 * class's unit type and starting at 0.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * Title:圆环状邻域
 * </p>
 * 
 */

public class NeighbourShapeAnnulus extends NeighbourShape {

	// ///////////////////////////////////////////////////
	// 对象状态部分
	private double innerRadius = 0;
	private double outerRadius = 0;

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	public NeighbourShapeAnnulus() {
	}

	/**
	 * Copies the unit type through the base copy constructor, then both radii, so the copy is
	 * independent of the original.
	 */
	public NeighbourShapeAnnulus(NeighbourShapeAnnulus neighbourShapeAnnulus) {
		super(neighbourShapeAnnulus);
		innerRadius = neighbourShapeAnnulus.innerRadius;
		outerRadius = neighbourShapeAnnulus.outerRadius;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分
	/**
	 * 返回邻域形状为圆环形。
	 * 
	 * @return 返回 {@link NeighbourShapeType#ANNULUS}
	 */
	@Override
	public NeighbourShapeType getShapeType() {
		// The type is fixed, so a shape's kind can be read without instanceof checks.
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
		// Any value is stored as given; nothing here compares it with the outer radius.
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

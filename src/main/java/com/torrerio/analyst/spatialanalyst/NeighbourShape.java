/*
 * Abstract base for neighbourhood shapes that holds the unit type shared by every shape, while
 * subclasses report their NeighbourShapeType and keep their own dimensions.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * Title:邻域形状的基类
 * </p>
 * 
 */

public abstract class NeighbourShape {
	/**
	 * Units default to CELL until they are set.
	 */
	private NeighbourUnitType unitType = NeighbourUnitType.CELL;

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	protected NeighbourShape() {
	}

	/**
	 * Used by the subclass copy constructors to carry over the unit type.
	 */
	protected NeighbourShape(NeighbourShape neighbourShape) {
		unitType = neighbourShape.unitType;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分
	/**
	 * 返回邻域形状的类型
	 * 
	 * @return 返回邻域形状的类型
	 */
	public abstract NeighbourShapeType getShapeType();

	/**
	 * 获取邻域形状设置参数的单位类型。
	 * 
	 * @return 返回邻域形状设置参数的单位。
	 */
	public NeighbourUnitType getUnitType() {
		return unitType;
	}

	/**
	 * 设置邻域形状设置参数的单位类型 。
	 * 
	 * @param unitType
	 *            要设置的邻域形状设置参数的单位类型
	 */
	public void setUnitType(NeighbourUnitType unitType) {
		this.unitType = unitType;
	}
}

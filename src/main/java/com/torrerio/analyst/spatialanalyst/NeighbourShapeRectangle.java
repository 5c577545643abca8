package com.torrerio.analyst.spatialanalyst;

/**
 * <p>Title: 
 * 矩形邻域
 * <p>
 */

public class NeighbourShapeRectangle extends NeighbourShape {

	// ///////////////////////////////////////////////////
	// 对象状态部分
	private double width = 0;
	private double height = 0;

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	public NeighbourShapeRectangle() {
	}

	/**
	 * Copies width, height and the inherited unit type.
	 */
	public NeighbourShapeRectangle(NeighbourShapeRectangle neighbourShapeRectangle) {
		super(neighbourShapeRectangle);
		width = neighbourShapeRectangle.width;
		height = neighbourShapeRectangle.height;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分
	/**
	 * 返回邻域形状为矩形。
	 * 
	 * @return 返回 {@link NeighbourShapeType#RECTANGLE}
	 */
	@Override
	public NeighbourShapeType getShapeType() {
		// Fixed for this subclass; width and height are in the shape's unit type.
		return NeighbourShapeType.RECTANGLE;
	}

	/**
	 * 获取矩形的宽度。
	 * 
	 * @return 返回矩形的宽度。单位与邻域形状的单位一致。
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * 获取矩形的高度。
	 * 
	 * @return 返回矩形的高度。单位与邻域形状的单位一致。
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * 设置矩形的宽度。
	 * 
	 * @param dbValue
	 *            表示设置的矩形的宽度。单位与邻域形状的单位一致。
	 */
	public void setWidth(double dbValue) {
		width = dbValue;
	}

	/**
	 * 设置矩形的高度。
	 * 
	 * @param dbValue
	 *            表示设置的矩形的高度。单位与邻域形状的单位一致。
	 */
	public void setHeight(double dbValue) {
		height = dbValue;
	}

}

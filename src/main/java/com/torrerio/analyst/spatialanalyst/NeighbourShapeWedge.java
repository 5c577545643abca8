package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * Title: 扇形邻域
 * 
 */

public class NeighbourShapeWedge extends NeighbourShape {

	// ///////////////////////////////////////////////////
	// 对象状态部分
	private double radius = 0;
	private double startAngle = 0;
	private double endAngle = 0;

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	public NeighbourShapeWedge() {
	}

	/**
	 * Copies radius, both angles and the inherited unit type.
	 */
	public NeighbourShapeWedge(NeighbourShapeWedge neighbourShapeWedge) {
		super(neighbourShapeWedge);
		radius = neighbourShapeWedge.radius;
		startAngle = neighbourShapeWedge.startAngle;
		endAngle = neighbourShapeWedge.endAngle;
	}

	// ///////////////////////////////////////////////////
	// 对象操作部分
	/**
	 * 返回邻域形状为扇形。
	 * 
	 * @return 返回 {@link NeighbourShapeType#WEDGE}
	 */
	@Override
	public NeighbourShapeType getShapeType() {
		// Fixed for this subclass. The angle unit and direction are not shown here, so they are
		// left to the native side.
		return NeighbourShapeType.WEDGE;
	}

	/**
	 * 获取扇形的半径。
	 * 
	 * @return 返回扇形的半径。单位与邻域形状的单位一致。
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * 设置扇形的半径。
	 * 
	 * @param dbValue
	 *            表示设置的扇形的半径。单位与邻域形状的单位一致。
	 */
	public void setRadius(double dbValue) {
		radius = dbValue;
	}

	/**
	 * 获取扇形的起始角度。
	 * 
	 * @return 返回扇形的起始角度。
	 */
	public double getStartAngle() {
		return startAngle;
	}

	/**
	 * 设置扇形的起始角度。
	 * 
	 * @param dbValue
	 *            表示设置的扇形的起始角度。
	 */
	public void setStartAngle(double dbValue) {
		startAngle = dbValue;
	}

	/**
	 * 获取扇形的结束角度。
	 * 
	 * @return 返回扇形的结束角度。
	 */
	public double getEndAngle() {
		return endAngle;
	}

	/**
	 * 设置扇形的结束角度。
	 * 
	 * @param dbValue
	 *            表示设置的扇形的结束角度。
	 */
	public void setEndAngle(double dbValue) {
		endAngle = dbValue;
	}

}

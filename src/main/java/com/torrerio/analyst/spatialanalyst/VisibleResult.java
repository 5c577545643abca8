package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Point3D;

/**
 * <p>
 * 两点通视分析结果。
 * </p>
 * <p>
 * <code>VisibleResult</code> 类包含通视状态、起点与终点的索引，以及视线被遮挡时的阻挡点坐标和阻挡物高度。
 * </p>
 * <p>
 * <code>VisibleResult</code> 类不能在包外直接实例化，由 <code>VisibilityAnalyst</code> 的通视分析方法返回。
 * </p>
 */
public class VisibleResult {

	private boolean visible;
	private int fromPointIndex;
	private int toPointIndex;
	private Point3D barrierPoint;
	private double barrierAlterHeight;

	/**
	 * The constructor is package-private, so results are built only by the analysis methods in
	 * this package.
	 */
	VisibleResult(boolean visible, int fromPointIndex, int toPointIndex, Point3D barrierPoint,
			double barrierAlterHeight) {
		this.visible = visible;
		this.fromPointIndex = fromPointIndex;
		this.toPointIndex = toPointIndex;
		this.barrierAlterHeight = barrierAlterHeight;
		// The barrier point is kept as given, not copied, so changes to the returned Point3D show
		// in this result.
		this.barrierPoint = barrierPoint;
	}

	/**
	 * <p>
	 * 返回两点间是否通视。
	 * </p>
	 * <p>
	 * 若可视则为 true，否则为 false。
	 * </p>
	 */
	public boolean getVisible() {
		return this.visible;
	}

	/**
	 * <p>
	 * 返回分析中起点的索引。
	 * </p>
	 */
	public int getFromPointIndex() {
		return this.fromPointIndex;
	}

	/**
	 * <p>
	 * 返回分析中终点的索引。
	 * </p>
	 * <p>
	 * 起点索引和终点索引共同确定该结果对应的是哪两点之间的通视信息。
	 * </p>
	 */
	public int getToPointIndex() {
		return this.toPointIndex;
	}

	/**
	 * <p>
	 * 返回遮挡视线的阻挡点的三维坐标。
	 * </p>
	 */
	public Point3D getBarrierPoint() {
		return this.barrierPoint;
	}

	/**
	 * <p>
	 * 返回遮挡视线的阻挡物的高度。
	 * </p>
	 */
	public double getBarrierAlterHeight() {
		return this.barrierAlterHeight;
	}
}

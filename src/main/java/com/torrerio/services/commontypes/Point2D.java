/*
 * Geographic point with copy construction and value equality: equals compares x and y with ==, and
 * hashCode hashes the text that toString builds.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Point2D 类，表示地理坐标的二维点。
 * </p>
 */
public class Point2D implements Serializable {
	public double x;// X 坐标
	public double y;// Y 坐标

	public Point2D() {
	}

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Point2D 构造函数
	 * @param point2D - 待复制的点。
	 */
	public Point2D(Point2D point2D) {
		if (point2D == null) {
			throw new IllegalArgumentException("不能用空对象构造Point2D");
		}
		this.x = point2D.x;
		this.y = point2D.y;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Point2D)) {
			return false;
		}
		Point2D other = (Point2D) obj;
		return x == other.x && y == other.y;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * Joins the two coordinates with a comma; for example, x 116.5 and y 39.9 give "116.5,39.9".
	 */
	public String toString() {
		return x + "," + y;
	}
}

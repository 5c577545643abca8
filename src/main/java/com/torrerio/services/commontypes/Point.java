package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Point 类，表示图片上的像素点。
 * </p>
 */
public class Point implements Serializable {
	public int x;// 横向像素坐标
	public int y;// 纵向像素坐标

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Point 构造函数
	 * @param point - 待复制的点。
	 */
	public Point(Point point) {
		// Copying from null throws; the copy is independent, since both fields are ints.
		if (point == null) {
			throw new IllegalArgumentException("不能用空对象构造Point");
		}
		this.x = point.x;
		this.y = point.y;
	}
}

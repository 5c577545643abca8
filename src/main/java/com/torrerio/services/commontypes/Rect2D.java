/*
 * Geographic rectangle from its lower-left to its upper-right Point2D, with copy construction,
 * size, validity, overlap testing and value equality. equals compares the corners through
 * Point2D.equals and treats two null corners as equal. hashCode hashes the same text that toString
 * builds.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Rect2D 类，表示地理坐标的矩形范围，左下角到右上角。
 * </p>
 */
public class Rect2D implements Serializable {
	public Point2D leftBottom;// 左下角
	public Point2D rightTop;// 右上角

	public Rect2D() {
	}

	public Rect2D(double left, double bottom, double right, double top) {
		this.leftBottom = new Point2D(left, bottom);
		this.rightTop = new Point2D(right, top);
	}

	/**
	 * Rect2D 构造函数
	 * @param rect2D - 待复制的矩形。
	 */
	public Rect2D(Rect2D rect2D) {
		if (rect2D == null) {
			throw new IllegalArgumentException("不能用空对象构造Rect2D");
		}
		if (rect2D.leftBottom != null) {
			this.leftBottom = new Point2D(rect2D.leftBottom);
		}
		if (rect2D.rightTop != null) {
			this.rightTop = new Point2D(rect2D.rightTop);
		}
	}

	/**
	 * Dereferences both corners, so it throws NullPointerException if either one is unset; isValid
	 * checks them first.
	 */
	public double getWidth() {
		return rightTop.x - leftBottom.x;
	}

	public double getHeight() {
		return rightTop.y - leftBottom.y;
	}

	/**
	 * 两角都已设置且宽、高都大于 0 时有效。
	 */
	public boolean isValid() {
		return leftBottom != null && rightTop != null && getWidth() > 0 && getHeight() > 0;
	}

	/**
	 * 两个矩形是否相交；只接触边界也算相交，任一为空时不相交。
	 */
	public static boolean isIntersected(Rect2D rect1, Rect2D rect2) {
		if (rect1 == null || rect2 == null || rect1.leftBottom == null || rect1.rightTop == null
				|| rect2.leftBottom == null || rect2.rightTop == null) {
			return false;
		}
		// Two ranges overlap when each one's start is at most the other's end, on x and on y. For
		// example, x ranges 0 to 10 and 10 to 20 give 0 <= 20 and 10 <= 10, so touching edges
		// count.
		return rect1.leftBottom.x <= rect2.rightTop.x && rect2.leftBottom.x <= rect1.rightTop.x
				&& rect1.leftBottom.y <= rect2.rightTop.y && rect2.leftBottom.y <= rect1.rightTop.y;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Rect2D)) {
			return false;
		}
		Rect2D other = (Rect2D) obj;
		return (leftBottom == null ? other.leftBottom == null : leftBottom.equals(other.leftBottom))
				&& (rightTop == null ? other.rightTop == null : rightTop.equals(other.rightTop));
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return leftBottom == null || rightTop == null ? "" : leftBottom.x + "," + leftBottom.y + "," + rightTop.x + "," + rightTop.y;
	}
}

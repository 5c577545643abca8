/*
 * Pixel rectangle on an image, given by its top-left and bottom-right points. Width and height are
 * the coordinate differences, and isValid checks that both corners are set before measuring,
 * because getWidth and getHeight dereference them. The copy constructor makes new Point objects,
 * so a copy shares no corner with its source.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Rect 类，表示图片上的像素矩形，左上角到右下角，y 向下增大。
 * </p>
 */
public class Rect implements Serializable {
	public Point leftTop;// 左上角
	public Point rightBottom;// 右下角

	public Rect() {
	}

	public Rect(Point leftTop, Point rightBottom) {
		this.leftTop = leftTop;
		this.rightBottom = rightBottom;
	}

	public Rect(int left, int top, int right, int bottom) {
		this.leftTop = new Point(left, top);
		this.rightBottom = new Point(right, bottom);
	}

	/**
	 * Rect 构造函数
	 * @param rect - 待复制的矩形。
	 */
	public Rect(Rect rect) {
		if (rect == null) {
			throw new IllegalArgumentException("不能用空对象构造Rect");
		}
		if (rect.leftTop != null) {
			this.leftTop = new Point(rect.leftTop);
		}
		if (rect.rightBottom != null) {
			this.rightBottom = new Point(rect.rightBottom);
		}
	}

	/**
	 * 宽度：右下角与左上角的 x 之差。
	 */
	public int getWidth() {
		return rightBottom.x - leftTop.x;
	}

	/**
	 * 高度：右下角与左上角的 y 之差。
	 */
	public int getHeight() {
		return rightBottom.y - leftTop.y;
	}

	/**
	 * 两角都已设置且宽、高都大于 0 时有效。
	 */
	public boolean isValid() {
		return leftTop != null && rightBottom != null && getWidth() > 0 && getHeight() > 0;
	}

	public String toString() {
		// Gives "left,top,right,bottom", for example "0,0,256,256", or the empty string when
		// either corner is missing.
		return leftTop == null || rightBottom == null ? "" : leftTop.x + "," + leftTop.y + "," + rightBottom.x + "," + rightBottom.y;
	}
}

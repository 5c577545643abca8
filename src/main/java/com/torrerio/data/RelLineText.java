/*
 * Typed constants for where text sits relative to a line: on it, on its left, on its right, or on
 * both sides.
 */
package com.torrerio.data;

/**
 * 文字和线对象相对位置类型
 */
public class RelLineText extends Enum {
	/**
	 * The constructor is public, so instances beyond these four can be created.
	 */
	public RelLineText(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 文字在线上
	 */
	public static final RelLineText OnLine = new RelLineText(0, 0);

	/**
	 * 文字在线左
	 */
	public static final RelLineText OnLeftLine = new RelLineText(1, 1);

	/**
	 * 文字在线右
	 */
	public static final RelLineText OnRightLine = new RelLineText(2, 2);

	/**
	 * 文字在线的左右
	 */
	public static final RelLineText OnBothLine = new RelLineText(3, 3);
	
}

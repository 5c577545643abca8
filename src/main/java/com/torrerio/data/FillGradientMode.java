package com.torrerio.data;

/**
 * 渐变填充模式
 */
public final class FillGradientMode extends Enum {
	/**
	 * The second argument is the value passed to the native layer; each constant uses the same
	 * number for both sides.
	 */
	private FillGradientMode(int value, int ugcValue) {
		// Being private, the constructor keeps the five constants below, numbered 0 to 4, the only
		// FillGradientMode values.
		super(value, ugcValue);
	}

	/**
	 * 无渐变
	 */
	public static final FillGradientMode NONE = new FillGradientMode(0, 0);
	/**
	 * 线性渐变
	 */
	public static final FillGradientMode LINEAR = new FillGradientMode(1, 1);
	/**
	 * 辐射渐变
	 */
	public static final FillGradientMode RADIAL = new FillGradientMode(2, 2);
	/**
	 * 圆锥渐变
	 */
	public static final FillGradientMode CONICAL = new FillGradientMode(3, 3);
	/**
	 * 四角渐变
	 */
	public static final FillGradientMode SQUARE = new FillGradientMode(4, 4);
}

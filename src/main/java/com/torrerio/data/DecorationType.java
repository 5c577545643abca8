/*
 * Lists eleven decoration styles for lines, valued 0 to 10, with both constructor arguments equal
 * in each.
 */
package com.torrerio.data;

/**
 * 箭头类型
 *
 */
public class DecorationType extends Enum {

	/**
	 * Protected rather than private, so a subclass can add styles with values past 10.
	 */
	protected DecorationType(int doubleValue, int longValue) {
		super(doubleValue, longValue);
	}

	/**
	 * 箭头类型：无
	 */
	public static final DecorationType NONE = new DecorationType(0, 0);
	/**
	 * 箭头类型：箭头
	 */
	public static final DecorationType ARROW = new DecorationType(1, 1);
	/**
	 * 箭头类型：全填充的实心箭头
	 */
	public static final DecorationType ARROWSOLID = new DecorationType(2, 2);

	/**
	 * 箭头类型：矩形的箭头，填充高度为40%
	 */
	public static final DecorationType ARROWSOLID40 = new DecorationType(3, 3);

	/**
	 * 箭头类型：矩形的箭头，填充高度为60%
	 */
	public static final DecorationType ARROWSOLID60 = new DecorationType(4, 4);
	/**
	 * 箭头类型：菱形
	 */
	public static final DecorationType RHOMBIC = new DecorationType(5, 5);
	/**
	 * 箭头类型：圆环
	 */
	public static final DecorationType ELLIPSE = new DecorationType(6, 6);
	/**
	 * 箭头类型：矩形的框
	 */
	public static final DecorationType RECTANGLE = new DecorationType(7, 7);
	/**
	 * 箭头类型：实心圆
	 */
	public static final DecorationType ELLIPSESOLID = new DecorationType(8, 8);
	/**
	 * 箭头类型：填充的矩形
	 */
	public static final DecorationType RECTANGLESOLID = new DecorationType(9, 9);

	/**
	 * 自定义风格
	 */
	public static final DecorationType CUSTOMIZATION = new DecorationType(10, 10);
}

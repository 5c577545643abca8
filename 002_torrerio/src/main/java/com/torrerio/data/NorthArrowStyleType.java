/*
 * Closed set of north-arrow styles built on the shared Enum base. Each constant passes the same
 * number as both its value and its native value, running from 0 through 9.
 */
package com.torrerio.data;

public class NorthArrowStyleType extends Enum {
	/**
	 * Private, so the ten constants below are the only instances, and no other class can create a
	 * value outside 0 to 9.
	 */
	private NorthArrowStyleType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 带有阴影的箭头。
	 */
	 public static final NorthArrowStyleType ARROW_WITH_SHADOW = new NorthArrowStyleType(0, 0);
	
	/**
	 * 在圆内的箭头。
	 */
	 public static final NorthArrowStyleType ARROW_INSIDE_CIRCLE = new NorthArrowStyleType(1, 1);
	
	/**
	 * 颜色填充箭头。
	 */
	 public static final NorthArrowStyleType ARROW_RIGHT_FILL_WITH_COLOR = new NorthArrowStyleType(2, 2);
	
	/**
	 * 圆内颜色填充箭头。
	 */
	 public static final NorthArrowStyleType ARROW_RIGHT_FILL_WITH_COLOR_INSIDE = new NorthArrowStyleType(3, 3);
	
	/**
	 * 四方向指北针。
	 */
	 public static final NorthArrowStyleType FOURDIRECTION = new NorthArrowStyleType(4, 4);
	
	/**
	 * 八方向指北针。
	 */
	 public static final NorthArrowStyleType EIGHTDIRECTION = new NorthArrowStyleType(5, 5);
	
	/**
	 * 带有圆环的四方向指北针。
	 */
	 public static final NorthArrowStyleType FOUR_DIRECTION_WITH_CIRCLE = new NorthArrowStyleType(6, 6);
	
	/**
	 * 带有圆环的八方向指北针。
	 */
	 public static final NorthArrowStyleType EIGHT_DIRECTION_WITH_CIRCLE = new NorthArrowStyleType(7, 7);
	
	/**
	 * 带有箭头的双圆环。
	 */
	 public static final NorthArrowStyleType TWO_ARROW_WITH_CIRCLE = new NorthArrowStyleType(8, 8);
	
	/**
	 * 图片。
	 */
	 public static final NorthArrowStyleType IMAGEFILE = new NorthArrowStyleType(9, 9);
}

/*
 * Defines the fixed set of area units, from square millimetre through the Chinese units to acre,
 * as Enum instances built only through the private constructor.
 */
package com.torrerio.data;

/**
 * 面积单位。描述面积单位的类型。
 */
public class AreaUnit extends Enum {

	/**
	 * The two codes are the same for every unit, 1 through 14 in declaration order. The Java value
	 * and the native code therefore never differ: SQUAREMETER, for example, is 4 on both sides.
	 */
	private AreaUnit(int value, int ugcValue){
		super(value,ugcValue);
	}
	/**
	 * 平方毫米
	 */
	public static final AreaUnit SQUAREMILLIMETER = new AreaUnit(1, 1);
	/**
	 * 平方厘米
	 */
	public static final AreaUnit SQUARECENTIMETER = new AreaUnit(2, 2);
	/**
	 * 平方分米
	 */
	public static final AreaUnit SQUAREDECIMETER = new AreaUnit(3, 3);
	/**
	 * 平方米
	 */
	public static final AreaUnit SQUAREMETER = new AreaUnit(4, 4);
	/**
	 * 平方千米
	 */
	public static final AreaUnit SQUAREKILOMETER = new AreaUnit(5, 5);
	/**
	 * 公顷
	 */
	public static final AreaUnit HECTARE = new AreaUnit(6, 6);
	/**
	 * 公亩
	 */
	public static final AreaUnit ARE = new AreaUnit(7, 7);
	/**
	 * 顷
	 */
	public static final AreaUnit QING = new AreaUnit(8, 8);
	/**
	 * 亩
	 */
	public static final AreaUnit MU = new AreaUnit(9, 9);
	/**
	 * 平方英寸
	 */
	public static final AreaUnit SQUAREINCH = new AreaUnit(10, 10);
	/**
	 * 平方英尺
	 */
	public static final AreaUnit SQUAREFOOT = new AreaUnit(11, 11);
	/**
	 * 平方码
	 */
	public static final AreaUnit SQUAREYARD = new AreaUnit(12, 12);
	/**
	 * 平方英里
	 */
	public static final AreaUnit SQUAREMILE = new AreaUnit(13, 13);
	/**
	 * 英亩
	 */
	public static final AreaUnit ACRE = new AreaUnit(14, 14);
}

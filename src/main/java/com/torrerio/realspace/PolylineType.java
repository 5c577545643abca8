/*
 * Enumerates the seven polyline effect types as constants whose value and ordinal are equal, 0
 * through 6. PolylineEffect switches on value() to map each one onto a native arrow flag and type
 * code.
 */
package com.torrerio.realspace;

/** 
*        定义线的效果类型的枚举类
*/
public class PolylineType extends com.torrerio.data.Enum {

	/**
	 * 简单线，没有任何效果
	 */
	public final static PolylineType NONE = new PolylineType(0, 0);
	/**
	 * 简单线，有固定箭头
	 */
	public final static PolylineType ARROW = new PolylineType(1, 1);
	/**
	 * 间断线
	 */
	public final static PolylineType DASH = new PolylineType(2, 2);
	/**
	 * 描边线
	 */
	public final static PolylineType OUTLINE = new PolylineType(3, 3);
	/**
	 * 发光线
	 */
	public final static PolylineType GLOW = new PolylineType(4, 4);
	/**
	 * 间断线，有固定箭头
	 */
	public final static PolylineType ARROW_DASH = new PolylineType(5, 5);
	/**
	 * 发光线，有固定箭头
	 */
	public final static PolylineType ARROW_GLOW = new PolylineType(6, 6);

	protected PolylineType(int value, int ordinal) {
		super(value, ordinal);
	}

}

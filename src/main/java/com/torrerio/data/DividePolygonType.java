/*
 * Two-constant enumeration of polygon divide modes: by area, or into equal parts.
 */
package com.torrerio.data;

/**
 * <p>
 * 面对象分割类型类。
 * </p>
 * 
 *
 */
public class DividePolygonType extends Enum {

	/**
	 * 按面积分割面对象。
	 */
	public static final DividePolygonType AREA = new DividePolygonType(1, 1);

	/**
	 * 按等份分割面对象。等份分割表示按照面积将面对象平均分成N块，N为部分份数。
	 */
	public static final DividePolygonType PART = new DividePolygonType(2, 2);

	/**
	 * Private, so AREA and PART stay the only instances.
	 */
	private DividePolygonType(int value, int ugcValue) {
		super(value, ugcValue);
	}

}

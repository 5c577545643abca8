/*
 * Enumerates the four layout directions. Each constant's value is the int code that schemas send
 * to and decode from native code.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
public class TopologicalSchemaOrientation extends com.torrerio.data.Enum {
	/**
	 * 从左至右
	 */
	public static final TopologicalSchemaOrientation LEFTTORIGHT = new TopologicalSchemaOrientation(0, 0);
	/**
	 * 从右至左
	 */
	public static final TopologicalSchemaOrientation RIGHTTOLEFT = new TopologicalSchemaOrientation(1, 1);
	/**
	 * 从上至下
	 */
	public static final TopologicalSchemaOrientation TOPTOBOTTOM = new TopologicalSchemaOrientation(2, 2);
	/**
	 * 从下至上
	 */
	public static final TopologicalSchemaOrientation BOTTOMTOTOP = new TopologicalSchemaOrientation(3, 3);

	/**
	 * Private so these constants are the only instances; value and serializable value are passed
	 * the same code for each.
	 */
	private TopologicalSchemaOrientation(int value, int serializableValue) {
		super(value, serializableValue);
	}


}

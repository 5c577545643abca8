/*
 * Lists the five representation kinds for custom mapping. Each one uses the same number for its
 * value and its UGC value, and the private constructor keeps these five as the only instances.
 */
package com.torrerio.data;

/**
 * @brief 自定义制图的表示类型标识。
 */
public class RepresentationType extends Enum {

	/**
	 * Value and ugcValue are passed separately, but every constant here gives them the same
	 * number, from 0 to 4.
	 */
	private RepresentationType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * @brief 不可见。
	 */
	public static final RepresentationType INVISIBLE = new RepresentationType(4, 4);

	/**
	 * @brief 原对象。
	 */
	public static final RepresentationType ORIGINAL = new RepresentationType(0, 0);

	/**
	 * @brief 获取与制图相关的几何信息。
	 */
	public static final RepresentationType GEOMETRY = new RepresentationType(2, 2);

	/**
	 * @brief 获取与制图相关的风格信息。
	 */
	public static final RepresentationType STYLE = new RepresentationType(1, 1);

	/**
	 * @brief 获取与制图相关的几何和风格信息。
	 */
	public static final RepresentationType GEOMETRYANDSTYLE = new RepresentationType(3, 3);

}

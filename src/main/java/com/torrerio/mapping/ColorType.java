/*
 * Defines the HSB and RGB colour types as shared Enum instances, each built with equal value and
 * ugcValue.
 */
package com.torrerio.mapping;

/**
 * ColorType 存放颜色类型的枚举值。
 */
public class ColorType extends com.torrerio.data.Enum {
	/**
	 * HSB，色调（H）、饱和度（S）、亮度（B）。
	 */
	public final static ColorType HSB = new ColorType(1, 1);
	/**
	 * <p>RGB，即 红、绿和蓝三原色的色光以不同的比例相加，以产生多种多样的色光。</p>
	 */
	public final static ColorType RGB = new ColorType(2, 2);

	/**
	 * 初始化枚举值
	 */
	private ColorType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

/*
 * Defines two render effect constants, NONE (0) and WATER (1), each using the same number for both
 * constructor values.
 */
package com.torrerio.data;

/**
 * 定义二次渲染的类型。
 *
 */
public class MaterialEffectType extends Enum{
	private MaterialEffectType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 默认值，不做二次渲染。
	 */
	public static final MaterialEffectType NONE	= new MaterialEffectType(0,0);
	/**
	 * 做水波动渲染。
	 */
	public static final MaterialEffectType WATER = new MaterialEffectType(1,1);

}

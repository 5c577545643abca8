/*
 * Enumerates the effect kinds (none, polyline and region) as Enum constants with equal Java and
 * native values. The protected constructor also allows subclasses and this package to create
 * instances.
 */
package com.torrerio.realspace;

/**
 * <p>
 * 设置效果图类型
 * </p>
 */
public class EffectType extends com.torrerio.data.Enum{

	protected EffectType(int Value, int UGCValue) {
		super(Value, UGCValue);
	}
    
    /**
     * 没有效果
     */
	public static final EffectType NONE = new EffectType(0,0);
	/**
	 * 线性效果
	 */
	public static final EffectType POLYLINE = new EffectType(1,1);
	/**
	 * 多边形效果
	 */
	public static final EffectType REGION = new EffectType(2,2);
	
}

/*
 * Three shading modes for a rendered raster. SHADOW and IllUMINATION pass swapped pairs (2, 3) and
 * (3, 2) to the base Enum, while IllUMINATION_AND_SHADOW passes 1 twice.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 着色模式。
 *
 */
public class ShadowMode extends com.torrerio.data.Enum{
	/**
	 * 该模式下，绘制的结果栅格同时具有光照和地形阴影的映射。
	 */
	public final static ShadowMode IllUMINATION_AND_SHADOW = new ShadowMode(1, 1);
	/**
	 * 该模式下，绘制的结果栅格只有地形阴影映射。
	 */
	public final static ShadowMode SHADOW = new ShadowMode(2, 3);
	/**
	 * 该模式下，绘制的结果栅格只有光照映射。
	 */
	public final static ShadowMode IllUMINATION = new ShadowMode(3, 2);

	private ShadowMode(int value, int value2) {
		super(value, value2);
	}
}

/*
 * Interpolation methods for terrain building, as three fixed constants. Each constant has the same
 * value and native code, which InternalEnum.getUGCValue reads before the call reaches native code.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 插值类型。
 */
public class TerrainInterpolateType extends com.torrerio.data.Enum {
	private TerrainInterpolateType(int value, int ugc){
		super(value, ugc);
	}
	/**
	 * 距离加权插值。
	 */
	public final static  TerrainInterpolateType IDW = new TerrainInterpolateType(1, 1);
	/**
	 * 克里金内插。
	 */
	public final static  TerrainInterpolateType KRIGING = new TerrainInterpolateType(2, 2);
	/**
	 * TIN 内插。
	 */
	public final static  TerrainInterpolateType TIN = new TerrainInterpolateType(3, 3);
	
}

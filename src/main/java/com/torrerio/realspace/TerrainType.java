/*
 * Two terrain types, each built with equal value and native value and marked by setCustom(true) in
 * the constructor.
 */
package com.torrerio.realspace;

/**
 * {@link TerrainLayer}类对象的地形类型。
 *
 */
public class TerrainType extends com.torrerio.data.Enum{
	/** TIN 模型 */
	public static final TerrainType TIN = new TerrainType(0,0);
	/** GRID 模型 */
	public static final TerrainType GRID = new TerrainType(1,1);

	protected TerrainType(int value,int nUGCVale){
		super(value,nUGCVale);
		super.setCustom(true);
	}
}

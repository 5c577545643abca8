/*
 * Enumeration of map tile kinds, global and local, whose constants pass equal value and UGC value
 * to the base enum through a private constructor.
 */
package com.torrerio.data.processing;

/**
 * <p>
 * 地图瓦片类型的枚举类。
 * </p>
 */
final class MapTileType extends com.torrerio.data.Enum {

	private MapTileType(int value,int ugcValue){
		super(value, ugcValue);
	}
	
	/**
	 * 全局瓦片
	 */
	public static final MapTileType GLOBAL = new MapTileType(0, 0);

	/**
	 * 局部瓦片
	 */
	public static final MapTileType LOCAL = new MapTileType(1, 1);
	
}

/*
 * Declares the three vector cache tile types as fixed constants whose value and ugcValue are
 * equal, 1 to 3; the private constructor allows no other instances.
 */
package com.torrerio.data.processing;

/**
 * 矢量切片瓦片类型枚举类
 */
public class VectorCacheTileType extends com.torrerio.data.Enum {
	private VectorCacheTileType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	 * 切片内数据类型为简单要素的SGM格式存储的几何文件
	 */
	public final static VectorCacheTileType Geometry = new VectorCacheTileType(1, 1);
	/**
	 * 切片内数据类型为简单要素的SAT格式存储的属性文件
	 */
	public final static VectorCacheTileType Attribute = new VectorCacheTileType(2, 2);
	/**
	 * 切片内几何和属性文件都生成
	 */
	public final static VectorCacheTileType GeometryAndAttribute = new VectorCacheTileType(3, 3);
}

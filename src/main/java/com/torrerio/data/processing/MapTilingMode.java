/*
 * Two tiling mode constants, GLOBAL and LOCAL, whose value and ugcValue are 0 and 1 respectively.
 */
package com.torrerio.data.processing;

/**
 * <p>
 * 描述：切片方式枚举类，通过此枚举类确定切片对象的切片方式。
 */
public final class MapTilingMode extends com.torrerio.data.Enum {
	
	private MapTilingMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 全球模式
	 */
	public static final MapTilingMode GLOBAL = new MapTilingMode(0, 0);
	/**
	 * 局部模式
	 */
	public static final MapTilingMode LOCAL = new MapTilingMode(1, 1);

}

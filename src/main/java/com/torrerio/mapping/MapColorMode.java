/*
 * Enum-style color modes on com.torrerio.data.Enum whose value always equals their code, running
 * from 0 to 4. The private constructor fixes the set of modes.
 */
package com.torrerio.mapping;

/**
 * 地图的颜色模式
 */
public final class MapColorMode extends com.torrerio.data.Enum {

	private MapColorMode(int value, int code) {
		super(value, code);
	}

	/**
	 * 默认颜色模式
	 */
	public static final MapColorMode DEFAULT = new MapColorMode(0, 0);

	/**
	 * 地图颜色通过黑白形式表现出来
	 */
	public static final MapColorMode BLACKWHITE = new MapColorMode(1, 1);

	/**
	 * 地图颜色通过灰度形式表现出来
	 */

	public static final MapColorMode GRAY = new MapColorMode(2, 2);

	/**
	 * 系统地图颜色反色显示，原图颜色通过黑白形式反色显示出来
	 */

	public static final MapColorMode BLACK_WHITE_REVERSE = new MapColorMode(3, 3);

	/**
	 * 仅对用户自定义颜色进行反色显示，原图颜色黑白反色显示
	 */

	public static final MapColorMode ONLY_BLACK_WHITE_REVERSE = new MapColorMode(4, 4);
}

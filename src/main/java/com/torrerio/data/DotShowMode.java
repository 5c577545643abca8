/*
 * Dot display modes: unknown, vector, grid, marker and picture. value and ugcValue are equal,
 * running from -1 to 3.
 */
package com.torrerio.data;

/**
 * <p>
 * 点的显示类型类。
 * </p>
 * 
 */
public final class DotShowMode extends Enum {

	/**
	 * 未知类型。
	 */
	public static final DotShowMode DotModeUnknow = new DotShowMode(-1, -1);

	/**
	 * 矢量类型。
	 */
	public static final DotShowMode DotModeVector = new DotShowMode(0, 0);

	/**
	 * 网格类型。
	 */
	public static final DotShowMode DotModeGrid = new DotShowMode(1, 1);

	/**
	 * 点符号类型。
	 */
	public static final DotShowMode DotModeMarker = new DotShowMode(2, 2);

	/**
	 * 图片类型。
	 */
	public static final DotShowMode DotModePicture = new DotShowMode(3, 3);

	/**
	 * Public, so instances beyond the five constants can be built.
	 */
	public DotShowMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

}

/*
 * Enumerates three grid line types, NONE, CROSSLINE and SOLIDLINE. Each passes the same number as
 * ordinal and as value, and value() is the number that GeoMapGrid sends to native code.
 */
package com.torrerio.data;

/** 
 *  @brief  地图网格线类型。
 */
public class GeoMapGridLineType extends Enum {

	/**
	 * @brief 地图网格线无交叉线。
	 */
	public static final GeoMapGridLineType NONE = new GeoMapGridLineType(0, 0);

	/**
	 * @brief 无主线，只有网格线的十字交叉线。
	 */
	public static final GeoMapGridLineType CROSSLINE = new GeoMapGridLineType(1, 1);

	/**
	 * @brief 地图网格线是交叉实线。
	 */
	public static final GeoMapGridLineType SOLIDLINE = new GeoMapGridLineType(2, 2);

	private GeoMapGridLineType(int ordinal, int value) {
		super(ordinal, value);
	}
}

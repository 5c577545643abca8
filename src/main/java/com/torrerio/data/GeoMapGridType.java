/*
 * Enumerates the grid types REFERENCEGRID, MEASUREDGRID and GRATICULE. GeoMapGrid refuses to set
 * grid distances while the type is REFERENCEGRID.
 */
package com.torrerio.data;

/** 
 *  @brief 格网风格。
 */
public class GeoMapGridType extends Enum {

	/**
	 * @brief 地理参考网。
	 */
	public static final GeoMapGridType REFERENCEGRID = new GeoMapGridType(0, 0);

	/**
	 * @brief 测量网格。
	 */
	public static final GeoMapGridType MEASUREDGRID = new GeoMapGridType(1, 1);

	/**
	 * @brief 经纬网。
	 */
	public static final GeoMapGridType GRATICULE = new GeoMapGridType(2, 2);

	private GeoMapGridType(int ordinal, int value) {
		super(ordinal, value);
	}
}

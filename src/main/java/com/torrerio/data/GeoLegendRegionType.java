package com.torrerio.data;

//Areal symbol type
public class GeoLegendRegionType extends Enum {

	/**
	 * 初始化 Enum 的新实例。
	 * 
	 * @param intValue
	 *            与派生类型对应的 Int32。
	 * @param ugcValue
	 *            与派生类型对应的 Int32。
	 */
	protected GeoLegendRegionType(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}

	// <summary>
	// 矩形
	// </summary>
	public static final GeoLegendRegionType RECT = new GeoLegendRegionType(0, 0);

	// <summary>
	// 圆角矩形
	// </summary>
	public static final GeoLegendRegionType ROUNDRECT = new GeoLegendRegionType(
			1, 1);

	// <summary>
	// 椭圆形。
	// </summary>
	public static final GeoLegendRegionType ELLIPSE = new GeoLegendRegionType(
			2, 2);

	// <summary>
	// 菱形。
	// </summary>
	public static final GeoLegendRegionType DIAMOND = new GeoLegendRegionType(
			3, 3);

	// <summary>
	// 水系；
	// </summary>
	public static final GeoLegendRegionType WATERBODY = new GeoLegendRegionType(
			4, 4);

	// <summary>
	// 居民地；
	// </summary>
	public static final GeoLegendRegionType DENIZEN = new GeoLegendRegionType(
			5, 5);

}

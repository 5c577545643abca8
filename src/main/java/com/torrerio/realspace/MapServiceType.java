/*
 * Fixed catalogue of map service kinds, exposed as shared static instances of a subclass of the
 * library's Enum base type. Every constant passes one number as both value and ugcValue. The
 * numbers are not contiguous: after 0, 26 and 27 they run from 223 to 229 and then jump to 231.
 */
package com.torrerio.realspace;

/**
*
* 地图服务类型。<br/>
*
*/
public class MapServiceType extends com.torrerio.data.Enum
{

	/**
	 * Private, so the constants below are the only instances that can exist.
	 */
	private MapServiceType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	* 不使用地图服务。
	*/
	public static final MapServiceType NONE = new MapServiceType(0, 0);
	/**
	* Web Map Tile Service
	*/
	public static final MapServiceType WMTS = new MapServiceType(26, 26);
	/**
	* 网络地图服务的简称，又称网络地图接口。
	*/
	public static final MapServiceType WMS = new MapServiceType(27, 27);
	/**
	* GoogleMaps 影像地图。
	*/
	public static final MapServiceType GoogleMaps = new MapServiceType(223, 223);
	/**
	* SuperMap 地图云服务。
	*/
	public static final MapServiceType SuperMapCloud = new MapServiceType(224, 224);
	/**
	* SuperMap REST 地图服务。
	*/
	public static final MapServiceType Rest = new MapServiceType(225, 225);
	/**
	* MapWorld云服务。
	*/
	public static final MapServiceType MapWorldMaps = new MapServiceType(226, 226);
	/**
	* 百度地图服务。
	*/
	public static final MapServiceType BaiDu = new MapServiceType(227, 227);
	/**
	* OpenStreetMap 地图服务。
	*/
	public static final MapServiceType OpenStreetMaps = new MapServiceType(228, 228);
	/**
	* 自定义地图服务。
	*/
	public static final MapServiceType Custom = new MapServiceType(229, 229);
	/**
	* TMS 服务（Tile Map Service）是一种用以实现提供地图数据服务的协定。
	*/
	public static final MapServiceType TMS = new MapServiceType(231, 231);
}

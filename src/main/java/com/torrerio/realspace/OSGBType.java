/*
 * Closed set of twelve OSGB data kinds, from oblique-photography models to point clouds, including
 * variants that drape lines or regions on the ground or on models. Each constant passes one
 * number, 0 to 11 in declaration order, as both value and ugcValue.
 */
package com.torrerio.realspace;

/**
*
* Osgb类型，描述不同的存储类型和组织类型的 Osgb 文件数据。<br/>
*
*/
public class OSGBType extends com.torrerio.data.Enum
{

	/**
	 * Private, so the listed constants are the only instances.
	 */
	private OSGBType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	* 倾斜摄影三维模型。
	*/
	public static final OSGBType OBLIQUEPHOTOGRAMMETRY3DMODEL = new OSGBType(0, 0);
	/**
	* 几何类 OSGB，FileBundle 组织。
	*/
	public static final OSGBType NORMALCACHEFILE = new OSGBType(1, 1);
	/**
	* 体数据。
	*/
	public static final OSGBType VOLUME = new OSGBType(2, 2);
	/**
	* 图标点。
	*/
	public static final OSGBType ICONPOINT = new OSGBType(3, 3);
	/**
	* 线贴地。
	*/
	public static final OSGBType CLAMPGROUNDLINE = new OSGBType(4, 4);
	/**
	* 线贴模型。
	*/
	public static final OSGBType CLAMPOBJECTLINE = new OSGBType(5, 5);
	/**
	* 面贴地。
	*/
	public static final OSGBType CLAMPGROUNDREGION = new OSGBType(6, 6);
	/**
	* 面贴模型。
	*/
	public static final OSGBType CLAMPOBJECTREGION = new OSGBType(7, 7);
	/**
	* 沿面贴模型。
	*/
	public static final OSGBType EXTENDCLAMPREGOIN = new OSGBType(8, 8);
	/**
	* 地形。
	*/
	public static final OSGBType TERRAIN = new OSGBType(9, 9);
	/**
	* Text。
	*/
	public static final OSGBType TEXT = new OSGBType(10, 10);
	/**
	* 点云。
	*/
	public static final OSGBType POINTCLOUD = new OSGBType(11, 11);
}

/*
 * Defines a fixed set of coordinate system transformation method codes as constants of a class
 * extending Enum, rather than as a Java enum. Each constant is created once, at class load,
 * through the private constructor. Each constant passes the same integer as both its value and its
 * ugcValue, for example 9603 for MTH_GEOCENTRIC_TRANSLATION, and every code in the class is
 * distinct.
 */
package com.torrerio.data;

/**
 * 
 *	<p><strong class="bracket_word">【说明】</strong>地理坐标（大地坐标）系统转换方法代码。
				地理坐标系转换是这么一种关系：地理坐标系中的点的地理经纬度在不同的地理坐标系中的计算方法不同。</p>
*/
public class CoordSysTransMethod extends Enum
{

	/**
	* <p><strong class="important_word">【定义】</strong>（EPSG1024）地心直角坐标 X，Y，Z 转换。</p>
	*/
	public static final CoordSysTransMethod MTH_GEOCENTRIC_TRANSLATION = new CoordSysTransMethod(9603,9603);
	
	/**
	* <p><strong class="important_word">【定义】</strong>（EPSG1024）Molodensky三参数直接转换。</p>
	*/
	public static final CoordSysTransMethod MTH_MOLODENSKY = new CoordSysTransMethod(9604,9604);


	/**
	 * <p><strong class="important_word">【定义】</strong>（EPSG1024）Molodensky 缩短的三参数转换。</p>
	 */
	public static final CoordSysTransMethod MTH_MOLODENSKY_ABRIDGED = new CoordSysTransMethod(9605,9605);

	/**
	 * <p><strong class="important_word">【定义】</strong>（EPSG1024）七参数地心直角坐标转换（Bursa-Wolf），为英文词Position Vector transformation (geog2D domain)的缩写。</p>
	 */
	public static final CoordSysTransMethod MTH_POSITION_VECTOR = new CoordSysTransMethod(9606,9606);


	/**
	 * <p><strong class="important_word">【定义】</strong>（EPSG1024）Coordinate Frame（地心直角坐标系更换方法）称为Bursa-Wolf。</p>
	 */
	public static final CoordSysTransMethod MTH_COORDINATE_FRAME = new CoordSysTransMethod(9607,9607);

   /**
	* <p><strong class="important_word">【定义】</strong> （EPSG1024）七参数地心直角坐标转换（Bursa-Wolf），为英文词        Position Vector transformation (geog2D domain)的缩写（有的资料也简称为MTH_POSITION_VECTOR命名）。</p>
    */

    public static final CoordSysTransMethod MTH_BURSA_WOLF = new CoordSysTransMethod(42607,42607);

  /**
	 * <p><strong class="important_word">【定义】</strong>（EPSG1024） Molodensky Badekas。</p>
	 */
	public static final CoordSysTransMethod MolodenskyBadekas = new CoordSysTransMethod(49607,49607);

	/**
     * <p><strong class="important_word">【定义】</strong>（EPSG1024） 国内3D 7参数转换，该转换用于地图投影的转换。</p>
     */
	public static final CoordSysTransMethod China_3D_7P = new CoordSysTransMethod(59609,59609);


	/**
	 * <p><strong class="important_word">【定义】</strong>（EPSG1024） 国内2D 7参数转换，该转换用于地图投影的转换。</p>
	 */
	public static final CoordSysTransMethod China_2D_7P = new CoordSysTransMethod(60609,60609);

	/**
	 * <p><strong class="important_word">【定义】</strong>（EPSG1024） 国内2D 4参数转换，该转换用于地图投影的转换。</p>
	 */
	public static final CoordSysTransMethod China_2D_4P = new CoordSysTransMethod(61609,61609);

	/**
	 * Like the other constants, this one passes 9608 as both arguments; no other constant here
	 * uses 9608.
	 */
	public static final CoordSysTransMethod MTH_EXTENTION = new CoordSysTransMethod(9608,9608);



	/**
	 * Because the constructor is private, the constants declared in this class are the only
	 * instances, so adding a method means adding a constant here.
	 */
	private CoordSysTransMethod(int value, int ugcValue)
	{
		// Both codes go to the Enum base class unchanged; giving a constant differing numbers
		// would make its two codes disagree.
		super(value, ugcValue);
	}

}

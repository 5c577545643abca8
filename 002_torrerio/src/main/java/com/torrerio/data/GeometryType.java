package com.torrerio.data;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 几何对象类型枚举类
 */

public final class GeometryType extends Enum {
	private static ArrayList<Enum> m_values = new ArrayList<Enum>();
	private static ArrayList<GeometryType> g_preDefEntries = null;
	private static ArrayList<Integer> g_preDefValues = null;
	private static ReentrantLock m_lock = new ReentrantLock();

	/**
	 * Maps a native type value to its predefined constant; an unknown value throws a
	 * RuntimeException instead of creating a new entry.
	 */
	public static GeometryType parseUGCValue(int ugcValue) {
		// The lock guards only the one-time filling of the lookup lists, so two threads cannot
		// build them at the same time.
		m_lock.lock();
		if (g_preDefEntries == null) {
			g_preDefEntries = new ArrayList<GeometryType>();
			g_preDefValues = new ArrayList<Integer>();
			// Fills the lists through reflection over GeometryType, so g_preDefValues.get(i) and
			// g_preDefEntries.get(i) describe the same constant and the lists stay parallel.
			Enum.getEnumNameValueAndEntry(GeometryType.class, null, g_preDefValues, g_preDefEntries);
		}
		// Unlocked before the lookup; the lists are not changed after the first fill, so reads run
		// without the lock.
		m_lock.unlock();

		Integer value = Integer.valueOf(ugcValue);
		if (g_preDefValues.contains(value) == false) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "data_resources");
			throw new RuntimeException(message);
		}
		// contains followed by indexOf scans the list twice; both depend on the parallel order set
		// up above.
		int index = g_preDefValues.indexOf(value);
		return g_preDefEntries.get(index);
	}

	/**
	 * Each constant passes the same number as both its value and its native value, e.g. GEOLINEM
	 * is (35, 35), so either number identifies the type.
	 */
	GeometryType(int value, int ugcValue) {
		super(value, ugcValue);
		// Marks every instance as custom, including the predefined constants declared below.
		super.setCustom(true);
	}

	/**
	 * 表示 Point(点) 几何对象类型。
	 */
	public final static GeometryType GEOPOINT = new GeometryType(1, 1);
	/**
	 * 表示 Line(线) 几何对象类型。
	 */
	public final static GeometryType GEOLINE = new GeometryType(3, 3);
	/**
	 * 表示 Region(面) 几何对象类型。
	 */
	public final static GeometryType GEOREGION = new GeometryType(5, 5);
	/**
	 * 表示 Text(文本) 几何对象类型。
	 */
	public final static GeometryType GEOTEXT = new GeometryType(7, 7);
	/**
	 * 表示 LineM(线m) 几何对象类型。
	 */
	public final static GeometryType GEOLINEM = new GeometryType(35, 35);

	/**
	 * 表示 Compound(复合) 几何对象类型。
	 */
	public final static GeometryType GEOCOMPOUND = new GeometryType(1000, 1000);
	/**
	 * 表示 ParametricLineCompound(参数复杂线) 几何对象类型。
	 */
	public final static GeometryType GEOPARAMETRICLINECOMPOUND = new GeometryType(8, 8);
	/**
	 * 表示 ParametricRegionCompound(参数复杂面) 几何对象类型。
	 */
	public final static GeometryType GEOPARAMETRICREGIONCOMPOUND = new GeometryType(9, 9);
	/**
	 * 表示 ParametricLine(参数线) 几何对象类型。
	 */
	public final static GeometryType GEOPARAMETRICLINE = new GeometryType(16, 16);
	/**
	 * 表示 ParametricRegion(参数面) 几何对象类型。
	 */
	public final static GeometryType GEOPARAMETRICREGION = new GeometryType(17, 17);
	/**
	 * 表示 MultiPoint(复杂点) 几何对象类型。
	 */
	public final static GeometryType GEOMULTIPOINT = new GeometryType(2, 2);
	/**
	 * 表示 RoundRectangle(圆角矩形) 几何对象类型。
	 */
	public final static GeometryType GEOROUNDRECTANGLE = new GeometryType(13, 13);
	/**
	 * 表示 Circle(圆) 几何对象类型。
	 */
	public final static GeometryType GEOCIRCLE = new GeometryType(15, 15);
	/**
	 * 表示 Ellipse(椭圆) 几何对象类型。
	 */
	public final static GeometryType GEOELLIPSE = new GeometryType(20, 20);
	/**
	 * 表示 Pie(扇形) 几何对象类型。
	 */
	public final static GeometryType GEOPIE = new GeometryType(21, 21);
	/**
	 * 表示 Arc(圆弧) 几何对象类型。
	 */
	public final static GeometryType GEOARC = new GeometryType(24, 24);
	/**
	 * 表示 EllipticArc(椭圆弧) 几何对象类型。
	 */
	public final static GeometryType GEOELLIPTICARC = new GeometryType(25, 25);

	/**
	 * 表示 Cardinal(Cardinal 曲线) 几何对象类型。
	 */
	public final static GeometryType GEOCARDINAL = new GeometryType(27, 27);
	/**
	 * 表示 Curve(曲线) 几何对象类型。
	 */
	public final static GeometryType GEOCURVE = new GeometryType(28, 28);
	/**
	 * 表示 BSpline(BSpline 曲线) 几何对象类型。
	 */
	public final static GeometryType GEOBSPLINE = new GeometryType(29, 29);

	/**
	 * 表示 Point3D(三维点) 几何对象类型。
	 */
	public final static GeometryType GEOPOINT3D = new GeometryType(101, 101);
	/**
	 * 表示 Line3D(三维线) 几何对象类型。
	 */
	public final static GeometryType GEOLINE3D = new GeometryType(103, 103);
	/**
	 * 表示 Region3D(三维面) 几何对象类型。
	 */
	public final static GeometryType GEOREGION3D = new GeometryType(105, 105);
	/**
	 * 表示 Chord(弓形) 几何对象类型。
	 */
	public final static GeometryType GEOCHORD = new GeometryType(23, 23);
	/**
	 * 表示 Cylinder(三维圆柱体) 几何对象类型。
	 */
	public final static GeometryType GEOCYLINDER = new GeometryType(1206, 1206);
	/**
	 * 表示 Pyramid(三维棱锥) 几何对象类型。
	 */
	public final static GeometryType GEOPYRAMID = new GeometryType(1208, 1208);
	/**
	 * 表示 Rectangle(矩形) 几何对象类型。
	 */
	public final static GeometryType GEORECTANGLE = new GeometryType(12, 12);
	/**
	 * 表示 Box(三维六面体) 几何对象类型。
	 */
	public final static GeometryType GEOBOX = new GeometryType(1205, 1205);
	/**
	 * 表示 Picture(图片) 几何对象类型。
	 */
	public final static GeometryType GEOPICTURE = new GeometryType(1101, 1101);
	/**
	 * 表示 Cone(三维圆锥体) 几何对象类型。
	 */
	public final static GeometryType GEOCONE = new GeometryType(1207, 1207);
	/**
	 * 表示 Placemark(三维图钉) 几何对象类型。
	 */
	public final static GeometryType GEOPLACEMARK = new GeometryType(108, 108);
	/**
	 * 表示 Circle3D(三维圆) 几何对象类型。
	 */
	public final static GeometryType GEOCIRCLE3D = new GeometryType(1210, 1210);

	/**
	 * 表示 Sphere(三维球体) 几何对象类型。
	 */
	public final static GeometryType GEOSPHERE = new GeometryType(1203, 1203);
	/**
	 * 表示 Hemisphere(三维半球体) 几何对象类型。
	 */
	public final static GeometryType GEOHEMISPHERE = new GeometryType(1204, 1204);
	/**
	 * 表示 PieCylinder(扇形柱体) 几何对象类型。
	 */
	public final static GeometryType GEOPIECYLINDER = new GeometryType(1211, 1211);
	/**
	 * 表示 Pie3D(三维扇形体) 几何对象类型。
	 */
	public final static GeometryType GEOPIE3D = new GeometryType(1209, 1209);
	/**
	 * 表示 Ellipsoid(三维椭球体) 几何对象类型。
	 */
	public final static GeometryType GEOELLIPSOID = new GeometryType(1212, 1212);
	/**
	 * 表示 Particle(粒子) 几何对象类型。
	 */
	public final static GeometryType GEOPARTICLE = new GeometryType(1213, 1213);
	/**
	 * 表示 Text3D(三维文本) 几何对象类型。
	 */
	public final static GeometryType GEOTEXT3D = new GeometryType(107, 107);
	/**
	 * 表示 Model(三维模型) 几何对象类型。
	 */
	public final static GeometryType GEOMODEL = new GeometryType(1201, 1201);
	/**
	 * 表示 Model3D(倾斜模型) 几何对象类型。
	 */
	public final static GeometryType GEOMODEL3D = new GeometryType(1218, 1218);
	/**
	 * 表示 Map(地图) 几何对象类型。
	 */
	public final static GeometryType GEOMAP = new GeometryType(2001, 2001);
	/**
	 * 表示 Mapscale(制图元素---比例尺) 几何对象类型。
	 */
	public final static GeometryType GEOMAPSCALE = new GeometryType(2005, 2005);
	/**
	 * 表示 Northarrow(制图元素---指北针) 几何对象类型。
	 */
	public final static GeometryType GEONORTHARROW = new GeometryType(2008, 2008);
	/**
	 * 表示 Mapborder(制图元素---内图廓) 几何对象类型。
	 */
	public final static GeometryType GEOMAPBORDER = new GeometryType(2009, 2009);
	/**
	 * 表示 Picture3D(三维图片) 几何对象类型。
	 */
	public final static GeometryType GEOPICTURE3D = new GeometryType(1202, 1202);
	/**
	 * 表示 Legend(图例) 几何对象类型。
	 */
	public final static GeometryType GEOLEGEND = new GeometryType(2011, 2011);
	/**
	 * 表示 UserDefined(用户定义对象) 几何对象类型。
	 */
	public final static GeometryType GEOUSERDEFINED = new GeometryType(1001, 1001);

	/**
	 * 表示 PointEPS 对象。
	 *
	 */
	public final static GeometryType GEOPOINTEPS = new GeometryType(4000, 4000);

	/**
	 * 表示 LineEPS 对象。
	 */
	public final static GeometryType GEOLINEEPS = new GeometryType(4001, 4001);

	/**
	 * 表示 RegionEPS 对象。
	 */
	public final static GeometryType GEOREGIONEPS = new GeometryType(4002, 4002);
	/**
	 * 表示 TextEPS 对象。
	 */
	public final static GeometryType GEOTEXTEPS = new GeometryType(4003, 4003);
	/**
	 * 表示GraphicObject对象
	 */
	public final static GeometryType GRAPHICOBJECT = new GeometryType(3000, 3000);
	/**
	 * 表示Billboard对象
	 */
	public final static GeometryType GEOBILLBOARD = new GeometryType(1220, 1220);

	/**
	 * Creates a type for any value, even one that already has a constant, so the result is a new
	 * object and is not identical to that constant.
	 */
	public static GeometryType newInstance(int value) {
		GeometryType me = new GeometryType(value, value);
		// Every call adds another entry, so repeating the same value leaves duplicates in
		// m_values.
		m_values.add(me);
		// Registers the whole list under GeometryType.class each time, replacing whatever was
		// stored there before.
		m_hashMap.put(GeometryType.class, m_values);
		return me;
	}
}

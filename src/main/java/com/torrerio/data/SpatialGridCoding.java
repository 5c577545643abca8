/*
 * Static helpers that produce a grid code string for a geometry by passing its native handle to
 * SpatialGridCodingNative. The static block calls Environment.LoadWrapJ() when the class is
 * initialized, before any of these methods can reach native code. The three general encoders
 * accept Geometry3D objects or point, line and region types, and reject other types with
 * IllegalArgumentException. The 3D variants take a Geometry3D parameter and so skip that type
 * test. Each method calls makeSureNativeObjectLive after the native call, so the geometry stays
 * reachable while its handle is in use.
 */
package com.torrerio.data;

/**
 * 空间格网编码类
 * <p>
 * SpatialGridCoding类用于表示并管理几何对象的格网编码的类。该类中的函数可为点、线及面对象进行基于GeoSOT、EntityCode或
 * BeiDouGrid的格网编码。
 * <p>
 * GeoSOT
 * 编码：GeoSOT为对全球地理空间剖分的编码方法，是由厘米级地理实体编码、毫米级空间索引编码共同组成的，其生成的编码在地理上具有唯一性，方便实现多尺度地理实体的网格化管理。
 * <p>
 * EntityCode 编码：通过对物体外包剖分网格数据进行编码，实现物体三维实体空间的唯一标识，并可根据编码关系构建八叉树结构管理对象。
 * <p>
 * BeiDouGrid编码：BeiDouGrid编码是一种北斗经纬网格位置编码，属于地理区域编码范畴。该编码将地球表面按照经纬线进行了区域划分，
 * 形成了不同等级和尺度的网格区域。
 *
 */
public class SpatialGridCoding {

	static {
		Environment.LoadWrapJ();
	}

	/**
	 * The private constructor prevents instances, since every member is static.
	 */
	private SpatialGridCoding() {
	}

	/**
	 * 对指定的几何对象进行GeoSOT编码
	 * <p>
	 * 目前支持的几何对象类型仅限GeoPoint、GeoLine、GeoRegion和三维几何对象。
	 *
	 * @param geometry
	 *            需要编码的几何对象
	 * @return GeoSOT格网编码，编码为空时返回 null
	 */
	public static String geoSOTEncode(Geometry geometry) {
		// A null geometry, or one whose handle is 0, is rejected before any native call.
		if (geometry == null || geometry.getHandle() == 0) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// A Geometry3D passes whatever getType reports; any other geometry must be a point, line
		// or region.
		if (!(geometry instanceof Geometry3D) && geometry.getType() != GeometryType.GEOPOINT
				&& geometry.getType() != GeometryType.GEOLINE && geometry.getType() != GeometryType.GEOREGION) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		String result = SpatialGridCodingNative.jni_GeoSOTEncode(geometry.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		// An empty native result becomes null, so "" is returned as null and any other string is
		// returned unchanged.
		return result.isEmpty() ? null : result;
	}

	/**
	 * 对指定的三维几何对象进行GeoSOT编码
	 *
	 * @param geometry3D
	 *            需要编码的三维几何对象
	 * @return GeoSOT格网编码，第一项为空时置为 null
	 */
	public static String[] geoSOTEncode3D(Geometry3D geometry3D) {
		if (geometry3D == null || geometry3D.getHandle() == 0) {
			String msg = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		String[] result = SpatialGridCodingNative.jni_GeoSOTEncode3D(geometry3D.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry3D);
		// Only element 0 is tested and nulled; any later entries keep whatever strings the native
		// call returned, empty ones included.
		if (result[0].isEmpty()) {
			result[0] = null;
		}
		return result;
	}

	/**
	 * 对指定的几何对象进行实体编码
	 * <p>
	 * 目前支持的几何对象类型仅限GeoPoint、GeoLine、GeoRegion和三维几何对象。
	 *
	 * @param geometry
	 *            需要编码的几何对象
	 * @return GeoEntity格网编码，编码为空时返回 null
	 */
	public static String geoEntityEncode(Geometry geometry) {
		if (geometry == null || geometry.getHandle() == 0) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		if (!(geometry instanceof Geometry3D) && geometry.getType() != GeometryType.GEOPOINT
				&& geometry.getType() != GeometryType.GEOLINE && geometry.getType() != GeometryType.GEOREGION) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		String result = SpatialGridCodingNative.jni_GeoEntityEncode(geometry.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return result.isEmpty() ? null : result;
	}

	/**
	 * 对指定的三维几何对象进行实体编码
	 *
	 * @param geometry3D
	 *            需要编码的三维几何对象
	 * @return GeoEntity格网编码，编码为空时返回 null
	 */
	public static String geoEntityEncode3D(Geometry3D geometry3D) {
		if (geometry3D == null || geometry3D.getHandle() == 0) {
			String msg = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// Same flow as geoEntityEncode, minus the type test, because the parameter type already
		// restricts the input.
		String result = SpatialGridCodingNative.jni_GeoEntityEncode3D(geometry3D.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry3D);
		return result.isEmpty() ? null : result;
	}

	/**
	 * 对指定的几何对象进行北斗格网编码
	 * <p>
	 * 目前支持的几何对象类型仅限GeoPoint、GeoLine、GeoRegion和三维几何对象。
	 *
	 * @param geometry
	 *            需要编码的几何对象
	 * @return 北斗格网编码，编码为空时返回 null
	 */
	public static String beidouGridEncode(Geometry geometry) {
		if (geometry == null || geometry.getHandle() == 0) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		if (!(geometry instanceof Geometry3D) && geometry.getType() != GeometryType.GEOPOINT
				&& geometry.getType() != GeometryType.GEOLINE && geometry.getType() != GeometryType.GEOREGION) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		String result = SpatialGridCodingNative.jni_BeiDouGridEncode(geometry.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return result.isEmpty() ? null : result;
	}

	/**
	 * 对指定的三维几何对象进行北斗格网编码
	 *
	 * @param geometry3D
	 *            需要编码的三维几何对象
	 * @return 北斗格网编码，编码为空时返回 null
	 */
	public static String beidouGridEncode3D(Geometry3D geometry3D) {
		if (geometry3D == null || geometry3D.getHandle() == 0) {
			String msg = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		String result = SpatialGridCodingNative.jni_BeiDouGridEncode3D(geometry3D.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry3D);
		return result.isEmpty() ? null : result;
	}

}

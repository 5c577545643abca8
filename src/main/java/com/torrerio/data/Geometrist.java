/*
 * Spatial operations on pairs of geometries, computed natively. Each operation checks both
 * arguments, passes their handles to GeometristNative, then references both geometries again so
 * they stay reachable until the native call has returned. clip wraps a non-zero result handle
 * through Geometry.createInstance. distance returns the native value as it is.
 */
package com.torrerio.data;

/**
 * 几何运算：两个几何对象之间的空间运算，由引擎计算
 */
public class Geometrist {

	/**
	 * The private constructor blocks instances; only the static methods are used.
	 */
	private Geometrist() {

	}

	/**
	 * 用裁剪几何对象裁剪几何对象，返回裁剪后留下的部分
	 *
	 * @param geometry     被裁剪的几何对象
	 * @param clipGeometry 用于裁剪的几何对象
	 * @return 裁剪结果，没有结果时为 null
	 */
	public static Geometry clip(Geometry geometry, Geometry clipGeometry) {
		checkGeometry(geometry, "geometry");
		checkGeometry(clipGeometry, "clipGeometry");
		// A result handle of 0 means there is no clipped part, and the method then returns null.
		long handle = GeometristNative.jni_Clip(geometry.getHandle(), clipGeometry.getHandle());
		// Referencing both geometries after the call keeps their native objects from being freed
		// by collection while the engine works.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(clipGeometry);
		if (handle == 0) {
			return null;
		}
		return Geometry.createInstance(handle);
	}

	/**
	 * 两个几何对象之间的最短距离
	 *
	 * @param geometry1 第一个几何对象
	 * @param geometry2 第二个几何对象
	 * @return 距离，单位与几何对象的坐标单位相同
	 */
	public static double distance(Geometry geometry1, Geometry geometry2) {
		checkGeometry(geometry1, "geometry1");
		checkGeometry(geometry2, "geometry2");
		// distance has no failure value of its own; the native double is returned unchanged.
		double result = GeometristNative.jni_Distance(geometry1.getHandle(), geometry2.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geometry1);
		InternalHandleDisposable.makeSureNativeObjectLive(geometry2);
		return result;
	}

	private static void checkGeometry(Geometry geometry, String name) {
		// A null geometry throws NullPointerException, while a disposed one (handle 0) throws
		// IllegalArgumentException with a different message key.
		if (geometry == null) {
			String message = InternalResource.loadString(name, "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (geometry.getHandle() == 0) {
			String message = InternalResource.loadString(name, "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
	}
}

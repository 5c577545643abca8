package com.torrerio.data;

/**
 * 3D point geometry: one location (x, y, z).
 */
public class GeoPoint3D extends Geometry3D {

	public GeoPoint3D(double x, double y, double z) {
		setHandle(GeoPoint3DNative.jni_New(x, y, z), true);
	}

	public GeoPoint3D(Point3D point) {
		this(point.getX(), point.getY(), point.getZ());
	}

	/**
	 * Wraps a native 3D point it does not own.
	 */
	GeoPoint3D(long handle) {
		setHandle(handle, false);
	}
}

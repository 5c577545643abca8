package com.torrerio.data;

/**
 * 3D point geometry: one location (x, y, z).
 */
public class GeoPoint3D extends Geometry3D {

	public GeoPoint3D(double x, double y, double z) {
		setHandle(GeoPoint3DNative.jni_New(x, y, z), true);
	}

	public GeoPoint3D(Point3D point) {
		// A null point throws NullPointerException before any native object is created.
		this(point.getX(), point.getY(), point.getZ());
	}

	/**
	 * Wraps a native 3D point it does not own.
	 */
	GeoPoint3D(long handle) {
		setHandle(handle, false);
	}

	public double getX() {
		requireHandle("getX()");
		return GeoPoint3DNative.jni_GetX(getHandle());
	}

	public double getY() {
		requireHandle("getY()");
		return GeoPoint3DNative.jni_GetY(getHandle());
	}

	public double getZ() {
		requireHandle("getZ()");
		return GeoPoint3DNative.jni_GetZ(getHandle());
	}

	/**
	 * The inner point of a point is the point itself.
	 */
	public Point3D getInnerPoint3D() {
		// Each getter checks the handle, so a disposed point throws before a Point3D is built.
		return new Point3D(getX(), getY(), getZ());
	}
}

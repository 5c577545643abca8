/*
 * Wraps a native point geometry behind a long handle and reads, writes, copies and frees it
 * through GeoPointNative. The constructors that create or clone a native point mark the wrapper as
 * its owner. The package constructor borrows a handle instead. dispose frees only an owned, live
 * handle and then clears it, after which any accessor guarded by requireHandle refuses to run.
 */
package com.torrerio.data;

/**
 * Point geometry: one location (x, y).
 */
public class GeoPoint extends Geometry {

	public GeoPoint() {
		setHandle(GeoPointNative.jni_New(), true);
	}

	public GeoPoint(double x, double y) {
		setHandle(GeoPointNative.jni_New2(x, y), true);
	}

	public GeoPoint(Point2D point) {
		// point is read before any native call, so a null point fails with a NullPointerException
		// from getX.
		this(point.getX(), point.getY());
	}

	public GeoPoint(GeoPoint point) {
		if (point == null || point.getHandle() == 0) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Clones the native point, so the new wrapper owns a separate copy whose coordinates can
		// change without touching point.
		setHandle(GeoPointNative.jni_Clone(point.getHandle()), true);
		// Because point is referenced after the native clone, it stays reachable until the clone
		// has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(point);
	}

	/**
	 * Wraps a native point it does not own.
	 */
	GeoPoint(long handle) {
		setHandle(handle, false);
	}

	public double getX() {
		requireHandle("getX()");
		return GeoPointNative.jni_GetX(getHandle());
	}

	public void setX(double value) {
		requireHandle("setX(double value)");
		GeoPointNative.jni_SetX(getHandle(), value);
	}

	public double getY() {
		requireHandle("getY()");
		return GeoPointNative.jni_GetY(getHandle());
	}

	public void setY(double value) {
		requireHandle("setY(double value)");
		GeoPointNative.jni_SetY(getHandle(), value);
	}

	@Override
	public GeoPoint clone() {
		requireHandle("clone()");
		// Goes through the copy constructor, so even a clone of a borrowed point owns its own
		// native point.
		return new GeoPoint(this);
	}

	@Override
	public void dispose() {
		// A wrapper of a borrowed handle refuses, so it cannot free a point that another object
		// owns.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds handle 0 and does nothing.
		if (getHandle() != 0) {
			GeoPointNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}

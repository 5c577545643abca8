package com.torrerio.data;

/**
 * Rectangle geometry (which may be rotated), the base shape of a round rectangle.
 */
public class GeoRectangle extends Geometry {

	/**
	 * Wraps a native rectangle it does not own.
	 */
	GeoRectangle(long handle) {
		setHandle(handle, false);
	}

	/**
	 * Both getters read the native object on every call, and nothing is cached on the Java side.
	 */
	public double getWidth() {
		requireHandle("getWidth()");
		return GeoRectangleNative.jni_GetWidth(getHandle());
	}

	public double getHeight() {
		requireHandle("getHeight()");
		return GeoRectangleNative.jni_GetHeight(getHandle());
	}
}

/*
 * Static native entry points for a point geometry, each addressed by a handle from jni_New,
 * jni_New2 or jni_Clone. GeoPoint calls jni_Delete once per owned handle and then clears it.
 */
package com.torrerio.data;

/**
 * JNI calls of the native point geometry.
 */
final class GeoPointNative {
	/**
	 * The private constructor blocks instances, so only the static calls are used.
	 */
	private GeoPointNative() {
	}

	public static native long jni_New();

	public static native long jni_New2(double x, double y);

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetX(long handle);

	public static native void jni_SetX(long handle, double x);

	public static native double jni_GetY(long handle);

	public static native void jni_SetY(long handle, double y);
}

/*
 * Static native entry points for a curve polygon addressed by a long handle: create, copy, delete
 * and clear it, add rings, read the ring count, area and perimeter, and convert it to a line or
 * region.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoCurvePolygon.
 */
final class GeoCurvePolygonNative {
	private GeoCurvePolygonNative() {
	}

	public static native boolean jni_AddRing(long handle, long geoHandle);

	public static native void jni_AllGeometrys(long handle, long[] handles);

	public static native void jni_Clear(long handle);

	public static native long jni_Clone(long handle);

	public static native long jni_ConvertToLine(long handle);

	public static native long jni_ConvertToRegion(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetArea(long handle);

	public static native double jni_GetPerimeter(long handle);

	public static native int jni_GetRingCount(long handle);

	public static native long jni_New();
}

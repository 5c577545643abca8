/*
 * Native calls for a compound curve: create, clone or delete it; add curves, clear, count them and
 * measure the total length; convert it to a line; and fill a caller-sized array with the handles
 * of its geometries.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoCompoundCurve.
 */
final class GeoCompoundCurveNative {
	private GeoCompoundCurveNative() {
	}

	public static native boolean jni_AddCurve(long handle, long geometryHandle);

	public static native void jni_AllGeometrys(long handle, long[] handles);

	public static native void jni_Clear(long handle);

	public static native long jni_Clone(long handle);

	public static native long jni_ConvertToLine(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetCurveCount(long handle);

	public static native double jni_GetLength(long handle);

	public static native long jni_New();
}

/*
 * Native calls for a box geometry: create it empty or from x, y, z, width, length and height;
 * clone or delete it; and read or write its center, height and bottom size.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoBox.
 */
final class GeoBoxNative {
	private GeoBoxNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * Writes the center into the array the caller passes instead of returning a new one.
	 */
	public static native void jni_GetCenter(long handle, double[] centerPoint);

	public static native double jni_GetHeight(long handle);

	public static native long jni_New();

	public static native long jni_New1(double x, double y, double z, double width, double length, double height);

	public static native void jni_SetHeight(long handle, double value);

	public static native double[] jni_getBottomSize(long handle);

	public static native void jni_setBottomSize(long handle, double width, double height);
}

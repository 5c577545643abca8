/*
 * Static native entry points for a cone addressed by a long handle: create it empty or from a
 * position, base radius and height, copy, delete, and read or set its height and bottom radius.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoCone.
 */
final class GeoConeNative {
	private GeoConeNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetHeight(long handle);

	public static native long jni_New();

	public static native long jni_New1(double x, double y, double z, double baseRadius, double height);

	public static native void jni_SetHeight(long handle, double height);

	public static native double jni_getBottomRadius(long handle);

	public static native void jni_setBottomRadius(long handle, double value);
}

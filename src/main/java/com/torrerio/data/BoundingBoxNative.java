/*
 * Declares static native methods that create, copy, free, read and set the corners of a native
 * bounding box, each addressed by a long handle.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind BoundingBox.
 */
final class BoundingBoxNative {
	private BoundingBoxNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * Results come back by filling the caller's array dRet, not as a return value.
	 */
	public static native void jni_GetCenter(long handle, double[] dRet);

	public static native void jni_GetLower(long handle, double[] dRet);

	public static native void jni_GetUpper(long handle, double[] dRet);

	public static native long jni_New();

	public static native long jni_New2(double x1, double y1, double z1, double x2, double y2, double z2);

	/**
	 * Each coordinate of the corner is passed as a separate double.
	 */
	public static native void jni_SetLower(long handle, double x, double y, double z);

	public static native void jni_SetUpper(long handle, double x, double y, double z);
}

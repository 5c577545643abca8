/*
 * Static native entry points for a pyramid geometry, addressed by a long handle. jni_New2 builds
 * one from a position, a bottom size and a height.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoPyramid.
 */
final class GeoPyramidNative {
	private GeoPyramidNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * The caller supplies the array that receives the bottom size, because a native call returns
	 * only one value.
	 */
	public static native void jni_GetBottomSize(long handle, double[] size);

	public static native double jni_GetHeight(long handle);

	public static native long jni_New();

	public static native long jni_New2(double x, double y, double z, double bottomSizeWidth, double bottomSizeHeight, double height);

	public static native void jni_SetBottomSize(long handle, double bottomSizeWidth, double bottomSizeHeight);

	public static native void jni_SetHeight(long handle, double value);
}

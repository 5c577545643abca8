/*
 * Declares the static native methods that bridge to a native volume-dataset description: its name,
 * bounds, width, height, pixel format, block size, encode type and slice count. jni_New, jni_Clone
 * and jni_New2 each return a long handle for a native object. Every other method takes that handle
 * as its first argument.
 */
package com.torrerio.data;

/**
 * JNI entry points of DatasetVolumeInfo; each takes the native object handle first, where it has one.
 */
class DatasetVolumeInfoNative {

	/**
	 * The constructor is private so this holder of static methods is never instantiated.
	 */
	private DatasetVolumeInfoNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native long jni_New2(long handle);

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String value);

	/**
	 * The method returns void, so the bounds can only come back through the values array, which
	 * the caller allocates.
	 */
	public static native void jni_GetBounds(long handle, double[] values);

	public static native void jni_SetBounds(long handle, double left, double bottom, double right, double top);

	public static native int jni_GetWidth(long handle);

	public static native void jni_SetWidth(long handle, int value);

	public static native int jni_GetHeight(long handle);

	public static native void jni_SetHeight(long handle, int value);

	public static native int jni_GetPixelFormat(long handle);

	public static native void jni_SetPixelFormat(long handle, int pixelFormat);

	public static native int jni_GetBlockSize(long handle);

	public static native void jni_SetBlockSize(long handle, int blockSize);

	public static native int jni_GetEncodeType(long handle);

	public static native void jni_SetEncodeType(long handle, int encodeType);

	public static native int jni_GetSliceCount(long handle);

	public static native void jni_SetSliceCount(long handle, int value);

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

}

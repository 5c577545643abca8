/*
 * Static native calls for a grid collection info object. jni_New and jni_Clone yield new long
 * handles, and jni_Delete and jni_Reset take an existing one. The get/set pairs carry name, pixel
 * format, block size and encode type as a String or ints.
 */
package com.torrerio.data;

/**
 * JNI entry points of DatasetGridCollectionInfo; each takes the native object handle first, where it has one.
 */
class DatasetGridCollectionInfoNative {

	/**
	 * Private, so the class is never instantiated; it only groups static natives.
	 */
	private DatasetGridCollectionInfoNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String value);

	public static native int jni_GetPixelFormat(long handle);

	public static native void jni_SetPixelFormat(long handle, int pixelFormat);

	public static native int jni_GetBlockSize(long handle);

	public static native void jni_SetBlockSize(long handle, int blockSize);

	public static native int jni_GetEncodeType(long handle);

	public static native void jni_SetEncodeType(long handle, int encodeType);

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

}

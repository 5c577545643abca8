/*
 * Static JNI entry points for the image dataset description, always with the native handle as the
 * first argument. jni_New and jni_Clone return new handles, jni_Delete releases one, and the enum
 * accessors exchange int codes that the caller converts. The private constructor blocks
 * instantiation.
 */
package com.torrerio.data;

class DatasetImageInfoNative {
	private DatasetImageInfoNative() {
	}

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String value);

	/**
	 * The caller supplies a four-element array for the native side to fill.
	 */
	public static native void jni_GetBounds(long handle, double[] value);

	public static native void jni_SetBounds(long handle, double left, double bottom,
			double right, double top);

	public static native int jni_GetWidth(long handle);

	public static native void jni_SetWidth(long handle, int value);

	public static native int jni_GetHeight(long handle);

	public static native void jni_SetHeight(long handle, int value);

	public static native int jni_GetPixelFormat(long handle);

	public static native void jni_SetPixelFormat(long handle, int value);

	public static native int jni_GetBlockSize(long handle);

	public static native void jni_SetBlockSize(long handle, int value);

	public static native int jni_GetEncodeType(long handle);

	public static native void jni_SetEncodeType(long handle, int value);

	public static native long jni_GetColorTable(long handle);

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native long jni_Clone(long handle);

	public static native void jni_Reset(long handle);
}

package com.torrerio.data;

/**
 * JNI entry points of DatasetGridInfo; each takes the native info handle first.
 */
class DatasetGridInfoNative {

	/**
	 * Holds only static native methods, so it is never instantiated.
	 */
	private DatasetGridInfoNative() {
	}

	/**
	 * Returns the handle of a new native info object, which jni_Delete releases.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native String jni_GetName(long handle);

	public static native int jni_GetWidth(long handle);

	public static native int jni_GetHeight(long handle);

	public static native int jni_GetEncodeType(long handle);
}

package com.torrerio.data;

/**
 * JNI entry points of SpatialIndexInfo.
 */
class SpatialIndexInfoNative {

	/**
	 * Only static JNI methods; never instantiated.
	 */
	private SpatialIndexInfoNative() {
	}

	public static native int jni_GetType(long handle);

	public static native void jni_Delete(long handle);
}

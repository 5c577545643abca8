package com.torrerio.data;

/**
 * JNI entry points of the native spatio-temporal object.
 */
final class SpatialTemporalObjectNative {
	/**
	 * Only static JNI methods; the private constructor blocks instances.
	 */
	private SpatialTemporalObjectNative() {
	}

	public static native long jni_New(String name, String description, String extendedInfo);

	public static native void jni_Delete(long handle);

	public static native String jni_GetName(long handle);
}

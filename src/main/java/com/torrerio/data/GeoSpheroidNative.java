package com.torrerio.data;

/**
 * JNI entry points of the native spheroid.
 */
final class GeoSpheroidNative {
	private GeoSpheroidNative() {
	}

	/**
	 * After this call the handle must not be passed to native code again.
	 */
	public static native void jni_Delete(long handle);

	public static native double jni_GetAxis(long handle);
}

package com.torrerio.data;

/**
 * JNI calls of the native model geometry.
 */
final class GeoModelNative {
	/**
	 * Private, since this class only holds static native calls.
	 */
	private GeoModelNative() {
	}

	public static native long jni_GetMeshes(long handle);
}

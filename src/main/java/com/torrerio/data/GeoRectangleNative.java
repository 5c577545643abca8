package com.torrerio.data;

/**
 * JNI calls of the native rectangle geometry.
 */
final class GeoRectangleNative {
	/**
	 * The constructor is private because this holder only exposes static native calls.
	 */
	private GeoRectangleNative() {
	}

	public static native double jni_GetWidth(long handle);

	public static native double jni_GetHeight(long handle);
}

package com.torrerio.data;

/**
 * JNI calls of the native placemark.
 */
final class GeoPlacemarkNative {
	private GeoPlacemarkNative() {
	}

	public static native void jni_SetName(long handle, String name);

	/**
	 * The returned handle stays owned by the placemark; 0 may mean no geometry is held.
	 */
	public static native long jni_GetGeometry(long handle);
}

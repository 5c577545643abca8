package com.torrerio.data;

/**
 * JNI entry points of the native datum.
 */
final class GeoDatumNative {
	/**
	 * This class is not instantiable and holds only static native entry points.
	 */
	private GeoDatumNative() {
	}

	public static native void jni_Delete(long handle);

	/** Returns the handle of the reference spheroid, owned by the datum. */
	public static native long jni_GetGeoSpheroid(long handle);
}

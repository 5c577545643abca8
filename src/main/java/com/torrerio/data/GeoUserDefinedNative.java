/*
 * Static native entry points for a user-defined geometry whose content is an opaque byte array.
 * jni_SetGeoData takes bounds as doubles together with the bytes and reports success as a boolean.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoUserDefined.
 */
final class GeoUserDefinedNative {
	private GeoUserDefinedNative() {
	}

	public static native void jni_Delete(long handle);

	public static native byte[] jni_GetGeoData(long handle);

	public static native boolean jni_IsEmpty(long handle);

	public static native long jni_New();

	public static native void jni_SetEmpty(long handle);

	public static native boolean jni_SetGeoData(long handle, double[] boundsd, byte[] geoData);
}

package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoHemiSphere.
 */
final class GeoHemiSphereNative {
	/**
	 * The class is never instantiated and only groups the static native methods.
	 */
	private GeoHemiSphereNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetRadius(long handle);

	public static native long jni_New();

	public static native void jni_SetRadius(long handle, double dRadius);
}

/*
 * Static native entry points for a sphere geometry, addressed by a long handle, with a radius that
 * can be read and set.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoSphere.
 */
final class GeoSphereNative {
	private GeoSphereNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * The centre comes back through the caller's array, not as a return value.
	 */
	public static native void jni_GetCenter(long handle, double[] value);

	public static native double jni_GetRadius(long handle);

	public static native long jni_New();

	public static native void jni_SetRadius(long handle, double radius);
}

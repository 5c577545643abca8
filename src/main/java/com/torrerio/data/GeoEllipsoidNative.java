/*
 * Static native entry points for an ellipsoid addressed by a long handle: create, copy, delete,
 * read its center, and read or set each of its three semi-axes.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoEllipsoid.
 */
final class GeoEllipsoidNative {
	private GeoEllipsoidNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * The center comes back through the caller's x_y_z array rather than as a return value.
	 */
	public static native void jni_GetCenter(long handle, double[] x_y_z);

	public static native double jni_GetSemiAxisX(long handle);

	public static native double jni_GetSemiAxisY(long handle);

	public static native double jni_GetSemiAxisZ(long handle);

	public static native long jni_New();

	public static native void jni_SetSemiAxisX(long handle, double value);

	public static native void jni_SetSemiAxisY(long handle, double value);

	public static native void jni_SetSemiAxisZ(long handle, double value);
}

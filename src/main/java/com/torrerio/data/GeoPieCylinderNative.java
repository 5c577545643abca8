/*
 * Static native entry points for a pie cylinder addressed by a long handle: create, copy, delete,
 * and read or set its height, semimajor and semiminor axes, start angle and sweep angle.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoPieCylinder.
 */
final class GeoPieCylinderNative {
	private GeoPieCylinderNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetHeight(long handle);

	public static native double jni_GetSemimajorAxis(long handle);

	public static native double jni_GetSemiminorAxis(long handle);

	public static native double jni_GetStartAngle(long handle);

	public static native double jni_GetSweepAngle(long handle);

	public static native long jni_New();

	public static native void jni_SetHeight(long handle, double value);

	public static native void jni_SetSemimajorAxis(long handle, double value);

	public static native void jni_SetSemiminorAxis(long handle, double value);

	/**
	 * The start and sweep angles travel as plain doubles, with no unit conversion on this side.
	 */
	public static native void jni_SetStartAngle(long handle, double value);

	public static native void jni_SetSweepAngle(long handle, double value);
}

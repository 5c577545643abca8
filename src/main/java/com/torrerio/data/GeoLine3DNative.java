package com.torrerio.data;

/**
 * JNI calls of the native 3D line.
 */
final class GeoLine3DNative {
	/**
	 * No instances; all members are static.
	 */
	private GeoLine3DNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	/**
	 * Frees the native 3D line; the handle must not be used afterwards.
	 */
	public static native void jni_Delete(long handle);

	public static native int jni_GetPartCount(long handle);

	public static native int jni_GetPartPointCount(long handle, int index);

	/**
	 * Fills x, y and z, sized from jni_GetPartPointCount, with the points of part index.
	 */
	public static native void jni_GetPart(long handle, int index, double[] x, double[] y, double[] z);

	/**
	 * Returns the index of the new part, -1 on failure.
	 */
	public static native int jni_AddPart(long handle, double[] x, double[] y, double[] z);
}

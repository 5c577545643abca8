package com.torrerio.data;

/**
 * JNI calls of the native GeoBSpline geometry.
 */
final class GeoBSplineNative {
	/**
	 * Private, so the class is only a holder of static native calls.
	 */
	private GeoBSplineNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetControlPointCount(long handle);

	/**
	 * Fills x and y, sized from jni_GetControlPointCount, with the control points.
	 */
	public static native void jni_GetControlPoints(long handle, double[] x, double[] y);

	/**
	 * x and y are parallel arrays holding one entry per control point.
	 */
	public static native boolean jni_SetControlPoints(long handle, double[] x, double[] y);
}

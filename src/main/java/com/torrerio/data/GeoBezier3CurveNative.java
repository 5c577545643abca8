package com.torrerio.data;

/**
 * Static holder for native entry points; the private constructor prevents instances.
 */
public class GeoBezier3CurveNative {
	private GeoBezier3CurveNative() {

	}
	public static native long jni_New();
	public static native long jni_Clone(long Handle);

	/**
	 * Takes parallel x and y arrays of equal length.
	 */
	public static native long jni_New2(double[] p, double[] q);

	public static native double jni_GetLength(long Handle);

	public static native void jni_Delete(long Handle);

	/**
	 * Fills caller-allocated arrays, which must be at least the part point count long.
	 */
	public static native void jni_GetControlPoints(long Handle, double[] xPoint, double[] yPoint);

	public static native void jni_SetControlPoints(long Handle, double[] xPoint, double[] yPoint);

	public static native int jni_GetPartPointCount(long Handle);

	public static native long jni_ConvertToLine(long Handle, int count);
}

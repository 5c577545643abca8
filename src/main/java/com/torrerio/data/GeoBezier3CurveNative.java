/*
 * Static JNI entry points for the cubic Bezier curve, keyed by a long handle. Control points
 * travel as parallel x and y arrays, and jni_GetControlPoints fills arrays that the caller sized
 * from jni_GetPartPointCount.
 */
package com.torrerio.data;

public class GeoBezier3CurveNative {
	private GeoBezier3CurveNative() {

	}
	public static native long jni_New();
	public static native long jni_Clone(long handle);

	public static native long jni_New2(double[] xPoint, double[] yPoint);

	public static native double jni_GetLength(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_GetControlPoints(long handle, double[] xPoint, double[] yPoint);

	public static native void jni_SetControlPoints(long handle, double[] xPoint, double[] yPoint);

	public static native int jni_GetPartPointCount(long handle);

	public static native long jni_ConvertToLine(long handle, int count);
}

/*
 * Declares the static native entry points that Torus calls. Every getter, setter and jni_Delete
 * takes a handle returned by jni_New, jni_New1 or jni_Clone. jni_Delete frees that native object,
 * after which the handle must not be passed again.
 */
package com.torrerio.data;

public class TorusNative {
	public static native long jni_New();
	public static native long jni_Clone(long handle);
	public static native long jni_New1(double dRingRadius, double dPipeRadius, double dSweepAngle, double dStartAngle);	
	public static native double jni_GetRingRadius(long handle);
	public static native void jni_SetRingRadius(long handle, double ringRadius);
	public static native double jni_GetPipeRadius(long handle);
	public static native void jni_SetPipeRadius(long handle, double pipeRadius);
	public static native double jni_GetSweepAngle(long handle);
	public static native void jni_SetSweepAngle(long handle, double sweepAngle);
	public static native double jni_GetStartAngle(long handle);
	public static native void jni_SetStartAngle(long handle, double startAngle);
	public static native void jni_Delete(long handle);	
}

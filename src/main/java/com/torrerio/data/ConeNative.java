/*
 * Static native bindings called by Cone, one per operation. jni_New, jni_New1 and jni_Clone return
 * a cone handle, which the other methods take and which Cone.dispose passes to jni_Delete.
 */
package com.torrerio.data;

public class ConeNative {
	public native static long jni_New();
	public native static long jni_Clone(long handle);
	public native static long jni_New1(double radius, double height);
	public native static double jni_GetRadius(long handle);
	public native static void jni_SetRadius(long handle, double radius);
	public native static double jni_GetHeight(long handle);
	public native static void jni_SetHeight(long handle, double height);
	public native static void jni_Delete(long handle);
}

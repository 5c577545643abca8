/*
 * Static JNI entry points for the bending cylinder, each taking the native object's address as a
 * long. The private constructor keeps the class from being instantiated. jni_New3 expects the
 * centre as a three-element x, y, z array.
 */
package com.torrerio.data;

public class GeoBendingCylinderNative {

	
	private GeoBendingCylinderNative() {

	}
	public static native long jni_New1();
	public static native long jni_New3(double[] center, double radius, double length, double angle);
	public static native long jni_Clone(long objAddr, long cloneAddr);
	public static native void jni_Delete(long objAddr);
	public static native double jni_GetRadius(long objAddr);
	public static native void jni_SetRadius(long objAddr, double radius);
	public static native double jni_GetLength(long objAddr);
	public static native void jni_SetLength(long objAddr, double length);
	public static native double jni_GetAngle(long objAddr);
	public static native void jni_SetAngle(long objAddr, double sweepAngle);
	public static native double[] jni_GetCenter(long objAddr);
}

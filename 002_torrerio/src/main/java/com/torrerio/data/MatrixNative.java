/*
 * Declares the static native entry points that Matrix calls; every handle is a long naming a
 * native matrix, and Matrix treats 0 as disposed.
 */
package com.torrerio.data;

public class MatrixNative
{
	public static native long jni_New();

	public static native long jni_New2(long handle);

	/**
	 * Fills a caller-supplied array; Matrix always passes one of length 16.
	 */
	public static native void jni_GetArrayValue(long handle, double[] resultArray);

	public static native void jni_SetArrayValue(long handle, double [] matrix);

	public static native long jni_Multipy(long handle, long matHandle);

	/**
	 * Writes the transformed coordinates into result, which Matrix sizes to 3.
	 */
	public static native void jni_Multipy2(double x, double y, double z, long matHandle, double [] result);

	public static native boolean jni_ToAnglesXYZ(long handle, double[] anglesXYZ);

	public static native boolean jni_ToAnglesXZY(long handle, double [] anglesXYZ);

	public static native boolean jni_ToAnglesYXZ(long handle, double [] anglesXYZ);

	public static native boolean jni_ToAnglesYZX(long handle, double [] anglesXYZ);

	public static native boolean jni_ToAnglesZXY(long handle, double [] anglesXYZ);

	public static native boolean jni_ToAnglesZYX(long handle, double [] anglesXYZ);

	public static native long jni_Translate(double x, double y, double z);

	public static native long jni_Scale(double x, double y, double z);

	public static native long jni_RotateXYZ(double rotationX, double rotationY, double rotationZ);

	public static native long jni_RotateX(double angle);

	public static native long jni_RotateY(double angle);

	public static native long jni_RotateZ(double angle);

	/**
	 * Matrix calls this from dispose and also on the intermediate product handle in multipy.
	 */
	public static native void jni_Delete(long handle);
}

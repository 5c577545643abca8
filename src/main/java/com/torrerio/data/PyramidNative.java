/*
 * Declares the native entry points behind Pyramid: the three constructors return a new handle as a
 * long, and every other method takes that handle as its first argument.
 */
package com.torrerio.data;

public class PyramidNative {
	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static long jni_New1(double length, double width,
			double height);

	public native static double jni_GetPyramidLength(long handle);

	public native static void jni_SetPyramidLength(long handle,
			double pyramidLength);

	public native static double jni_GetPyramidWidth(long handle);

	public native static void jni_SetPyramidWidth(long handle, double pyramidWidth);

	public native static double jni_GetPyramidHeight(long handle);

	public native static void jni_SetPyramidHeight(long handle,double pyramidHeight);

	/**
	 * Frees the native object; the handle must not be passed to any method afterwards.
	 */
	public native static void jni_Delete(long handle);
}

/*
 * Declares the native entry points behind RotateExtrudeParameter. jni_New returns a handle to a
 * new parameter object and jni_Delete frees it. Each remaining getter and setter pair reads or
 * writes one property (angle, slices, group, start face, end face, ring face) of the object that
 * the handle identifies.
 */
package com.torrerio.realspace.threeddesigner;

public class RotateExtrudeParameterNative {

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native double jni_GetAngle(long handle);
	public static native void jni_SetAngle(long handle , double value);
	public static native int jni_GetSlices(long handle);
	public static native void jni_SetSlices(long handle , int value);
	public static native boolean jni_IsGroup(long handle);
	public static native void jni_SetGroup(long handle,boolean value);
	public static native boolean jni_HasStartFace(long handle);
	public static native void jni_SetStartFace(long handle,boolean value);
	public static native boolean jni_HasEndFace(long handle);
	public static native void jni_SetEndFace(long handle,boolean value);
	public static native boolean jni_HasRingFace(long handle);
	public static native void jni_SetRingFace(long handle,boolean value);
	
}

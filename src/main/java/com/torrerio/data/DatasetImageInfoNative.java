/*
 * Declares the static native calls behind DatasetImageInfo: property getters and setters on a long
 * handle, with enum properties crossing as integer codes. It also declares jni_New for a fresh
 * object with a band count, jni_Clone for a copy, jni_New2 for one built from a dataset handle,
 * and jni_Reset and jni_Delete.
 */
package com.torrerio.data;

class DatasetImageInfoNative {
	private DatasetImageInfoNative() {
	}

	// 属性接口
	public static native String jni_GetName(long nativeObject);

	public static native void jni_SetName(long nativeObject, String value);

	public static native int jni_GetBandCount(long nativeObject);

	public static native void jni_SetBandCount(long nativeObject, int value);
	
	/**
	 * Writes four doubles into the caller's array instead of returning an object;
	 * DatasetImageInfo.getBounds supplies a new double[4].
	 */
	public static native void jni_GetBounds(long nativeObject,double rect[]);
	
	public static native void jni_SetBounds(long nativeObject,double left,double bottom,double right,double top);
	
	public static native int jni_GetWidth(long nativeObject);
	
	public static native void jni_SetWidth(long nativeObject,int value);
	
	public static native int jni_GetHeight(long nativeObject);
	
	public static native void jni_SetHeight(long nativeObject, int value);

	public static native int jni_GetPixelFormat(long nativeObject);

	public static native void jni_SetPixelFormat(long nativeObject, int value);

	public static native int jni_GetBlockSize(long nativeObject);

	public static native void jni_SetBlockSize(long nativeObject, int value);

	public static native int jni_GetEncodeType(long nativeObject);

	public static native void jni_SetEncodeType(long nativeObject, int value);


	public static native long jni_New(int bandCount);

	public static native void jni_Delete(long nativeObject);
	
	public static native long jni_Clone(long nativeObject);
	
	public static native void jni_Reset(long nativeObject);
	
	public static native long jni_New2(long templateDataset);
}

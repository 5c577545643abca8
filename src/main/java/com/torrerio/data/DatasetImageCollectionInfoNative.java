/*
 * Declares the static native entry points behind DatasetImageCollectionInfo. The property methods
 * read or write one value on the long handle of a native info object, with enum-typed properties
 * crossing as integer codes. jni_New, jni_Clone and jni_New2 return new handles, and jni_Delete
 * frees one.
 */
package com.torrerio.data;

class DatasetImageCollectionInfoNative {
	/**
	 * Private, so the class serves only as a holder of static native methods.
	 */
	private DatasetImageCollectionInfoNative() {
	}

	// 属性接口
	public static native String jni_GetName(long nativeObject);

	public static native void jni_SetName(long nativeObject, String value);

	public static native int jni_GetBandCount(long nativeObject);

	public static native void jni_SetBandCount(long nativeObject, int value);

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

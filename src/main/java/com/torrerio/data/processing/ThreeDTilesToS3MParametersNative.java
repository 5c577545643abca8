/*
 * Static JNI bindings behind ThreeDTilesToS3MParameters. jni_New creates the native parameter
 * object, jni_Delete frees it, and each get and set pair reads or writes one option through that
 * handle. Options based on enums travel as int codes that the wrapper converts. The cache name
 * pair is package-private, while the other bindings are public.
 */
package com.torrerio.data.processing;

/**
 * 3DTiles转换为S3M参数的接口层
 */
public class ThreeDTilesToS3MParametersNative {

	// Get  Set
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native boolean jni_IsENU(long handle);
	public static native void jni_SetENU(long handle,boolean isENU);
	/**
	 * The wrapper recognizes texture codes 14, 25 and 26 from this call.
	 */
	public static native int  jni_GetTextureCompressType(long handle);
	public static native void jni_SetTextureCompressType(long handle,int  textureCompressType);
	public static native int  jni_GetMeshCompressType(long handle);
	public static native void jni_SetMeshCompressType(long handle,int  meshCompressType);
	public static native int  jni_GetCacheDataType(long handle);
	public static native void jni_SetCacheDataType(long handle,int cacheDataType);
	public static native int  jni_GetAttributeType(long handle);
	public static native void jni_SetAttributeType(long handle,int  attributeType);
	/**
	 * Returns an int code that the wrapper maps to S3MVersion, treating unknown values as
	 * VERSION_10.
	 */
	public static native int  jni_GetS3MVersion(long handle);
	public static native void jni_SetS3MVersion(long handle,int s3MVersion);
	public static native int  jni_GetThreadCount(long handle);
	public static native void jni_SetThreadCount(long handle,int threadCount);
	static native void jni_SetCacheName(long handle,String cacheName);
	static native String  jni_GetCacheName(long handle);
	
}

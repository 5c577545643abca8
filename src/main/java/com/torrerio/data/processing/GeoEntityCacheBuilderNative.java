/*
 * Static JNI bridge to a native cache builder. jni_New returns a long handle that every other
 * method takes as its first argument, and jni_Delete releases it. jni_Build runs the build and
 * reports success as a boolean. Settings go in through getter and setter pairs: type-like options
 * are passed as plain ints, and the dataset is passed as its own native handle. The cache version
 * can only be set, not read.
 */
package com.torrerio.data.processing;

public class GeoEntityCacheBuilderNative
{
	/**
	 * Private, so the class is never instantiated and only its static natives are used.
	 */
	private GeoEntityCacheBuilderNative()
	{
	}

	public static native long jni_New();

	public static native void jni_Delete( long handle );

	public static native void jni_SetDataset(long handle, long dataset);

	public static native String jni_GetCacheName( long handle );

	public static native void jni_SetCacheName( long handle, String cacheName);

	public static native String jni_GetOutputFolder( long handle );

	public static native void jni_SetOutputFolder( long handle, String outputFolder );

	public static native double jni_GetTileWidth( long handle );

	public static native void jni_SetTileWidth( long handle, double tileWidth );

	public static native int jni_GetAttributeExtentType( long handle );

	public static native void jni_SetAttributeExtentType( long handle, int attributeExtentType );

	public static native int jni_GetLODSize(long handle);

	public static native void jni_SetLODSize(long handle, int lodSize);

	public static native int jni_GetFileType(long handle);

	public static native void jni_SetFileType(long handle, int fileType);

	public static native int jni_GetProcessType(long handle);

	public static native void jni_SetProcessType(long handle, int processType);

	public static native int jni_GetProcessThreadsCount(long handle);

	public static native void jni_SetProcessThreadsCount(long handle, int processThreadsCount);

	public static native void jni_SetCacheVersion(long handle, int version);

	public static native boolean jni_Build(long handle);
}

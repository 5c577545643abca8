/*
 * Declares the JNI entry points the builder calls; the constructor is private and every method is
 * static native, with long arguments carrying native handles for the builder, dataset, region or
 * coordinate system. jni_New and jni_New1 return builder handles that jni_Delete releases. The
 * append calls take a cache file path instead of a handle.
 */
package com.torrerio.data.processing;

class VectorTemporalCacheBuilderNative {
	private VectorTemporalCacheBuilderNative(){};	
	
	public static native void jni_Delete(long handle);
	public static native long jni_New();
	public static native long jni_New1(long dataset, String outputFolder, String cacheName);
	public static native void jni_setDataset(long handle, long dataset);
	public static native String jni_GetCacheName(long handle);
	public static native void jni_SetCacheName(long handle, String cacheName);
	public static native void jni_setClipRegion(long handle, long region);
	public static native void jni_SetlistAttributes(long handle, String[] listAttributes);
	public static native String jni_GetOutputFolder(long handle);
	public static native void jni_SetOutputFolder(long handle, String outputFolder);
	public static native boolean jni_Build(long handle);
	/**
	 * fieldNames holds every attribute's fields concatenated in order, and temporalCounts times
	 * dimensions gives how many belong to each name.
	 */
	public static native boolean jni_Build_multiFeature(long handle, int[] temporalCounts, int[] dimensions, String[] names,String[] fieldNames);
	public static native void jni_SetProcessThreadsCount(long handle, int nProcessThreadsCount);
	public static native int  jni_GetProcessThreadsCount(long handle);
	public static native void  jni_SetGenerateNormal(long handle, boolean bGenerateNormal);
	public static native boolean  jni_GetGenerateNormal(long handle);
	public static native boolean jni_temporalCacheAppend(String filePath, String attributeName, double[] attributes, int processThreadCount);
	public static native boolean jni_temporalCacheAppend2(String filePath, String[] names, double[][] attributes, int processThreadCount);
	public static native boolean jni_buildTemporalCacheFromMesh(long handle, double[] x, double[] y, double[] z,
			int[] indices, long pPrjCoordSys, String name, double[] attributes);
	/**
	 * Each attributes row starts with the point count and temporal count, followed by the values,
	 * matching the order of names.
	 */
	public static native boolean jni_buildTemporalCacheFromMesh2(long handle, double[] x, double[] y, double[] z,
			int[] indices, long pPrjCoordSys, String[] names, double[][] attributes);	
}

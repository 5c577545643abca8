/*
 * Static JNI entry points that read histogram values by handle; the private constructor prevents
 * instances.
 */
package com.torrerio.data;

class HistogramNative
{
	private  HistogramNative()
	{
		
	}
	
	public static native double jni_GetHistMax(long handle);
	
	public static native double jni_GetHistMin(long handle);
	
	public static native int jni_GetBandIndex(long handle);
	
	public static native int jni_GetBucketCount(long handle);
	
	public static native int[] jni_GetHistCounts(long handle);
}

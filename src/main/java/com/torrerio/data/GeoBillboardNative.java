/*
 * Static JNI entry points for the billboard, each taking the native object's address as a long.
 * Child geometries cross the boundary as their own handles, quality as an int code and tags as
 * Java strings. jni_Add returns an int index, while jni_Get returns a handle.
 */
package com.torrerio.data;

public class GeoBillboardNative {

	public static native long jni_New();
	public static native long jni_Clone(long objAddr);
	
	public static native double jni_GetWidth(long objAddr);
	public static native void  jni_SetWidth(long objAddr, double width);
	
	public static native double jni_GetHeight(long objAddr);
	public static native void  jni_SetHeight(long objAddr, double height);
	
	public static native int jni_GetQuality(long objAddr);
	public static native void jni_SetQuality(long objAddr, int quality);
	
	public static native int jni_GetCount(long objAddr);
	public static native int jni_Add(long objAddr, long geometryAddr, String tag);
	public static native boolean jni_Remove(long objAddr, int index);
	public static native long jni_Get(long objAddr, int index);
	public static native boolean jni_Set(long objAddr, int index, long geometryAddr);
	
	public static native String jni_GetTag(long objAddr, int index);
	public static native boolean jni_SetTag(long objAddr, int index, String tag);
	

	
}

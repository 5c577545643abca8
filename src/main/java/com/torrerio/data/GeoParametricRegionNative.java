/*
 * Static JNI entry points for the plain parametric region, each taking its native handle first; it
 * has no remove or insert, so that region can only add and replace parts.
 */
package com.torrerio.data;

class GeoParametricRegionNative 
{
	public static native long jni_New();
	public static native long jni_Clone(long handle);
	public static native int jni_getCount(long handle);
	public static native double jni_getPerimeter(long handle);
	public static native double jni_getArea(long handle);
	public static native boolean jni_add(long handle, long geometryHandle);
	public static native boolean jni_set(long handle, int index, long geometryHandle);
	
	public static native void jni_Delete(long handle);
	public static native void jni_Clear(long handle);
	public static native void jni_AllGeometrys(long handle, long[] geometryHandles);
}

/*
 * Static JNI entry points for the compound region. Every method takes the compound's native handle
 * first, and add, insert and set also take a part's native handle. Unlike the plain region's
 * bridge, it offers remove, insert and jni_divide.
 */
package com.torrerio.data;

class GeoParametricRegionCompoundNative 
{
	public static native long jni_New();
	public static native long jni_Clone(long handle);
	public static native int jni_getCount(long handle);
	public static native double jni_getPerimeter(long handle);
	public static native double jni_getArea(long handle);
	public static native boolean jni_add(long handle, long geometryHandle);
	public static native boolean jni_remove(long handle, int index);
	public static native boolean jni_insert(long handle, int index, long geometryHandle);
	public static native boolean jni_set(long handle, int index, long geometryHandle);	
	public static native long[] jni_divide(long handle, boolean isLeftOrNorth);
	
	public static native void jni_Delete(long handle);
	public static native void jni_Clear(long handle);
	/**
	 * Callers size the array with jni_getCount first, as refreshFromUGC1 does.
	 */
	public static native void jni_AllGeometrys(long handle, long[] geometryHandles);
}

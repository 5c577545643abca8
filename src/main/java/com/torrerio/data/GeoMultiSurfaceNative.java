/*
 * Declares the JNI entry points behind GeoMultiSurface; each takes or returns a native object
 * handle as a long, and jni_New and jni_Clone return new handles that GeoMultiSurface.dispose
 * later passes to jni_Delete.
 */
package com.torrerio.data;

public class GeoMultiSurfaceNative {

	public native static long jni_New();
	
	public native static long jni_Clone(long handle); 
	
	public native static int jni_GetNumGeometries(long handle);
	
	public native static double jni_GetLength(long handle);
	
	public native static boolean jni_AddGeometry(long handle, long geometry);
	
	public native static boolean jni_RemoveGeometry(long handle, int index);
	
	public native static long jni_GetGeometry(long handle, int index);
	
	public native static void jni_Delete(long handle);
	
	public native static void jni_Clear(long handle);
	
	public native static void jni_AllGeometries(long handle, long[] geometries);
	
	public native static long jni_ConvertToRegion(long handle, int pointCountPerSegment);
}

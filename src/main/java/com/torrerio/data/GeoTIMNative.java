/*
 * Static native entry points for GeoTIM, each taking or returning a native handle as a long.
 */
package com.torrerio.data;

public class GeoTIMNative {
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);
	
	public static native long jni_ConvertToModel3D(long handle);
	
	public static native long[] jni_GetTetrahedrons(long handle);
}

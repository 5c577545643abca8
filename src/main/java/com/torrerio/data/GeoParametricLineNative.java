/*
 * Declares the native calls behind the parametric line; unlike the compound's set, it has no
 * remove or insert, matching the Java class, which changes children only through add and set.
 */
package com.torrerio.data;

class GeoParametricLineNative {
	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static int jni_getCount(long handle);

	public native static double jni_getLength(long handle);

	public native static boolean jni_add(long handle, long geometryhandle);

	public native static boolean jni_set(long handle, int index, long geometryhandle);

	public native static void jni_Delete(long handle);

	public native static void jni_Clear(long handle);

	public native static void jni_AllGeometrys(long handle, long[] handles);
}

/*
 * Declares the native entry points behind the compound parametric line; all but jni_New take the
 * compound's handle, and the mutators report success as a boolean.
 */
package com.torrerio.data;

class GeoParametricLineCompoundNative {
	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static int jni_getCount(long handle);

	public native static double jni_getLength(long handle);

	public native static boolean jni_add(long handle, long geometryhandle);

	public native static boolean jni_remove(long handle, int index);

	public native static boolean jni_insert(long handle, int index, long geometryhandle);

	public native static boolean jni_set(long handle, int index, long geometryhandle);

	public native static void jni_Delete(long handle);

	public native static void jni_Clear(long handle);

	/**
	 * Writes the child handles into an array that the caller sizes from jni_getCount.
	 */
	public native static void jni_AllGeometrys(long handle, long[] handles);
}

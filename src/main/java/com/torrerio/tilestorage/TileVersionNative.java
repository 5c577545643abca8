/*
 * Static JNI entry points for the native tile version object, each taking the long handle that
 * jni_New returns and jni_Delete frees; the private constructor keeps the class from being
 * instantiated. The array getters write into a caller-allocated array sized from the matching
 * count call, or four entries for bounds. The time value is in seconds, as TileVersion converts
 * it.
 */
package com.torrerio.tilestorage;

class TileVersionNative {
	private TileVersionNative(){}

	public static native long jni_New();
	public static native void jni_Delete(long handle);

	public static native String jni_GetName(long handle);
	public static native void jni_SetName(long handle, String name);

	public static native String jni_GetDesc(long handle);
	public static native void jni_SetDesc(long handle,String desc);

	public static native String jni_GetParent(long handle);
	public static native void jni_SetParent(long handle,String parent);

	public static native long jni_GetTimetense(long handle);
	public static native void jni_SetTimetense(long handle,long time);

	public static native int jni_GetResolutionCount(long handle);
	public static native void jni_GetResolutions(long handle,double[] resolutions);
	public static native void jni_SetResolutions(long handle,double[] resolutions);

	public static native void jni_GetBounds(long handle,double[] bounds);
	public static native void jni_SetBounds(long handle,double[] bounds);

	public static native int jni_GetScaleCount(long handle);
	public static native void jni_GetScales(long handle,double[] scales);
}

/*
 * Declares the JNI entry points that GeometryEPS calls, each taking the native handle first and a
 * point as separate x, y, z, raw type value and name arguments.
 */
package com.torrerio.data;

class GeometryEPSNative {
	private GeometryEPSNative() {
		// 工具类，不提供构造方法
	}


	public static native int jni_GetCount(long handle);

	public static native int jni_Add(long handle, double x, double y, double z, int type, String name);

	public static native boolean jni_Insert(long handle, int index, double x, double y, double z, int type, String name);

	public static native boolean jni_Remove(long handle, int index);

	/**
	 * Results are written into caller arrays: coords needs three slots, type and name one each.
	 */
	public static native void jni_Get(long handle, int index, double[] coords, int[] type, String[] name);

    public static native boolean jni_Set(long handle, int index, double x, double y, double z, int type, String name);


    public static native void jni_Clear(long handle);
}

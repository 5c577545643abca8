/*
 * Package-private declarations of the native calls GeoEntity makes. Unlike the other native
 * holders, jni_Clone here takes only the source and returns the copy's handle.
 */
package com.torrerio.data;

class GeoEntityNative {

	public static native long jni_New();
	public static native long jni_Clone(long obj);
	public static native void jni_Delete(long obj);
	public static native boolean jni_AddPrimitive(long obj, String dtName, String elemID);
	public static native boolean jni_DeletePrimitive(long obj, String dtName, String elemID);
	public static native boolean jni_FromJson(long obj, String json);
	public static native String jni_ToJson(long obj);
}

/*
 * Static native bindings that QueryParameter uses to create and delete its native parameter object
 * and to read or write its settings. Enums cross as UGC codes and lists as String arrays.
 */
package com.torrerio.data;

/**
 * JNI entry points of QueryParameter; each takes the native parameter handle first.
 */
class QueryParameterNative {

	private QueryParameterNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native String jni_GetAttributeFilter(long handle);

	public static native void jni_SetAttributeFilter(long handle, String value);

	public static native int jni_GetCursorType(long handle);

	public static native void jni_SetCursorType(long handle, int value);

	public static native boolean jni_GetHasGeometry(long handle);

	public static native void jni_SetHasGeometry(long handle, boolean value);

	public static native String[] jni_GetResultFields(long handle);

	/**
	 * QueryParameter passes its own copy here, never null; an empty array means all fields.
	 */
	public static native void jni_SetResultFields(long handle, String[] value);

	public static native String[] jni_GetOrderBy(long handle);

	public static native void jni_SetOrderBy(long handle, String[] value);

	public static native String[] jni_GetGroupBy(long handle);

	public static native void jni_SetGroupBy(long handle, String[] value);

	/**
	 * Returns 0 when no join is set. QueryParameter then keeps null, and it passes 0 to the setter
	 * below for null.
	 */
	public static native long jni_GetJoinItems(long handle);

	public static native void jni_SetJoinItems(long handle, long joinItemsHandle);

	public static native int jni_GetSpatialQueryMode(long handle);

	public static native void jni_SetSpatialQueryMode(long handle, int value);
}

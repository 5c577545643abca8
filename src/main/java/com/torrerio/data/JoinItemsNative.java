/*
 * Native calls behind JoinItems: each item is sent as foreign table, join filter and join type
 * code, and read back one field at a time by index.
 */
package com.torrerio.data;

/**
 * JNI entry points of JoinItems.
 */
class JoinItemsNative {

	private JoinItemsNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_Add(long handle, String foreignTable, String joinFilter, int joinType);

	public static native String jni_GetForeignTable(long handle, int index);

	public static native String jni_GetJoinFilter(long handle, int index);

	public static native int jni_GetJoinType(long handle, int index);

	public static native int jni_GetCount(long handle);

	public static native void jni_Clear(long handle);
}

/*
 * Declares native functions for a link item that is reached through a long handle. The item's
 * name, foreign table, filter, link fields, primary keys and foreign keys are exchanged as strings
 * through getter and setter pairs. Its connection info is exchanged as a long. jni_New and
 * jni_Clone each return a long handle, jni_Reset acts on an existing handle, and jni_Delete takes
 * the handle to free.
 */
package com.torrerio.data;

class LinkItemNative {
	private LinkItemNative() {
		// 不允许创建该类的实例
	}

	public native static String jni_GetName(long jniHandle);

	public native static void jni_SetName(long jniHandle, String value);

	public native static String jni_GetForeignTable(long jniHandle);

	public native static void jni_SetForeignTable(long jniHandle, String value);

	public native static long jni_GetConnectionInfo(long jniHandle);

	public native static void jni_SetConnectionInfo(long jniHandle, long value);

	public native static String jni_GetLinkFilter(long jniHandle);

	public native static void jni_SetLinkFilter(long jniHandle, String value);

	public native static String jni_GetLinkFields(long jniHandle);

	public native static void jni_SetLinkFields(long jniHandle, String value);

	public native static String jni_GetPrimaryKeys(long jniHandle);

	public native static void jni_SetPrimaryKeys(long jniHandle, String value);

	public native static String jni_GetForeignKeys(long jniHandle);

	public native static void jni_SetForeignKeys(long jniHandle, String value);

	public native static long jni_New();

	public native static void jni_Delete(long jniHandle);

	public native static long jni_Clone(long jniHandle);

	public native static void jni_Reset(long jniHandle);
}

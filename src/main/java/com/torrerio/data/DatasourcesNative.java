/*
 * Declares the native entry points that Datasources calls. All of them except jni_FixDatasource
 * take the workspace handle, and a datasource is identified by its handle, its alias or its index
 * in that workspace's collection.
 */
package com.torrerio.data;

class DatasourcesNative {
	public static native long jni_Open(long workspaceHandle, long connectionInfoHandle, String[] errorMessage);

	public static native long jni_Create(long workspaceHandle, long connectionInfoHandle);

	public static native boolean jni_SetAlias(long workspaceHandle, String oldAlias, String newAlias);

	public static native int jni_IndexOf(long workspaceHandle, String alias);

	public static native int jni_GetCount(long workspaceHandle);

	/**
	 * Datasources sizes the array with jni_GetCount before this call.
	 */
	public static native void jni_GetDatasources(long workspaceHandle, long[] datasources);

	public static native boolean jni_Close(long workspaceHandle, int index);

	public static native boolean jni_Add(long workspaceHandle, long datasourceHandle);

	public static native boolean jni_FixDatasource(long connectionInfoHandle);
}

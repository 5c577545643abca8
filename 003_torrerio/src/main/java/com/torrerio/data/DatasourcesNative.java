/*
 * Static native entry points that Datasources calls, always passing the workspace handle first;
 * open and create return 0 on failure.
 */
package com.torrerio.data;

class DatasourcesNative {
    public native static long jni_Open(long wsHandle,long connInfoHandle);
    public native static long jni_Create(long wsHandle,long connInfoHandle);
    public native static boolean jni_SetAlias(long handle, String oldAlias, String newAlias);
	public native static int jni_IndexOf(long handle, String alias);
	public native static int jni_GetCount(long handle);
	/**
	 * Fills the caller's array, which reset sizes from jni_GetCount first.
	 */
	public native static void jni_GetDatasources(long handle, long[] datasources);
	public native static boolean jni_Close(long wsHandle, int index);
}

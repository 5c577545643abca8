/*
 * Static native functions for a selection object addressed by a long handle, created by jni_New
 * and released by jni_Delete. Related objects such as the dataset, style and recordset also pass
 * in and out as long handles.
 */
package com.torrerio.mapping;

class SelectionNative {
	/**
	 * The private constructor keeps this holder of static natives from being instantiated.
	 */
	private SelectionNative() {

	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	public static native long jni_GetDataset(long handle);

	public static native void jni_SetDataset(long handle, long value);

	public static native int jni_GetItem(long handle, int index);

	public static native long jni_GetStyle(long handle);

	public static native void jni_SetStyle(long handle, long value);

	public static native int jni_Add(long handle, int item);

	public static native int jni_AddRange(long handle, int[] values);

	public static native boolean jni_Remove(long handle, int item);

	public static native int jni_RemoveRange(long handle, int start, int count);

	public static native void jni_Clear(long handle);

	public static native boolean jni_FromRecordset(long handle, long recordset);

	public static native long jni_ToRecordset(long handle, boolean isCopy);

	public static native long jni_Clone(long handle);

	public static native int jni_IndexOf(long handle, int item);

	public static native boolean jni_IsUseDefaultStyle(long handle);

	public static native void jni_SetUseDefaultStyle(long handle, boolean value);

	/**
	 * The option and value are passed straight to native as a plain int and boolean, with no check
	 * on the Java side.
	 */
	public static native void jni_SetStyleOptions(long handle,int option,boolean value);

	public static native boolean jni_GetStyleOptions(long handle,int option);

}

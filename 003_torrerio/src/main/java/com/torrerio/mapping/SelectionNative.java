/*
 * Declares static native entry points for an object held in native memory, with no state of its
 * own; its private constructor keeps the class from being created. jni_New takes no arguments and
 * returns a long handle, and every other method takes such a handle as its first argument,
 * including jni_Delete.
 */
package com.torrerio.mapping;

class SelectionNative
{
	private SelectionNative()
	{
		;
	}
	public native static long jni_New();
	public native static void jni_Delete(long handle);

	public native static int jni_GetCount(long handle);
	public native static long jni_GetDataset(long handle);
	public native static void jni_SetDataset(long handle, long value);
	public native static int jni_GetItem(long handle, int index);
	public native static long jni_GetStyle(long handle);
	public native static void jni_SetStyle(long handle, long value);

	public native static int jni_Add(long handle, int value);
	public native static int jni_AddRange(long handle, int[] value);
	public native static boolean jni_Remove(long handle, int value);
	public native static int jni_RemoveRange(long handle, int value, int count);
	public native static void jni_Clear(long handle);
	public native static boolean jni_FromRecordset(long handle, long value);
	public native static long jni_ToRecordset(long handle, boolean value);

	public native static long jni_Clone(long handle);

	public native static int jni_IndexOf(long handle, int value);
}

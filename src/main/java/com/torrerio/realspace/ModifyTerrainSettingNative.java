/*
 * Static native entry points used by ModifyTerrainSetting. Each takes the list's handle first, and
 * index-based calls use zero-based indices. jni_Add also takes the item's handle and returns the
 * new entry's index.
 */
package com.torrerio.realspace;

public class ModifyTerrainSettingNative
{
	public static native int jni_Add(long handle, long itemHandle, String tag);
	public static native void jni_Clear(long handle);	
	public static native long jni_Get(long handle, int index);
	public static native String jni_GetTag(long handle, int index);
	public static native int jni_IndexOf(long handle, String tag);
	public static native boolean jni_Remove(long handle, int index);
	public static native boolean jni_SetTag(long handle, int index, String tag);	
	public static native int jni_Count(long handle);		
}

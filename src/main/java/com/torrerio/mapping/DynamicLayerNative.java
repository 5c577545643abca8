/*
 * Declares the static native calls behind a dynamic layer: jni_New's result is stored as the
 * layer's handle, jni_Delete receives it on dispose, and every other call takes it first.
 * Geometries cross as their own native handles, addressed by string tag or by integer index.
 */
package com.torrerio.mapping;

class DynamicLayerNative {
	
	private DynamicLayerNative(){
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	/**
	 * Called when a Java wrapper is built around an existing handle, right after that handle is
	 * stored.
	 */
	public static native void jni_Reset(long handle);

	public static native int jni_GetCount(long handle);
	
	public static native boolean jni_GetIsVisible(long handle);

	public static native void jni_SetIsVisible(long handle, boolean visible);

	public static native boolean jni_GetIsSymbolScalable(long handle);
	
	public static native void jni_SetIsSymbolScalable(long handle, boolean isSymbolScalable);

	public static native double jni_GetSymbolScale(long handle);
	
	public static native void jni_SetSymbolScale(long handle, double symbolScale);

	public static native boolean jni_GetIsAntialias(long handle);

	public static native void jni_SetAntialias(long handle, boolean isAntialias);

	public static native int jni_HitTest(long handle, double x, double y, double tolerance);

	public static native boolean jni_Add(long handle, long geometryHandle, String tag);
	
	public static native boolean jni_Remove(long handle, String tag);
	
	public static native long jni_Get(long handle, String tag);
	
	public static native boolean jni_Set(long handle, String tag, long geometryHandle);

	public static native String jni_GetTag(long handle, int index);

	public static native boolean jni_SetTag(long handle, int index, String tag);

	public static native int jni_IndexOf(long handle, String tag);
	
	/**
	 * Overload chosen by argument type: a long here is a geometry handle, while the String form
	 * above looks up a tag.
	 */
	public static native int jni_IndexOf(long handle, long geometryHandle);
	
	public static native void jni_Clear(long handle);
	
	public static native boolean jni_IsAvailableTag(long handle, String tag);
	
	public static native String jni_FindAvailableTag(long handle, String tag);
	
	public static native boolean jni_Contains(long handle, long geometryHandle);

}

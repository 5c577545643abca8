/*
 * Static JNI entry points for a native screen layer. The class cannot be instantiated, and every
 * method takes the layer's handle as its first argument. ScreenLayer checks for a nonzero handle
 * before most calls and, for index-based calls, first checks bounds against jni_GetCount.
 * Geometries cross the boundary as long native handles, not objects: jni_Add and jni_Set take one,
 * and jni_Get returns one. The JVM binds each method to native code on its first call and throws
 * UnsatisfiedLinkError if no loaded library supplies it.
 */
package com.torrerio.mapping;

class ScreenLayerNative {

	private ScreenLayerNative() {
	}

	public static native int jni_GetCount(long handle);

	public static native boolean jni_GetIsVisible(long handle);

	public static native void jni_SetIsVisible(long handle, boolean value);

	public static native boolean jni_GetIsEditable(long handle);

	public static native void jni_SetIsEditable(long handle, boolean value);

	public static native boolean jni_GetIsSelectable(long handle);

	public static native void jni_SetIsSelectable(long handle, boolean value);

	public static native boolean jni_GetIsSnapable(long handle);

	public static native void jni_SetIsSnapable(long handle, boolean value);

	public static native boolean jni_GetIsSymbolScalable(long handle);

	public static native void jni_SetIsSymbolScalable(long handle, boolean value);

	public static native double jni_GetSymbolScale(long handle);

	public static native void jni_SetSymbolScale(long handle, double value);

	public static native boolean jni_GetIsAntialias(long handle);

	public static native void jni_SetAntialias(long handle, boolean value);

	/**
	 * ScreenLayer.add treats a return of -1 from this as failure and fires no event then.
	 */
	public static native int jni_Add(long handle, long nativeGeometryHandle,
			String tag);

	public static native boolean jni_Delete(long handle, int index);

	/**
	 * ScreenLayer.get treats a returned 0 as no geometry and hands back null.
	 */
	public static native long jni_Get(long handle, int index);

	public static native boolean jni_Set(long handle, int index,
			long nativeGeometryHandle);

	public static native String jni_GetTag(long handle, int index);

	public static native boolean jni_SetTag(long handle, int index, String tag);

	public static native int jni_IndexOf(long handle, String tag);

	public static native void jni_Clear(long handle);

	public static native int jni_HitTest(long handle, double x, double y,
			double tolerance);

	public static native void jni_fefresh(long handle);

	public static native void jni_Reset(long handle);

	public static native boolean jni_SetEditBulk(long handle, boolean value);

	public static native boolean jni_FlushBulkEdit(long handle);

	public static native boolean jni_CancleBulkOperated(long handle);
}

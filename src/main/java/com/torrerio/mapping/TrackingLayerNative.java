/*
 * Declares the native calls behind TrackingLayer, each static and taking the native layer handle
 * first, so no Java-side state lives here. TrackingLayer checks that its handle is nonzero and
 * validates indexes, tags and values before calling in. It also holds the map's lock around the
 * add, delete, set, setTag and clear calls.
 */
package com.torrerio.mapping;

class TrackingLayerNative {

	private TrackingLayerNative() {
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
	 * TrackingLayer turns a null tag into an empty string before this call and returns the index
	 * given back.
	 */
	public static native int jni_Add(long handle, long geometryHandle,
			String tag);

	public static native boolean jni_Delete(long handle, int index);

	/**
	 * TrackingLayer wraps a nonzero result as a disposable Geometry on the map's workspace; a
	 * result of 0 yields null.
	 */
	public static native long jni_Get(long handle, int index);

	public static native boolean jni_Set(long handle, int index,
			long geometryHandle);

	public static native String jni_GetTag(long handle, int index);

	public static native boolean jni_SetTag(long handle, int index, String tag);

	public static native int jni_IndexOf(long handle, String tag);
	
	public static native void jni_Clear(long handle);

	public static native int jni_HitTest(long handle, double x, double y,
			double tolerance);

	public static native void jni_fefresh(long handle);
	
	/**
	 * Invoked from the TrackingLayer constructor right after the handle is set.
	 */
	public static native void jni_Reset(long handle);
	
	public static native boolean jni_SetEditBulk(long handle, boolean value);
	
	public static native boolean jni_FlushBulkEdit(long handle);
	
	/**
	 * Both cancelBulkOperated and the deprecated cancleBulkOperated reach this call.
	 */
	public static native boolean jni_CancleBulkOperated(long handle);
}

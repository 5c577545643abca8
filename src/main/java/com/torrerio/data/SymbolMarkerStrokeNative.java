/*
 * Static native entry points that SymbolMarkerStroke calls with its handle to create, delete, read
 * and change a native stroke; the private constructor prevents instances.
 */
package com.torrerio.data;

class SymbolMarkerStrokeNative {
	private SymbolMarkerStrokeNative() {
	}

	public static native long jni_New();

	public static native int jni_GetType(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * getMaterial wraps the returned handle with InternalMaterial.createInstance.
	 */
	public static native long jni_GetMaterial(long handle);

	/**
	 * SymbolMarkerStroke.setMaterial ignores the long this returns.
	 */
	public static native long jni_SetMaterial(long handle, long value);

	public static native boolean jni_IsFillColorFixed(long handle);

	public static native void jni_SetFillColorFixed(long handle,
			boolean fillColorFixed);

	public static native boolean jni_IsLineColorFixed(long handle);

	public static native void jni_SetLineColorFixed(long handle,
			boolean lineColorFixed);

	public static native double jni_GetTilingU(long handle);

	public static native void jni_SetTilingU(long handle, double value);

	public static native double jni_GetTilingV(long handle);

	public static native void jni_SetTilingV(long handle, double value);
}

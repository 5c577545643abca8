/*
 * Declares the JNI functions behind the fill symbol: creating, cloning and freeing it, managing
 * its fill bases by index, drawing into a native image, saving a tiling image and setting a solid
 * color. Each one takes the fill handle first, except jni_New and jni_CreateSolidSymbolFill, which
 * return a new handle.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native fill symbol.
 */
final class SymbolFillNative {
	private SymbolFillNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	public static native long jni_Get(long handle, int index);

	public static native long jni_Add(long handle, long fillBaseHandle);

	public static native long jni_Insert(long handle, int index, long fillBaseHandle);

	public static native boolean jni_Remove(long handle, int index);

	public static native boolean jni_Draw(long handle, long imageHandle, long geometryHandle, long libraryHandle);

	/**
	 * Takes the points as two arrays, x values and y values at the same index, in place of a
	 * geometry handle.
	 */
	public static native boolean jni_Draw2(long handle, long imageHandle, double[] xs, double[] ys, long styleHandle, long libraryHandle);

	public static native boolean jni_SaveTilingImage(long handle, String filePathName, long libraryHandle, int index, int foreColor, int backColor);

	public static native long jni_CreateSolidSymbolFill(int foreColor);

	public static native boolean jni_IsSolid(long handle);

	public static native int jni_GetSolidColor(long handle);

	public static native void jni_SetSolidColor(long handle, int color);
}

package com.torrerio.data;

/**
 * JNI entry points of the native color list (colors as ARGB integers).
 */
final class ColorsNative {
	private ColorsNative() {
	}

	public static native long jni_New();

	/**
	 * The Colors copy constructor uses this and owns the returned handle.
	 */
	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	/**
	 * Returns the color as an ARGB int.
	 */
	public static native int jni_GetItem(long handle, int index);

	/** Appends the color; returns its index. */
	public static native int jni_Add(long handle, int argb);

	public static native void jni_Clear(long handle);
}

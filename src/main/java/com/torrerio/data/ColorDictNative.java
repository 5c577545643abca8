package com.torrerio.data;

/**
 * JNI entry points of the native color dictionary (a sorted map from key values to colors).
 */
final class ColorDictNative {
	private ColorDictNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	/** Writes the key of item index into key[0] and its RGB color into color[0]. */
	public static native void jni_GetItem(long handle, int index, double[] key, int[] color);

	/**
	 * ColorDictionary calls this before jni_GetColor and jni_Remove, and turns a missing key into
	 * an exception.
	 */
	public static native boolean jni_IsExist(long handle, double key);

	/**
	 * Returns an ARGB int; ColorDictionary keeps its alpha byte.
	 */
	public static native int jni_GetColor(long handle, double key);

	public static native void jni_SetColor(long handle, double key, int color);

	public static native void jni_Add(long handle, double key, int color);

	public static native void jni_Remove(long handle, double key);

	public static native void jni_Clear(long handle);
}

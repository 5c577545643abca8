/*
 * Static native calls on a 3D theme handle. They give its type as an int, load and save it as XML,
 * read and write key-value memory data, and delete it. The memory data calls pass keys and values
 * as two separate string arrays.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Theme3D; the engine implements them.
 */
class Theme3DNative {
	private Theme3DNative() {
	}

	public static native int jni_GetType(long handle);

	public static native boolean jni_FromXML(long handle, String xml, int arg2);

	public static native String jni_ToXML(long handle, int arg1);

	public static native int jni_GetMemoryDataCount(long handle);

	public static native void jni_GetMemoryData(long handle, String[] keys, String[] values);

	public static native void jni_SetMemoryData(long handle, String[] keys, String[] values);

	public static native void jni_Delete(long handle);
}

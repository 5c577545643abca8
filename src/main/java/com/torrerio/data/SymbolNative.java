/*
 * Static native declarations for a symbol's name, ID, type and three-dimensional flag, each taking
 * the symbol's native handle as its first argument.
 */
package com.torrerio.data;

class SymbolNative {
	public static native void jni_setName(long handle, String name);

	public static native String jni_getName(long handle);

	public static native void jni_setID(long handle, long lowId, long highId,
			int type);

	public static native int jni_getID(long handle);

	public static native int jni_GetType(long handle);

	public static native boolean jni_Is3D(long handle);

	public static native long createInstance(long handle);

	public static native void jni_setID1(long handle, int id);
}

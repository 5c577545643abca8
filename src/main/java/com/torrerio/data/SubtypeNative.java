/*
 * Declares the JNI functions that Subtype calls. Each one takes the native handle made by jni_New,
 * which stays valid until jni_Delete frees it; Subtype clears its handle right after that call.
 */
package com.torrerio.data;

/**
 * JNI entry points of Subtype; each takes the native subtype handle first.
 */
class SubtypeNative {

	private SubtypeNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native long jni_GetCode(long handle);

	public static native void jni_SetCode(long handle, long code);

	public static native void jni_SetName(long handle, String name);

	public static native String[] jni_GetFieldNames(long handle);

	public static native String jni_GetDomain(long handle, String fieldName);

	public static native void jni_SetDomain(long handle, String fieldName, String domainName);

	public static native void jni_SetDefaultValue(long handle, String fieldName, String value);
}

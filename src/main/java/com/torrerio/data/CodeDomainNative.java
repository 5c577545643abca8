/*
 * Declares static native methods of a native code domain: creating one, empty or with an id, name,
 * description, field type and first codes, then reading, adding, appending, replacing and removing
 * its codes by index.
 */
package com.torrerio.data;

/**
 * JNI entry points of CodeDomain; each takes the native object handle first, where it has one.
 */
class CodeDomainNative {

	private CodeDomainNative() {
	}

	public static native long jni_New();

	public static native long jni_New3(int id, String name, String description, int fieldType);

	/**
	 * handles holds native code handles, so several codes go over in one call, as jni_Append also
	 * does.
	 */
	public static native long jni_New2(int id, String name, String description, int fieldType, long[] handles);

	public static native long[] jni_GetCodeInfos(long handle);

	public static native long jni_Get(long handle, int index);

	public static native boolean jni_Add(long handle, long codeInfoHandle);

	public static native void jni_Append(long handle, long[] handles);

	public static native boolean jni_Set(long handle, int index, long codeInfoHandle);

	public static native void jni_Remove(long handle, int index);

	public static native void jni_RemoveAll(long handle);

}

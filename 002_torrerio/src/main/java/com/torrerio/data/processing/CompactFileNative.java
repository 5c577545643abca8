/*
 * Static native bindings for compact files; the private constructor prevents instantiation, and
 * every call except jni_New takes the handle that jni_New returned.
 */
package com.torrerio.data.processing;

/* package */class CompactFileNative {
	private CompactFileNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_Create(long handle, String strName, int nVersion, int nMode, String strDesc);

	public static native int jni_Open(long handle, String strName, String strTmpName, int fileOpenmode);

	public static native boolean jni_Close(long handle);

	public static native int jni_SetAt(long handle, int x, int y, byte[] abyBuf);

	public static native byte[] jni_GetAt(long handle, int x, int y);
}

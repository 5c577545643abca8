/*
 * Declares the static native entry points behind CompactFile; every call after jni_New takes the
 * handle jni_New returned as its first argument, and the private constructor prevents instances.
 */
package com.torrerio.data.processing;

class CompactFileNative {

	private CompactFileNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_Create(long handle, String fileName, int mmaxRowID, int maxColID,
	        String tileHeader);

	public static native int jni_Open(long handle, String fileName, String tileHeader);

	public static native boolean jni_Close(long handle);

	public static native int jni_SetAt(long handle, int tileHRowID, int tileVColID, byte[] bs);

	public static native byte[] jni_GetAt(long handle, int tileHRowID, int tileVColID);
}

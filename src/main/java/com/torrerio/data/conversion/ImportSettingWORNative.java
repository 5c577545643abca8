/*
 * Declares static native methods on a native object reached through a long handle. jni_New creates
 * the handle and jni_Delete takes it, and every other method takes it as its first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingWORNative {

	public static native long jni_New();

	public static native void jni_Delete(long handle);
	
	/**
	 * The second argument is the handle of a separate native object.
	 */
	public static native void jni_setWsInfo(long handle,long nativeHandle);
	
	public static native String[] jni_GetDataInfosDatasetNames(long handle);
	
	public static native String[] jni_GetDataInfosMapNames(long handle);
	
    public static native long jni_CloneWorkspaceConnectionInfo(long handle);
	 
	public static native void jni_SetImportEmptyDT(long handle, boolean bImportEmptyDT);
	
	public static native boolean jni_IsImportEmptyDT(long handle);
}

/*
 * Declares static native calls for an SCV import setting reached through a long handle that
 * jni_New or jni_Clone yields and jni_Delete releases.
 */
package com.torrerio.data.conversion;

class ImportSettingSCVNative {
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native long jni_Clone(long handle);

	public static native boolean jni_IsImportingAsCAD(long handle);

	public static native void jni_SetImportingAsCAD(long handle, boolean isImportingAsCAD);

	/**
	 * The returned long is itself a native handle, of the kind jni_SetTargetDataInfos accepts.
	 */
	public static native long jni_GetTargetDataInfos(long handle, String prjPath);

	public static native long jni_GetTargetDataInfos2(long handle, String prjFilePath, int inheritedDataInfoIndex,
			long targetDataInfos);

	public static native void jni_SetTargetDataInfos(long handle, long targetDataInfos);

}

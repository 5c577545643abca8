/*
 * Backs ImportDataInfos: group names first, then each group's layers by index, and jni_Delete on
 * dispose.
 */
package com.torrerio.data.conversion;

/**
 * Native entry points of ImportDataInfos.
 */
class ImportDataInfosNative {
	private ImportDataInfosNative() {
	}

	public static native String[] jni_GetGroupNames(long handle);

	public static native String[] jni_GetGroupLayers(long handle, int index);

	public static native void jni_Delete(long handle);
}

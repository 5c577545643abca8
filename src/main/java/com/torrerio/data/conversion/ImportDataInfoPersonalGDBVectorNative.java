/*
 * Static JNI entry points for personal geodatabase import info, each taking the native handle of
 * the info object.
 */
package com.torrerio.data.conversion;

class ImportDataInfoPersonalGDBVectorNative {
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native void jni_SetTargetFieldInfos(long handle,
			long handle_fieldInfos);

}

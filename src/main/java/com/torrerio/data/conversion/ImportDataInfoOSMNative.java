/*
 * Static JNI entry points for OSM import information: dataset type, record count, and setting
 * target field infos from a handle.
 */
package com.torrerio.data.conversion;

/**
 * Native methods for OSM import information.
 */
class ImportDataInfoOSMNative {
	
	public static native int jni_GetDatasetType(long objectPointer);

	public static native int jni_GetRecordCount(long objectPointer);
	
	public static native void jni_SetTargetFieldInfos(long ObjectPointer,long  fieldinfoshandle);

}

/*
 * Declares static native methods on a long handle to a native object; target field data is set
 * only through a single long.
 */
package com.torrerio.data.conversion;

class ImportDataInfoDBFNative {
	
    public static native int jni_GetDatasetType(long handle);
	
    public static native int jni_GetRecordCount(long handle);
    
    public static native int jni_GetFieldCount(long handle);
	
    public static native void jni_GetSourceFieldInfos(long handle, long[]infoArray);
	
    public static native void jni_SetTargetFieldInfos(long handle,long infos);
}

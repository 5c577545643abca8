/*
 * Declares static native methods, each taking a long handle to a native object; calls fail with
 * UnsatisfiedLinkError unless the implementing library was loaded first.
 */
package com.torrerio.data.conversion;

class ImportDataInfoCSVNative {
	
    public static native int jni_GetDatasetType(long handle);
	
    public static native void jni_SetDatasetType(long handle, int value);
	
    public static native int jni_GetRecordCount(long handle);
	
    public static native int jni_GetFieldCount(long handle);
	
    /**
     * Fills the caller-allocated infoArray instead of returning a value.
     */
    public static native void jni_GetSourceFieldInfos(long handle, long[] infoArray);
	
    public static native void jni_SetTargetFieldInfos(long handle,long infos);
    
    public static native void jni_SetTargetFieldInfos2(long handle,int [] startIndex,int [] endIndex,String[] fieldNames,int [] IDs,int [] FieldCounts);
}

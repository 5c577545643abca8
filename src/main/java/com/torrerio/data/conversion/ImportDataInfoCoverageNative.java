/*
 * Declares static native methods on a long handle to a native object, reading counts and source
 * field data and setting target field data.
 */
package com.torrerio.data.conversion;

class ImportDataInfoCoverageNative {
	
    public static native int jni_GetDatasetType(long handle);
	
    public static native int jni_GetRecordCount(long handle);
    
    public static native int jni_GetFieldCount(long handle);
	
    public static native void jni_GetSourceFieldInfos(long handle, long[]infoArray);
	
    public static native void jni_SetTargetFieldInfos(long handle,long infos);
    
    /**
     * Takes five arrays instead of one long.
     */
    public static native void jni_SetTargetFieldInfos2(long handle,int [] startIndex,int [] endIndex,String[] fieldNames,int [] IDs,int [] FieldCounts);
    
    

}

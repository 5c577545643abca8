/*
 * Declares the native functions that DynamicSegmentManager calls. Each one takes raw long handles
 * taken from Java wrappers, together with IDs, field values or an out-array. The private
 * constructor prevents instances.
 */
package com.torrerio.data;

class DynamicSegmentManagerNative {
    
    private DynamicSegmentManagerNative() {
        
    }

    /**
     * The caller allocates infoHandles at the length that jni_GetCount returned, and reads one
     * info handle from each slot after this call.
     */
    public static native void jni_GetDynamicSegmentInfos(long datasetHandle, long datasourceHandle, long[] infoHandles);

    public static native boolean jni_RemoveDynamicSegmentInfos(long datasetHandle, long datasourceHandle);

    public static native void jni_GetAllDynamicSegmentInfos(long datasourceHandle, long[] infoHandles);

    public static native boolean jni_RemoveAllDynamicSegmentInfos(long datasourceHandle);

    /**
     * The count for a single dataset; jni_GetAllCount below gives the count for the whole
     * datasource.
     */
    public static native int jni_GetCount(long datasetHandle, long datasourceHandle);

    public static native int jni_GetAllCount(long datasourceHandle);

    /**
     * DynamicSegmentManager calls this entry for INT16, INT32 and INT64 fields, passing the value
     * widened to long.
     */
    public static native boolean jni_ProcessDynamicActions(long datasourceHandle, int nIdxObj, long eventTableHandle, long fieldInfoHandle, long fieldValue);

    /**
     * Receives the new value as text, for CHAR, TEXT and WTEXT fields.
     */
    public static native boolean jni_ProcessDynamicModifyActions1(long datasourceHandle, int nIdxObj, long eventTableHandle, long fieldInfoHandle, String fieldValue);

    /**
     * Receives the new value as a double, for SINGLE and DOUBLE fields.
     */
    public static native boolean jni_ProcessDynamicModifyActions2(long datasourceHandle, int nIdxObj, long eventTableHandle, long fieldInfoHandle, double fieldValue);

    public static native boolean jni_ProcessDynamicAddActions(long tabularDatasetHandle, int nID);

    /**
     * Receives the record IDs to delete as one array.
     */
    public static native boolean jni_ProcessDynamicDeleteActions(long tabularDatasetHandle, int[] arrIDs);
}

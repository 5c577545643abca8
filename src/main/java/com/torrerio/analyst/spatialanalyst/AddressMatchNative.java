/*
 * Static native entry points for AddressMatch: jni_New and jni_Delete manage the matcher, jni_Load
 * and jni_Match take dataset handles, and jni_GetDatasetLayerIDs supplies the IDs used to map hits
 * back to datasets.
 */
package com.torrerio.analyst.spatialanalyst;

class AddressMatchNative {
    private AddressMatchNative()
    {
    }

    public static native long jni_New();


    public static native void jni_Delete(long nativeObj);


    public static native boolean jni_Load(long nativeObj, long[] datasetList, String[] fieldList, String sDictionary);


    public static native long jni_Match(long nativeObj, String sAddress, long[] datasetHandles, int nRetrunMaxNum);


    public static native int jni_GetDatasetLayerID(long nativeObj, long datasetHandle);
    
    
    public static native int[] jni_GetDatasetLayerIDs(long nativeObj, long datasetHandle);
}

/*
 * Declares static native entry points for a native object identified by a long handle. Through
 * them callers read and set a tolerance, fetch error and dirty-region handles, and manage two
 * indexed lists: validating items and relation items. Every method takes that handle first, and
 * dataset arguments are passed as long handles.
 */
package com.torrerio.data;

/**
 * DatasetTopologyNative 类的内部实现
 */
class DatasetTopologyNative {
    /**
     * Private, so the class is used only through its static methods.
     */
    private DatasetTopologyNative() {
        // 不做实现
    }

    public static final native double jni_GetTolerance(long handle);

    public static final native void jni_SetTolerance(long handle, double value);

    public static final native long jni_GetErrorPointDataset(long handle);

    public static final native long jni_GetErrorLineDataset(long handle);

    public static final native long jni_GetErrorRegionDataset(long handle);

    public static final native long jni_GetDirtyRegion(long handle);

    public static final native int jni_GetValidatingItemCount(long handle);

    /**
     * Source and validating datasets go in as native handles with an int rule code; the int result
     * comes from native code.
     */
    public static final native int jni_AddValidatingItem(long handle, long sourceDatasetHandle, long validatingDatasetHandle,
            int rule);

	public static final native boolean jni_RemoveValidatingItemAt(long handle, int index);

    public static final native void jni_ClearValidatingItem(long handle);

	public static final native void jni_SetValidatingItem(long handle,int index,long sourceHandle,long validatingHandle,int rule);

	/**
	 * The caller supplies a String array for the native side to fill; the int result is returned
	 * separately.
	 */
	public static final native int jni_GetValidatingItem(long handle, int index, String[] names);

    public static final native int jni_GetRelationItemsCount(long handle);

    /**
     * The precision order given here can later be read or changed by index with
     * jni_GetPrecisionOrder and jni_SetPrecisionOrder.
     */
    public static final native boolean jni_AddRelationItem(long handle, long datasetHandle, int precisionOrder);

    public static final native boolean jni_RemoveRelationItem(long handle, int index);

    public static final native void jni_ClearRelationItem(long handle);

    /**
     * Returns a String for the relation item at index, not a long handle like the other dataset
     * getters.
     */
    public static final native String jni_GetDatasetVector(long handle, int index);

	public static final native int jni_GetPrecisionOrder(long handle, int index);

	public static final native void jni_SetPrecisionOrder(long handle, int index, int intValue);
	
}

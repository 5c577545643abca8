/*
 * Declares the JNI entry points of the native address-matching engine as static methods on a class
 * that cannot be instantiated. Engine handles are plain long values: jni_New creates one and
 * jni_Delete frees it. The other engine calls that AddressMatch uses take that handle as their
 * first argument, together with the handles of DatasetVector and GeoRegion objects.
 */
package com.torrerio.analyst.addressmatching;

class AddressMatchNative {

    private AddressMatchNative() {
    }

    /**
     * Returns the handle that AddressMatch stores; the Java side treats zero as disposed.
     */
    public static native long jni_New();

    public static native long jni_New1(String indexDirectory);

    public static native long jni_New(String searchDirectory);

    /**
     * Called from AddressMatch.dispose(), which then zeroes its handle so the call is not
     * repeated.
     */
    public static native void jni_Delete(long handle);

    public static native void jni_Delete1(long handle);

    /**
     * Returns true on success; AddressMatch sets its loaded state from this value alone.
     */
    public static native boolean jni_Load(long handle, long[] datasetHandles, String[] fields, String dictionaryFile);

    public static native boolean jni_Load1(long handle, long[] datasetHandles, String[] fields, double[] values, String dictionaryFile);

    public static native boolean jni_Load2(long[] datasetHandles, String[] fields, String dictionaryFile, String loadDirectory);

    public static native boolean jni_Load3(long[] datasetHandles, String[] fieldsIndex, String[] fieldsSave, String dictionaryFile, String loadDirectory, String topGroupField, String secondaryGroupField, String lowestGroupField, double binDistance, boolean loadPoint);

    public static native boolean jni_Load4(long[] datasetHandles, String[] fieldsIndex, String[] fieldsSave, String dictionaryFile, String loadDirectory, boolean loadPoint);

    public static native boolean jni_IsValidTopGroupName(long handle, String name);

    public static native boolean jni_IsValidSecondaryGroupName(long handle, String name);

    public static native boolean jni_IsValidLowestGroupName(long handle, String name);

    /**
     * Returns a result-set handle, or zero, which AddressMatch turns into a null result;
     * regionHandle is zero when there is no search region.
     */
    public static native long jni_Match(long handle, String address, long[] datasetHandles, int resultCount, long regionHandle, boolean isLocationReturn, boolean isAddressSegmented);

    public static native long jni_Match1(long handle, String address, String city, int resultCount);

    public static native int jni_Match2(long handle, String address, int maxResultCount, String topGroupName, String secondaryGroupName, String lowestGroupName, boolean isLocationReturn, boolean isAddressSegmented);

    public static native int jni_Match3(long handle, int maxResultCount, long geometryHandle, double distance);

    public static native long jni_GetMatchResults(long handle, int start, int count);

    public static native int jni_GetDatasetLayerID(long handle, long datasetHandle);

    /**
     * Returns the layer IDs of one dataset, or null; AddressMatch uses them as keys that map
     * result dataset indexes back to datasets.
     */
    public static native int[] jni_GetDatasetLayerIDs(long handle, long datasetHandle);

    /**
     * Used by AddressMatch.segmentAddress, which does not require a prior load.
     */
    public static native String jni_SegmentAddress(long handle, String address);

    public static native long jni_EngNew();

    public static native void jni_EngDelete(long handle);

    public static native boolean jni_BuildDicTree(long handle, long firstHandle, long secondHandle, String[] fields, String firstText, String secondText, String thirdText, String fourthText, int firstCount, double firstValue, double secondValue, int secondCount);

    public static native boolean jni_EngMatch(long handle, long targetHandle, String firstText, String secondText);

    public static native long jni_EngMatchBatch(long handle, long firstHandle, long secondHandle, String firstText, String secondText, String thirdText);

    public static native boolean jni_EngReCode(long handle, long targetHandle, double value);

    public static native long jni_EngPntCount(long handle);

    public static native void jni_EngPntLoc(long handle, int index, String[] texts, long[] ids, double[] values);

    public static native boolean jni_GetPrjCoordSys(long handle, long prjCoordSysHandle);
}

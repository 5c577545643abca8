/*
 * Declares static native entry points for a DXF import setting that lives outside the Java heap.
 * jni_New yields a long handle and jni_Clone derives another from an existing one. Every other
 * method takes that handle as its first argument. The class keeps no state of its own, so callers
 * hold each handle until they pass it to jni_Delete.
 */
package com.torrerio.data.conversion;

/**
 * No fields and no constructor are declared, so the handle argument is the only link between a
 * Java caller and the native setting.
 */
class ImportSettingDXFNative {

    public native static long jni_New();

    public native static long jni_Clone(long handle);

    public native static void jni_Delete(long handle);

    public native static boolean jni_IsImportingAsCAD(long handle);

    public native static void jni_SetImportingAsCAD(long handle, boolean value);

    /**
     * Returns the spatial index as a raw long rather than a Java object; jni_SetSpatialIndex takes
     * the same kind of value as nativeSpatialIndex.
     */
    public native static long jni_GetSpatialIndex(long handle);

    public native static void jni_SetSpatialIndex(long handle, long nativeSpatialIndex);

    public native static boolean jni_IsImportingBlockAsPoint(long handle);

    public native static void jni_SetImportingBlockAsPoint(long handle, boolean value);

    public native static boolean jni_IsLWPLineWidthIgnored(long handle);

    public native static void jni_SetIsLWPLineWidthIgnored(long handle, boolean value);
    
    public native static boolean jni_IsBlockAttributeIgnored(long handle);

    public native static void jni_SetIsBlockAttributeIgnored(long handle, boolean value);

    public native static int jni_GetCurveSegment(long handle);

    public native static void jni_SetCurveSegment(long handle, int value);

    public native static boolean jni_IsImportingExternalData(long handle);

    public native static void jni_SetImportingExternalData(long handle, boolean value);

    public native static boolean jni_IsImportingByLayer(long handle);

    public native static void jni_SetImportingByLayer(long handle, boolean value);

    /**
     * Takes the source type as a string and returns a long, so the result is another native value
     * the caller must wrap or pass on.
     */
    public native static long jni_GetTargetDataInfos(long handle, String sourceType);

    /**
     * Adds a dataInfoType code and an existing dataInfos long to the sourceType lookup.
     */
    public native static long jni_GetTargetDataInfos2(long handle, String sourceType, int dataInfoType, long dataInfos);

    public native static void jni_SetTargetDataInfos(long handle, long importSource);

    public native static boolean jni_IsImportingInvisibleLayer(long handle);

    public native static void jni_SetImportingInvisibleLayer(long handle, boolean value);

    public native static boolean jni_IsImportingAs3D(long handle);

    public native static void jni_SetImportingAs3D(long handle, boolean value);

    public native static String jni_GetStyleMapFilePath(long handle);

    public native static void jni_SetStyleMapFilePath(long handle, String path);

    public native static boolean jni_IsKeepingParametricPart(long handle);

    public native static void jni_SetKeepingParametricPart(long handle, boolean value);

    public native static boolean jni_IsImportingXRecord(long handle);

    /**
     * Unlike the other setters, this one returns a boolean that callers can read.
     */
    public native static boolean jni_SetImportingXRecord(long handle, boolean value);

    public native static void jni_SetImportEmptyDT(long handle, boolean bImportEmptyDT);

    public native static boolean jni_IsImportEmptyDT(long handle);

    /**
     * Sends all SHX paths at once as a String array; no matching getter is declared.
     */
    public native static void jni_SetShxPaths(long handle, String[] filePaths);
}

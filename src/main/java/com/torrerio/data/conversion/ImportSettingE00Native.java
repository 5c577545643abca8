/*
 * Declares static native entry points for an E00 import setting, a smaller set than the DXF one:
 * creation, cloning and deletion by long handle, plus CAD, attribute, spatial index and target
 * data accessors that each take the handle first.
 */
package com.torrerio.data.conversion;

class ImportSettingE00Native {
    /**
     * The private constructor blocks instances, so only the static methods are used.
     */
    private ImportSettingE00Native(){}
    public native static long jni_New();
    public native static long jni_Clone(long handle);
    public native static void jni_Delete(long handle);

    public native static boolean jni_IsImportingAsCAD(long handle);
    public native static void jni_SetImportingAsCAD(long handle, boolean value);

    public native static boolean jni_IsAttributeIgnored(long handle);
    public native static void jni_SetAttributeIgnored(long handle, boolean value);

    public native static long jni_GetSpatialIndex(long handle);
    public native static void jni_SetSpatialIndex(long handle, long nativeSpatialIndex);

    public native static long jni_GetTargetDataInfos(long handle, String sourceType);
    public native static long jni_GetTargetDataInfos2(long handle, String sourceType, int dataInfoType, long dataInfos);
    public native static void jni_SetTargetDataInfos(long handle, long importSource);
}

/*
 * Static JNI entry points for an import setting; each method but jni_New takes the long handle
 * produced by jni_New or jni_Clone, which is later passed to jni_Delete.
 */
package com.torrerio.data.conversion;

class ImportSettingGDBFRasterNative {
    /**
     * Private, so the class is never instantiated and only its static methods are used.
     */
    private ImportSettingGDBFRasterNative(){
    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsImportingAsGrid(long handle);

    public static native void jni_SetImportingAsGrid(long handle, boolean value);

    public static native boolean jni_IsPyramidBuilt(long handle);

    public static native void jni_SetPyramidBuilt(long handle, boolean value);

    public static native int jni_GetMultiBandImportMode(long handle);

    public static native void jni_SetMultiBandImportMode(long handle, int mode);
}

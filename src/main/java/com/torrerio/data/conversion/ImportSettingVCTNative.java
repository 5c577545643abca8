/*
 * Declares static native methods on a native object identified by a long handle. jni_New and
 * jni_Clone return handles, and the other methods take one as their first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingVCTNative {



    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);
    
    public static native void jni_SetImportEmptyDT(long handle,boolean bImportEmptyDT);
    
    public static native boolean jni_IsImportEmptyDT(long handle);
    
    public static native void jni_SetImportLayerName(long handle,String[] layerNames);
}

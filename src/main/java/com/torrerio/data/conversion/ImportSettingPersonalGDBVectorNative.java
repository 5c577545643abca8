package com.torrerio.data.conversion;

/**
 * Declares the native entry points behind ImportSettingPersonalGDBVector. Every method except
 * jni_New takes the handle of the native settings object, and jni_New and jni_Clone return new
 * handles that dispose later releases through jni_Delete.
 */
class ImportSettingPersonalGDBVectorNative {

  public static native long jni_New();

  public static native long jni_Clone(long nHandle);

  public static native void jni_Delete(long nHandle);

  public static native boolean jni_GetIsImport3DAs2D(long nHandle);

  public static native void jni_SetIsImport3DAs2D(long nHandle, boolean isImport3DAs2D);

  public static native boolean jni_GetIsImportEmptyDataset(long nHandle);

  public static native void jni_SetIsImportEmptyDataset(long nHandle, boolean IsImportEmptyDataset);

  public static native void jni_SetImportLayerName(long nHandle, String[] strName);

  public static native String[] jni_GetImportLayerName(long nHandle);

}

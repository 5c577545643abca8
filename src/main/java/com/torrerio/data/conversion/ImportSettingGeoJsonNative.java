/*
 * Static native bindings for a GeoJSON import setting kept on the native side. jni_New and
 * jni_Clone return a long value, and each other method takes that value as its first argument to
 * read or change the setting.
 */
package com.torrerio.data.conversion;

class ImportSettingGeoJsonNative {

	public static native long jni_New();
    
    public static native long jni_Clone(long ugcImportSettingGeoJson);
    
    public static native void jni_Delete(long ugcImportSettingGeoJson);
	
    public static native void jni_SetImportEmptyDT(long nativeHandle, boolean value);
    public static native boolean jni_IsImportEmptyDT(long nativeHandle);
    
    /**
     * Returns a long, which is the same type that jni_SetTargetDataInfos takes for its array
     * argument.
     */
    public static native long jni_GetTargetDataInfos(long nativeHandle, String sourceFilePath);
    
    public static native long jni_GetTargetDataInfos2(long nativeHandle, String sourceFilePath,int sourceDataIndex,long ugcDatasetVector);
    
    public static native void jni_SetTargetDataInfos(long nativeHandle,long dataInfoArray);
    
    public static native void jni_SetImportingAsCAD(long nativeHandle, boolean value);
    
    public static native boolean jni_IsImportingAsCAD(long nativeHandle);
}

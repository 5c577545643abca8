/*
 * Declares static native entry points for a second builder, tied to OSGBVolumeCacheBuilder through
 * jni_NewSelfEventHandle. Apart from jni_New, each call takes that builder's handle first.
 */
package com.torrerio.data.processing;

public class OSGBVolumeCacheBuilderNative {

    public static native  void jni_Delete(long handle);


    public static native long jni_New();


    public static native long jni_NewSelfEventHandle(OSGBVolumeCacheBuilder object);


    public native static boolean jni_Build(long handle,long selfeventhandle);


    public native static String jni_GetOSGBFile(long handle);


    public native static void jni_SetOSGBFile(long handle,String value);


    /**
     * Passes a dataset by its native handle instead of as a Java object.
     */
    public native static void jni_SetDataset(long handle,long datasetHandle);


    public native static String jni_GetVolName(long handle);

    public native static void jni_SetVolName(long handle,String value);


    /**
     * This is one of three build entry points here, alongside jni_Build and
     * jni_BuildWithoutConfigFile; only jni_Build takes the event handle.
     */
    public native static boolean jni_BuildWithTextureRemapping(long handle);


    public native static boolean jni_IsLODBuild(long handle);


    public native static void jni_SetLODBuild(long handle,boolean isLODBuild);


    public native static int jni_GetInterpolationMethod(long handle);

    public native static void jni_SetInterpolationMethod(long handle,int method);

    public native static double jni_GetVoxelMax(long handle);


    public native static void jni_SetVoxelMax(long handle,double value);


    public native static double jni_GetVoxelMin(long handle);


    public native static void jni_SetVoxelMin(long handle,double value);


    public native static boolean jni_BuildWithoutConfigFile(long handle);

}

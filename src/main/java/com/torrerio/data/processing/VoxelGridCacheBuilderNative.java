/*
 * Static native entry points behind VoxelGridCacheBuilder: jni_New returns the builder handle that
 * every other method takes as its first argument, and jni_Delete frees it. File type and version
 * travel as the integer values of their Java constants, and input volumes travel as an array of
 * native handles.
 */
package com.torrerio.data.processing;

class VoxelGridCacheBuilderNative {
    private VoxelGridCacheBuilderNative()
    {
    }

    public native static long jni_New();
    public native static void jni_Delete(long vCacheBuilder);

    public native static String jni_GetCacheName(long vCacheBuilderHandle);
    public native static void jni_SetCacheName(long vCacheBuilderHandle,String cachName);

    public native static String jni_GetOutputFolder(long vCacheBuilder);
    public native static void jni_SetOutputFolder(long vCacheBuilder,String outPutFolder);

    public native static int jni_GetFileType(long vCacheBuilderHandle);
    public native static void jni_SetFileType(long vCacheBuilderHandle,int vFileType);

    public native static long[] jni_GetDatasetSettingArray(long vCacheBuilder);
    public native static void jni_SetDatasetSettingArray(long vCacheBuilder,long[] datasetsArray);

    public native static void jni_SetCacheVersion(long vCacheBuilder, int version);
    public native static boolean jni_Build(long vCacheBuilder);
}

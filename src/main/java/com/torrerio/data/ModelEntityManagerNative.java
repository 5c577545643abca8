/*
 * Declares the static native entry points used by ModelEntityManager. jni_New and jni_Delete start
 * and end the life of the native manager, and the other instance calls take that manager handle
 * first. Lookups and deletes identify entities by name, while skeleton append and update send
 * separate material and texture handles. The LOD calls work on a dataset handle alone.
 */
package com.torrerio.data;

public class ModelEntityManagerNative {
	public static native long jni_New();
	
	/**
	 * Receives a dataset handle; the caller has already checked that the dataset is of type MODEL.
	 */
	public static native long jni_New(long handle);
	
	public static native void jni_Delete(long handle);
    
    public static native boolean jni_IsExisted(long handle,String name);
    
    public static native String[] jni_GetMaterialNames(long handle);
    
    public static native String[] jni_GetSkeletonNames(long handle);
    
    public static native String[] jni_GetTextureNames(long handle);
    
    public static native String jni_GetAvailableName(long handle,String name);

    /**
     * The caller treats a 0 result as no match; datasetHandle is 0 when no dataset is bound.
     */
    public static native long jni_GetSkeleton(long handle, String name, long datasetHandle);
    
    public static native long jni_GetMaterial(long handle,String name, long datasetHandle);
    
    public static native long jni_GetTextureData(long handle,String name, long datasetHandle);
    
    /**
     * textureHandles holds one handle per texture of the skeleton's material, in list order.
     */
    public static native long jni_AppendSkeleton(long handle, long skeletonHandle, long materialHandle, long[] textureHandles);
    
    public static native long jni_AppendModel(long handle, long modelHandle);
    
    public static native long jni_UpdateSkeleton(long handle, long skeletonHandle, long materialHandle, long[] textureHandles);
    
    public static native long jni_UpdateModel(long handle, long modelHandle);
    
    public static native boolean jni_DeleteSkeleton(long handle,String name);
    
    public static native boolean jni_DeleteMaterial(long handle, long datasetHandle, String name);
    
    public static native boolean jni_DeleteTextureData(long handle,String name);
    
    public static native void jni_UpdateDataset(long handle, long datasetHandle);

    public static native void jni_Save(long handle, long datasetHandle);
    
    public static native void jni_Reset(long handle, long datasetHandle);
    
    /**
     * textureHandles is null when the material has no textures, and any slot may be 0.
     */
    public static native boolean jni_UpdateMaterial3D(long handle, long materialHandle, long[] textureHandles);
    
    public static native boolean jni_UpdateTextureData(long handle, long textureDataHandle);
    
    /**
     * The two arrays have equal length and are paired by index.
     */
    public static native boolean jni_UpdateMaterialNames(long handle, long datasetHandle, String[] oldMaterialNames, String[] newMaterialNames);
    
    public static native boolean jni_BuildLOD(long modelDatasetHandle, double[] ratios);
    
    public static native boolean jni_RemoveLOD(long modelDatasetHandle);
    
    public static native boolean jni_HasLOD(long modelDatasetHandle);
}

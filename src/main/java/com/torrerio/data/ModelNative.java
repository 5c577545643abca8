package com.torrerio.data;

/**
 * JNI bridge for model geometry; every method takes the native handle as its first argument and
 * holds no state of its own.
 */
class ModelNative {
    private ModelNative() {
        //隐藏构造函数
    }

    /**
     * Returns a new native handle that the caller owns and must release with jni_Delete.
     */
    public static native long jni_New();

    /**
     * The clone is a separate native handle and needs its own jni_Delete.
     */
    public static native long jni_Clone(long geometryHandle);

    public static native void jni_Delete(long geometryHandle);

    public static native int jni_GetLodCount(long geometryHandle);

    public static native boolean jni_IsClosed(long geometryHandle);

    public static native boolean jni_IsEmpty(long geometryHandle);

    public static native boolean jni_IsHasLOD(long geometryHandle);

    public static native int jni_GetSkeletonCount(long geometryHandle, int layerIndex);

    public static native int jni_GetSkeletonVertex(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native int jni_GetSkeletonTriangle(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native boolean jni_FromTINFile(long geometryHandle, String tinFile);

    public static native boolean jni_FromOSGB(long geometryHandle, String geoosgbPath, boolean b);

    public static native boolean jni_ToOSGB(long geometryHandle, String geoosgbPath, boolean b);

    public static native boolean jni_ToS3M(long geometryHandle, String geoosgbPath);

    public static native boolean jni_ToOFF(long geometryHandle, String geoosgbPath);

    /**
     * Fills the caller's array with the box values, so it must be sized before the call.
     */
    public static native void jni_GetBoundingBox(long geometryHandle, double[] doubles);

    public static native long jni_GetMaterial(long geometryHandle, String id);

    public static native long jni_GetTexture(long geometryHandle, String id);

    public static native long jni_GetSkeleton(long geometryHandle, String skeletonId);

    public static native long jni_GetSkeleton(long geometryHandle, int layerIndex, int skeletonIndex);

    /**
     * Same lookup by layer and skeleton index, and also writes a matrix into m.
     */
    public static native long jni_GetSkeleton(long geometryHandle, int layerIndex, int skeletonIndex, double[] m);

    public static native void jni_GetSkeletonInfo(long geometryHandle, int layerIndex, int skeletonIndex, int[] array);

    public static native void jni_GetInfo(long geometryHandle, int layerIndex, int[] array);

    /**
     * Results come back through resultDescription rather than a return value.
     */
    public static native void jni_Add(long geometryHandle, long layerAdd, long modelMatrix2, long[] resultDescription);

    public static native void jni_Add(long geometryHandle, double[] m, long lOD, long modelMatrix2,
                                      long[] resultDescription);

    public static native boolean jni_BuildLOD(long geometryHandle);

    /**
     * Returns an array of new native handles, one per decomposed part.
     */
    public static native long[] jni_Decompose(long geometryHandle);

    public static native String jni_GetAvailableName(long geometryHandle, String names);

    /**
     * Per-skeleton bounding box, written into the given array like the whole-model version.
     */
    public static native void jni_GetBoundingBox(long geometryHandle, int layerIndex, int skeletonIndex, double[] boundingBox);

    public static native boolean jni_RemoveLOD(long geometryHandle);

    public static native boolean jni_RemoveSkeleton(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native boolean jni_RemoveSkeleton(long geometryHandle, String skeletonId);

    public static native boolean jni_SetLODs(long geometryHandle, long[] lods2);

    public static native void jni_SetMatrix(long geometryHandle, double[] position);

    public static native void jni_Update(long geometryHandle, long skeletonUpdate, long description, long[] temp);

    public static native boolean jni_UpdateMaterial(long geometryHandle, long materialIndex, long[] description);

    public static native boolean jni_SetMaterial(long geometryHandle, int[] partIndex, long materialIndex,
                                                 long[] description);

    /**
     * Returns a double and writes more values into list.
     */
    public static native double jni_GetBoundingSphere(long geometryHandle, int layerIndex, int skeletonIndex, double[] list);

    public static native boolean jni_AddSkeleton(long geometryHandle, long skeleton3D, String skeletonID);

    public static native boolean jni_AddSkeleton(long geometryHandle, long skeleton3D, String skeletonID, double[] m);

    public static native void jni_SetMatrix2(long geometryHandle, long matrix);

    /**
     * Like jni_SetLODs, with a level value passed alongside the LOD handles.
     */
    public static native boolean jni_SetLODs2(long geometryHandle, long[] lods2, double[] level);

    public static native void jni_ClearPatchNames(long geometryHandle);

    public static native String[] jni_GetSkeletonNames(long geometryHandle, int layerIndex);

    public static native String[] jni_GetMaterialNames(long geometryHandle);

    public static native String jni_GetMaterialName(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native void jni_UnloadEntities(long geometryHandle);
}

/*
 * Static JNI entry points for a native model object, addressed by a long handle. jni_New and
 * jni_Clone return such a handle, and every other method takes it as its first argument. Skeletons
 * are reached either by a layer index plus a skeleton index or by a string id, and several calls
 * have both forms as overloads. Void methods that take an array argument hand back their result by
 * writing into an array the caller allocates, such as a bounding box, an info block or a result
 * description. The class only groups these natives and holds no state of its own.
 */
package com.torrerio.data;

class ModelNative {
    /**
     * Private, so the class is never instantiated; all members are static.
     */
    private ModelNative() {
        //隐藏构造函数
    }

    public static native long jni_New();

    public static native long jni_Clone(long geometryHandle);

    public static native void jni_Delete(long geometryHandle);

    public static native int jni_GetLodCount(long geometryHandle);

    public static native boolean jni_IsClosed(long geometryHandle);

    public static native boolean jni_IsEmpty(long geometryHandle);

    public static native boolean jni_IsHasLOD(long geometryHandle);

    /**
     * Counts are per layer, so a valid layerIndex has to come first; the index-based calls below
     * take the same layer and skeleton index pair.
     */
    public static native int jni_GetSkeletonCount(long geometryHandle, int layerIndex);

    public static native int jni_GetSkeletonVertex(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native int jni_GetSkeletonTriangle(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native boolean jni_FromTINFile(long geometryHandle, String tinFile);

    public static native boolean jni_FromOSGB(long geometryHandle, String geoosgbPath, boolean swapYZ);

    public static native boolean jni_ToOSGB(long geometryHandle, String geoosgbPath, boolean swapYZ);

    public static native boolean jni_ToS3M(long geometryHandle, String filePath);

    public static native boolean jni_ToOFF(long geometryHandle, String filePath);

    /**
     * Void, so the box reaches Java only through the caller-supplied boundingBox array.
     */
    public static native void jni_GetBoundingBox(long geometryHandle, double[] boundingBox);

    public static native long jni_GetMaterial(long geometryHandle, String id);

    public static native long jni_GetTexture(long geometryHandle, String id);

    public static native long jni_GetSkeleton(long geometryHandle, String skeletonId);

    /**
     * Index-based form of the lookup above; it returns a long handle where the String overload
     * takes a skeleton id.
     */
    public static native long jni_GetSkeleton(long geometryHandle, int layerIndex, int skeletonIndex);

    /**
     * Same lookup by layer and skeleton index, and also writes a matrix into matrix.
     */
    public static native long jni_GetSkeleton(long geometryHandle, int layerIndex, int skeletonIndex, double[] matrix);

    /**
     * Fills the caller's int array in place; the Java side fixes nothing about its length or
     * layout.
     */
    public static native void jni_GetSkeletonInfo(long geometryHandle, int layerIndex, int skeletonIndex, int[] array);

    public static native void jni_GetInfo(long geometryHandle, int layerIndex, int[] array);

    /**
     * The result comes back only through resultDescription, which the caller allocates.
     */
    public static native void jni_Add(long geometryHandle, long skeletonHandle, long materialHandle, long[] resultDescription);

    /**
     * Same as the overload above, but it also passes a matrix array with the skeleton and material
     * handles.
     */
    public static native void jni_Add(long geometryHandle, double[] matrix, long skeletonHandle, long materialHandle,
                                      long[] resultDescription);

    public static native boolean jni_BuildLOD(long geometryHandle);

    /**
     * Returns an array of handles rather than writing into an argument.
     */
    public static native long[] jni_Decompose(long geometryHandle);

    /**
     * The candidate name goes in as a String, and the name the native side chooses comes back as
     * the return value.
     */
    public static native String jni_GetAvailableName(long geometryHandle, String names);

    /**
     * Per-skeleton form of the bounding-box call, selected by the same layer and skeleton index
     * pair.
     */
    public static native void jni_GetBoundingBox(long geometryHandle, int layerIndex, int skeletonIndex, double[] boundingBox);

    public static native boolean jni_RemoveLOD(long geometryHandle);

    /**
     * Index-based removal; the overload below removes by skeleton id, and both report success as a
     * boolean.
     */
    public static native boolean jni_RemoveSkeleton(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native boolean jni_RemoveSkeleton(long geometryHandle, String skeletonId);

    public static native boolean jni_SetLODs(long geometryHandle, long[] modelHandles);

    /**
     * Takes the matrix as a double array, while jni_SetMatrix2 takes it as a long handle.
     */
    public static native void jni_SetMatrix(long geometryHandle, double[] position);

    public static native void jni_Update(long geometryHandle, long skeletonHandle, long materialHandle, long[] textureHandles);

    public static native boolean jni_UpdateMaterial(long geometryHandle, long materialHandle, long[] textureHandles);

    public static native boolean jni_SetMaterial(long geometryHandle, int[] skeletonIds, long materialHandle,
                                                 long[] textureHandles);

    /**
     * Returns a double and writes more values into center.
     */
    public static native double jni_GetBoundingSphere(long geometryHandle, int layerIndex, int skeletonIndex, double[] center);

    public static native boolean jni_AddSkeleton(long geometryHandle, long entityManagerHandle, String skeletonID);

    public static native boolean jni_AddSkeleton(long geometryHandle, long entityManagerHandle, String skeletonID, double[] matrix);

    public static native void jni_SetMatrix2(long geometryHandle, long matrix);

    /**
     * Same as jni_SetLODs but also passes a level array next to the model handles.
     */
    public static native boolean jni_SetLODs2(long geometryHandle, long[] modelHandles, double[] level);

    public static native void jni_ClearPatchNames(long geometryHandle);

    public static native String[] jni_GetSkeletonNames(long geometryHandle, int layerIndex);

    public static native String[] jni_GetMaterialNames(long geometryHandle);

    public static native String jni_GetMaterialName(long geometryHandle, int layerIndex, int skeletonIndex);

    public static native void jni_UnloadEntities(long geometryHandle);
}

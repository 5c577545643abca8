/*
 * Declares the static native entry points used by OSGBVolumeCacheBuilderFromPoint3D. Every method
 * except jni_New and jni_NewSelfEventHandle takes the native handle as its first argument. The
 * class is package-private with a private constructor, so it serves only as a holder of these
 * declarations.
 */
package com.torrerio.data.processing;

class OSGBVolumeCacheBuilderFromPoint3DNative {

    private OSGBVolumeCacheBuilderFromPoint3DNative() {
    }
    /// <summary>
    ///初始化。
    /// </summary>
    public static native long jni_New();

    /**
     * Takes the wrapper object itself and returns the handle that the wrapper later passes to
     * jni_Build.
     */
    public static native long jni_NewSelfEventHandle(OSGBVolumeCacheBuilderFromPoint3D object);

    public static native  void jni_Delete(long handle);


    public static native String jni_GetCacheName(long handle);


    public static native void jni_SetCacheName(long handle, String pathName);


    public static native int jni_GetThreadCount(long handle);


    public static native void jni_SetThreadCount(long handle,int  threadCount);


    public static native int jni_GetInvalidValue(long handle);


    public static native void jni_SetInvalidValue(long handle,int value);


    public static native double jni_GetResolution(long handle);


    public static native void jni_SetResolution(long handle,double value);


    public static native int jni_GetSliceCount(long handle);


    public static native void jni_SetSliceCount(long handle,int value);


    public static native double jni_GetSliceHeight(long handle);


    public static native void jni_SetSliceHeight(long handle,double sliceHeight);

    public static native double jni_GetStartHeight(long handle);


    public static native void jni_SetStartHeight(long handle,double startHeight);

    public static native String jni_GetModelScpPath(long handle);


    public static native void jni_SetModelScpPath(long handle,String osgbFile);

    /**
     * Returns points as a flat array of x, y, z triples, which the wrapper turns into Point3D
     * objects.
     */
    public static native double[] jni_GetPoint3Ds(long handle);


    /**
     * Expects the same flat triple layout, with a length of three times the point count.
     */
    public static native void jni_SetPoint3Ds(long handle,double[] point3ds);

    public static native float[] jni_GetEigenValue(long handle);


    public static native void jni_SetEigenValue(long handle,float[] values);

    public static native double jni_GetVoxelMinValue(long handle);

    public static native void jni_SetVoxelMinValue(long handle, double voxelMinValue);

    public static native double jni_GetVoxelMaxValue(long handle);

    public static native void jni_SetVoxelMaxValue(long handle, double voxelMaxValue);

    public static native boolean jni_Build(long handle,long selfeventhandle);

    public static native boolean jni_ProduceTile(long handle,double x, double y, double z, boolean bComputeBounds, boolean bIsEllipsoid, boolean toConfigFile);

    /**
     * Both addTileInfo overloads use this entry point: one sends a box handle with zero edges, the
     * other sends handle 0 with the rectangle edges.
     */
    public static native void jni_AddTileInfo(long handle,String strTileName, long boundingBoxHandle, double left, double top, double right, double bottom);

    public static native boolean jni_IsLODBuild(long handle);

    public static native void jni_SetLODBuild(long handle,boolean isLODBuild);
}

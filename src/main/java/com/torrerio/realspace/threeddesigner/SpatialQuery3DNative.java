package com.torrerio.realspace.threeddesigner;

/**
 * @typename SpatialQuery3DNative
 */

class SpatialQuery3DNative
{
    /**
     * The private constructor means this class only exposes static native calls.
     */
    private SpatialQuery3DNative()
    {

    }

    /**
     * @param geometryHandle
     * @return
     */
    public static native boolean jni_IsSupport(long geometryHandle);

    /**
     * @param handle1
     * @param handle2
     * @return
     */
    public static native int jni_GetRelativePosition(long handle1, long handle2);

    /**
     * @param geometryHandle
     * @param recordsetHandle
     * @param mode
     * @return
     */
    public static native int[] jni_SpatialQuery(long geometryHandle, long recordsetHandle, int mode);
}

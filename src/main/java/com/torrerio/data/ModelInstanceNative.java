/*
 * Declares the package-private native calls behind ModelInstance: creating, cloning and deleting
 * the instance handle, getting and setting the model with a cast flag, ID and lon/lat accessors,
 * and index-based position and matrix lists, which the setters clear, size and append in that
 * order.
 */
package com.torrerio.data;

class ModelInstanceNative {
    
    public static native long jni_New();
    
    public static native long jni_Clone(long handle);
    
    public static native void jni_Delete(long handle);
    
    /**
     * ModelInstance passes true here and false to jni_SetModel.
     */
    public static native long jni_GetModel(long handle, boolean cast);
    
    public static native void jni_SetModel(long handle, long modelHandle, boolean cast);
    
    public static native int jni_GetID(long handle);
    
    public static native void jni_SetID(long handle, int id);
    
    public static native boolean jni_IsLonLat(long handle);
    
    public static native void jni_SetLonLat(long handle, boolean lonlat);
    
    public static native void jni_SetPositionsCapacity(long handle, int count);

    public static native void jni_AddPosition(long handle, double x, double y, double z);
    
    /**
     * Returns x, y and z at indices 0 to 2, as getPositions reads them.
     */
    public static native double[] jni_GetPosition(long handle, int index);
    
    public static native int jni_GetPositionCount(long handle);
    
    public static native void jni_RemoveAllPositon(long handle);
    
    public static native void jni_SetMatricesCapacity(long handle, int count);
    
    public static native void jni_AddMatrix(long handle, double[] mat);
    
    public static native double[] jni_GetMatrix(long handle, int index);
    
    public static native int jni_GetMatrixCount(long handle);
    
    public static native void jni_RemoveAllMatrix(long handle);
    
}

/*
 * Declares the static native entry points that TileStorageInfo uses to create, free, read and
 * write a native tile storage info object. Every method except jni_New takes that object's handle
 * as its first argument. Several getters fill arrays supplied by the caller instead of returning
 * values.
 */
package com.torrerio.tilestorage;

class TileStorageInfoNative {


    /**
     * The private constructor keeps the class a holder of static native methods only.
     */
    private TileStorageInfoNative() {
    }


    /**
     * Returns a new handle that must later be freed with jni_Delete.
     */
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native String jni_GetName(long handle);

    public static native String jni_GetMapName(long handle);

    public static native void jni_SetName(long handle, String name);

    /**
     * Expects a caller array of at least four doubles.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);

    public static native void jni_SetBounds(long handle, double[] bounds);

    public static native long jni_GetPrjCoordSys(long handle);

    public static native void jni_SetPrjCoordSys(long handle, long prjhandle);

    /**
     * Enum-valued properties cross the boundary as int codes.
     */
    public static native int jni_GetStorageType(long handle);

    public static native void jni_SetStorageType(long handle, int type);

    /**
     * Call this before jni_GetExtendInfos to size the key and value arrays it fills.
     */
    public static native int jni_GetExtendInfosSize(long handle);

    public static native void jni_GetExtendInfos(long handle, String[] keys, String[] values);

    public static native boolean jni_AddExtendInfo(long handle, String name, String value);

    public static native boolean jni_DeleteExtendInfo(long handle, String name, String value);

    public static native int jni_GetTileStorageSize(long handle);

    public static native void jni_SetTileStorageSize(long handle, int imageSizeOption);

    /**
     * Expects a two-element array.
     */
    public static native void jni_GetOrigin(long handle, double[] origin);

    public static native void jni_SetOrigin(long handle, double x, double y);

    public static native String jni_GetDescription(long handle);

    public static native void jni_SetDescription(long handle, String description);

    public static native int jni_GetDataType(long handle);

    public static native void jni_SetDataType(long handle, int dataType);

    public static native String jni_GetVersion(long handle);

    public static native void jni_SetVersion(long handle, String version);

    public static native double[] jni_GetResolutions(long handle);

    public static native boolean jni_AddResolution(long handle, double resolution);

    public static native boolean jni_DeleteResolution(long handle, double resolution);

    public static native boolean jni_FromXML(long handle, String strXML);

    public static native String jni_ToXML(long handle);

    public static native int jni_GetGetGridSize(long handle);

    public static native void jni_SetGetGridSize(long handle,int gridSize);
}

/*
 * Static native calls that create and free a native object by long handle, attach a dataset handle
 * to it, and get or set its object IDs as integers or strings.
 */
package com.torrerio.data;

public class UpdateObjectsInfoNative {
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native void jni_SetDataset(long handle, long datasetHandle);

    public static native int[] jni_GetObjectIDs(long handle);

    public static native String[] jni_GetObjectStringIDs(long handle);

    public static native void jni_SetObjectIDs(long handle, int arrObjectIDS[]);

    public static native void jni_SetObjectIDs(long handle, String strObjects[]);
}

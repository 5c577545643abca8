/*
 * Declares the static native entry points that PointCloud forwards to. They are package-private,
 * and their native library must be loaded before any of them is called. Except for jni_New, each
 * one takes the handle of an existing point-cloud object.
 */
package com.torrerio.data;

class PointCloudNative {

    /**
     * Returns the handle of a new native object, which the caller later frees with jni_Delete.
     */
    native static public long jni_New();

    native static public void jni_Delete(long handle);

    // 返回最小点
    native static public double[] jni_GetMinExtents(long handle);

    // 返回最大点
    native static public double[] jni_GetMaxExtents(long handle);

    /**
     * Returns a handle that getComponents wraps in a FieldInfos.
     */
    native static public long jni_GetComponents(long handle);

    native static public double jni_GetScaleFactorX(long handle);

    native static public double jni_GetScaleFactorY(long handle);

    native static public double jni_GetScaleFactorZ(long handle);

    native static public double jni_GetOffsetX(long handle);

    native static public double jni_GetOffsetY(long handle);

    native static public double jni_GetOffsetZ(long handle);

    /**
     * Returns three ints that getFileCreationDate passes, in order, to the Date constructor.
     */
    native static public int[] jni_GetFileCreationDate(long handle);

    native static public short jni_GetFileSourceID(long handle);

    native static public String jni_GetGeneratingSoftware(long handle);

    native static public String jni_GetProjectID(long handle);

    native static public String jni_GetVersion(long handle);

    native static public void jni_SetVersion(long handle, String strVersion);

    native static public short jni_GetPointDataFormat(long handle);

    native static public short jni_GetPointDataRecordLength(long handle);

    native static public long jni_GetNumberOfPointRecords(long handle);

    /**
     * Returns the handle of a new native copy, separate from the handle passed in.
     */
    native static public long jni_Clone(long handle);
}

/*
 * Declares the native entry points behind CSGEntity. They cover queries on a solid's handle,
 * boolean operations that take a left and a right handle and return a new node handle, and
 * transforms that return a new node handle. The variants ending in 1 serve entity right operands;
 * the others serve node right operands.
 */
package com.torrerio.data;

public class CSGEntityNative {

    public static native long jni_Clone(long handle);

    /**
     * CSGEntity passes a six-element array, filled with min x, y, z and then max x, y, z.
     */
    public static native void jni_GetBoundingBox(long handle, double[] pBound);

    public static native int jni_GetCsgEntityType(long handle);

    public static native double jni_GetArea3D(long handle);

    public static native double jni_GetVolume(long handle);

    public static native long jni_OperationUnion(long lefthandle, long righthandle);

    public static native long jni_OperationUnion1(long lefthandle, long righthandle);

    public static native long jni_OperationDifference(long lefthandle, long righthandle);

    public static native long jni_OperationDifference1(long lefthandle, long righthandle);

    public static native long jni_OperationIntersect(long lefthandle, long righthandle);

    public static native long jni_OperationIntersect1(long lefthandle, long righthandle);

    public static native long jni_Scale(long handle, double x, double y, double z);

    public static native long jni_Rotate(long handle, double x, double y, double z);

    public static native long jni_Multiply(long handle, long matrixHandle);

    public static native long jni_Translate(long handle, double x, double y, double z);


}

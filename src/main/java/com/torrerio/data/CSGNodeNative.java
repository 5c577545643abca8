/*
 * Static JNI entry points for CSGNode, each taking the node's native handle first. Calls returning
 * long give the handle of a new native node, and CSGNode treats 0 as none. Methods ending in 1
 * take a CSGEntity handle as their second argument.
 */
package com.torrerio.data;

public class CSGNodeNative {
    /**
     * Fills the caller's six-slot array with bounds values instead of returning a new array.
     */
    public native static void jni_GetBoundingBox(long handle, double[] values);

    public native static double[] jni_GetMatrix(long handle);

    public native static int jni_GetCsgNodeType(long handle);

    public native static long jni_OperationUnion(long handle, long handle1);

    public native static long jni_OperationUnion1(long handle, long handle1);

    public native static long jni_OperationDifference(long handle, long handle1);

    public native static long jni_OperationDifference1(long handle, long handle1);

    public native static long jni_OperationIntersect(long handle, long handle1);

    public native static long jni_OperationIntersect1(long handle, long handle1);

    public native static String jni_SaveToJson(long handle);

    public native static long jni_FromJson(String strJson);

    public native static void jni_Translate(long handle, double x, double y, double z);

    public native static void jni_Multiply(long handle, double[] values);

    public native static void jni_Scale(long handle, double x, double y, double z);

    public native static void jni_Rotate(long handle, double x, double y, double z);

    public native static long jni_Clone(long handle);
}

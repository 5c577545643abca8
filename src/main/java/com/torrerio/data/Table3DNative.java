/*
 * Declares the static native entry points behind Table3D. jni_New, jni_New1 and jni_Clone return a
 * handle to a native object and jni_Delete frees it. Each getter and setter pair reads or writes
 * one dimension on the object that the handle names, and jni_New1 takes the five dimensions in the
 * order its parameters are named.
 */
package com.torrerio.data;

public class Table3DNative {

    public native static long jni_New();

    public native static long jni_New1(double dLength,double dWidth,double dTopLength,double dTopWidth,double dHeight);

    public native static long jni_Clone(long handle);

    public native static void jni_Delete(long handle);

    public native static double jni_GetBottomLength(long handle);

    public native static void jni_SetBottomLength(long handle,double length);

    public native static double jni_GetBottomLength1(long handle);

    public native static void jni_SetBottomLength1(long handle,double length);

    public native static double jni_GetTopLength(long handle);

    public native static void jni_SetTopLength(long handle,double length);

    public native static double jni_GetTopLength1(long handle);

    public native static void jni_SetTopLength1(long handle,double length);

    public native static double jni_GetHeight(long handle);

    public native static void jni_SetHeight(long handle,double height);
}

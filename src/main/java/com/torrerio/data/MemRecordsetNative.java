/*
 * JNI functions for MemRecordset; each takes the native recordset handle first, and the
 * four-argument jni_AddNew sends field names and variant handles as parallel arrays of equal
 * length.
 */
package com.torrerio.data;

public class MemRecordsetNative {
    private MemRecordsetNative() {
    }

    public native static long jni_New(long fieldInfo);

    public native static boolean jni_AddNew(long recordset, long geometry);

    public native static boolean jni_AddNew(long recordset, long geometry, String[] keys, long[] values);
    
    public native static long jni_GetGeometry(long recordset);
    

    public native static int jni_GetID(long recordset);

    public native static long jni_GetPrjCoordSys(long recordset);

    public native static boolean jni_SetPrjCoordSys(long recordset, long prjCoordSys);

    public native static boolean jni_AddFeature(long recordset, long featureHandle);
    public native static long jni_GetFeature(long recordset);
    
    public native static void jni_Dispose(long recordset);
}

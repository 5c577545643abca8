/*
 * Static JNI entry points used by DomainManager; the private constructor blocks instantiation, and
 * DomainManager passes a dataset handle where the parameter is called recordsethandle.
 */
package com.torrerio.data;

class DomainManagerNative {
    private DomainManagerNative() {
    }

    public static final native long jni_GetDomain(long handle,
                                                  long recordsethandle, String fieldname);

    public static final native long[] jni_GetAllDomain(long handle);

    public static final native boolean jni_SetDomain(long handle,
                                                     long recordsethandle, String fieldname, long DomainHandle);

    public static final native boolean jni_CheckFieldIsValid(long handle,
                                                             long DomainHandle, long recordsethandle, String fieldname);
}

/*
 * Static JNI bindings behind MatchParameter: create and delete a native object, and get or set its
 * sample distance and integer attach code.
 */
package com.torrerio.realspace.threeddesigner;

public class MatchParameterNative {
    
    public static native long jni_New();
    public static native void jni_Delete(long handle);     
    
    public static native double jni_GetSampleDistance(long handle);
    public static native void jni_SetSampleDistance(long handle, double value);
    
    public static native int jni_GetAttach(long handle);
    public static native void jni_SetAttach(long handle, int value);
}

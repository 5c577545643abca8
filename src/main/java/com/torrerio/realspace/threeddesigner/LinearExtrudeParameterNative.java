/*
 * JNI bindings for a native linear-extrude parameter object, which is only reachable through a
 * long handle. The handle from jni_New must be passed to each getter and setter and finally freed
 * with jni_Delete. Each property has a get/set pair. A handle to such an object is what
 * ModelBuilder3DNative's parameter-based jni_LinearExtrude overload accepts.
 */
package com.torrerio.realspace.threeddesigner;

public class LinearExtrudeParameterNative {
    
    public static native long jni_New();
    public static native void jni_Delete(long handle);     
    
    public static native double jni_GetHeight(long handle);
    public static native void jni_SetHeight(long handle, double value);
    
    public static native boolean jni_IsCreateTexCoord(long handle);
    public static native void jni_SetCreateTexCoord(long handle, boolean value);
    
    public static native boolean jni_IsGroup(long handle);
    public static native void jni_SetGroup(long handle, boolean value);
    
    public static native boolean jni_IsHasLOD(long handle);
    public static native void jni_SetHasLOD(long handle, boolean value);

    public static native boolean jni_HasTopFace(long handle);
    public static native void jni_SetTopFace(long handle, boolean value);

    public static native boolean jni_HasBottomFace(long handle);
    public static native void jni_SetBottomFace(long handle, boolean value);

    public static native boolean jni_HasSideFace(long handle);
    public static native void jni_SetSideFace(long handle, boolean value);
}

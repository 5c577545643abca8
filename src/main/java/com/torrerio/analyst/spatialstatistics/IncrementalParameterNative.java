/*
 * Static JNI entry points for the native incremental-test parameter object. jni_New returns the
 * handle every other call takes, IncrementalParameter calls jni_Reset right after creation, and
 * jni_Delete frees the object; the private constructor prevents instantiation.
 */
package com.torrerio.analyst.spatialstatistics;

public class IncrementalParameterNative {
    private IncrementalParameterNative() {  }
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    
    public static native void jni_Reset(long handle);

    public static native void jni_SetAssessmentField(long handle,String assessmentField);

    public static native void jni_SetIncrementalNumber(long handle ,int incrementalNumber);

    public static native void jni_SetBeginDistance(long handle, double beginDistance);

    public static native void jni_SetIncrementalDistance(long handle, double incrementalDistance);

    public static native void jni_SetStandardization(long handle, boolean standardization);

    public static native void jni_SetDistanceMethod(long handle , int distanceMethod);
}

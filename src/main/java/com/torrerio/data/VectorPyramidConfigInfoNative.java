/*
 * Holds static native calls, keyed by handle, that free a vector pyramid configuration and read
 * its fields; the private constructor blocks instantiation.
 */
package com.torrerio.data;

class VectorPyramidConfigInfoNative {

    private VectorPyramidConfigInfoNative() {
    }

    public static native int jni_Delete(long handle);

    public static native int jni_GetMinLevel(long handle);

    public static native int jni_GetMaxLevel(long handle);

    public static native int jni_GetStep(long handle);

    public static native double jni_GetWeight(long handle);

    public static native int jni_GetMethod(long handle);

}

/*
 * Static native getters for a single match result; jni_GetDatasetIndex yields the layer ID used as
 * the map key.
 */
package com.torrerio.analyst.spatialanalyst;

class AddressMatchResultNative {
    private AddressMatchResultNative()
    {
    }


    public static native int jni_GetDatasetIndex(long nativeObj);


    public static native int jni_GetID(long nativeObj);
    

    public static native double jni_GetScore(long nativeObj);


    public static native String jni_GetAddress(long nativeObj);
}

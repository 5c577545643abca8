/*
 * Declares the JNI accessors for a single native match result, each taking the result handle that
 * AddressMatchResult holds.
 */
package com.torrerio.analyst.addressmatching;

class AddressMatchResultNative {

    private AddressMatchResultNative() {
    }

    public static native int jni_GetDatasetIndex(long handle);

    public static native int jni_GetID(long handle);

    public static native double jni_GetScore(long handle);

    public static native String jni_GetAddress(long handle);

    /**
     * Also backs getTopGroupName; jni_GetCity and jni_GetCounty likewise back the secondary and
     * lowest group names.
     */
    public static native String jni_GetProvince(long handle);

    public static native String jni_GetCity(long handle);

    public static native String jni_GetCounty(long handle);

    /**
     * Fills the caller's two-element array, which AddressMatchResult reads at index 0 and index 1
     * as the two Point2D coordinates.
     */
    public static native void jni_GetLocation(long handle, double[] location);

    public static native int jni_GetEngID(long handle);

    public static native double jni_GetEngScore(long handle);

    public static native void jni_GetEngLocation(long handle, double[] location);

    public static native double jni_GetEngPersent(long handle);

    public static native int jni_GetEngSide(long handle);

    public static native int jni_GetEngResID(long handle);

    public static native String[] jni_GetAddresses(long handle);

}

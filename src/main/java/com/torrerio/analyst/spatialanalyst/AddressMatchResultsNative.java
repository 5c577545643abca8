/*
 * Static native calls that count, fetch by index and free a native collection of match results.
 */
package com.torrerio.analyst.spatialanalyst;

class AddressMatchResultsNative {
    private AddressMatchResultsNative()
    {
    }


    public static native void jni_Delete(long nativeObj);


    public static native int jni_GetResultCount(long nativeObj);


    public static native long jni_GetResultHandle(long nativeObj,int index);
}

/*
 * Static native entry points for a native fare-field object: create it, delete it, set all five
 * field names in one call, and read them back as one string.
 */
package com.torrerio.analyst.trafficanalyst;

class FareFieldInfoNative {
    private FareFieldInfoNative() {
    }

    public static native long jni_New();

    public static native void jni_Delete(long nativeHandle);

    public static native void jni_SetAllToUGC(long nativeHandle, String fareType, String startFareRange, String startFare, String step, String addRange);

    public static native String jni_GetAllFromUGC(long nativeHandle);
}

/*
 * Declares the JNI entry points that LineInfo calls. Each takes the native line-info handle as its
 * first argument; scalar values come back as return values, and multi-value results are written
 * into arrays the caller supplies.
 */
package com.torrerio.analyst.trafficanalyst;

class LineInfoNative {

    /**
     * Private constructor, because the class only groups static native methods.
     */
    private LineInfoNative() {

    }

    public static native int jni_GetID(long handle);

    public static native long jni_GetLineID(long handle);

    public static native String jni_GetName(long handle);

    public static native String jni_GetAlias(long handle);

    // return value
    // year, month,day,hour,minute,second
    public static native void jni_GetFirstTimeField(long handle, int[] values);

    // return value
    // year, month,date,hour,minute,second
    public static native void jni_GetLastTime(long handle, int[] values);

    public static native double jni_GetInterval(long handle);

    public static native double jni_GetSpeedField(long handle);

    public static native double jni_GetTotalDistance(long handle);

    public static native double jni_GetTotalWeight(long handle);

    public static native double jni_GetTotalFare(long handle);

    public static native double jni_GetTotalTime(long handle);

    public static native int jni_GetStopCount(long handle);

    public static native int jni_GetLineType(long handle);

    /**
     * Writes five doubles into values, which LineInfo unpacks in order into a FareInfo.
     */
    public static native void jni_GetFareInfo(long handle, double[] values);

    /**
     * Frees the native object; LineInfo.dispose zeroes its handle right after this call.
     */
    public static native void jni_Delete(long handle);

    public static native void jni_GetDataset(long handle,
            long DatasourceHandle, String[] values);

    public static native long jni_GetLine(long handle);

    public static native String jni_GetStartTime(long handle);

    public static native String jni_GetTerminalTime(long handle);

}

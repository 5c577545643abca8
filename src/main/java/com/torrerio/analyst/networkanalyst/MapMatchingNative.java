/*
 * Static native bindings behind MapMatching. Every method except jni_New takes the matcher handle
 * that jni_New returns and MapMatching stores. Match1 takes a point batch, Match2 a single point
 * with a new-line flag, Match3 works dataset to dataset and Match4 takes a point keyed by track
 * id. Speeds cross this boundary in m/s.
 */
package com.torrerio.analyst.networkanalyst;

class MapMatchingNative {
    private MapMatchingNative() {}

    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native void jni_SetPathAnalystSetting(long handle, long hPathParam, boolean isSSC);

    /**
     * MapMatching always passes x, y and time arrays of equal length, filled index by index.
     */
    public static native long jni_Match1(long handle, double[] x, double[] y, long[] time);

    public static native long jni_Match2(long handle, double x, double y, long time, boolean isNewLine);

    public static native boolean jni_Match3(long handle, long sourceDataset, String trackIdField, String timeField, double splitTimeMilliseconds,
                                        long resultDataset, String resultTrackIndexField);

    public static native long jni_Match4(long handle, double x, double y, long time, String trackId);

    public static native void jni_RemoveCacheTrack(long handle, String trackId);

    public static native String[] jni_GetCacheTrackIdentities(long handle);

     public static native long jni_GetCacheTrackMatchingResult(long handle, String trackId);

    public static native void jni_SetMeasurementError(long handle, double measurementError);

    public static native double jni_GetMeasurementError(long handle);

    public static native double jni_GetMaxSpeed(long handle);

    public static native void jni_SetMaxSpeed(long handle, double maxSpeed);

}

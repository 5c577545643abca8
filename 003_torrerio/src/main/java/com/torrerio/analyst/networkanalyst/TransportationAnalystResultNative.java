/*
 * Exposes static JNI entry points that read a native analysis result addressed by a long handle
 * and release it through jni_Delete. Most data comes in pairs: a count call, then a fill call that
 * writes into an array the caller passes in, so that array must be allocated beforehand. Stop
 * weights instead come back as a returned two-dimensional array.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystResultNative {
    private TransportationAnalystResultNative() {

    }

    public static native void jni_Delete(long arg_0);

    public static native int jni_GetRouteCount(long arg_0);

    public static native void jni_GetRouteHandles(long arg_0, long[] arg_1);

    public static native int jni_GetWeightCount(long arg_0);

    public static native void jni_GetWeights(long arg_0, double[] arg_1);

    public static native int jni_GetPathGuideCount(long arg_0);

    public static native void jni_GetPathGuideHandles(long arg_0, long[] arg_1);

    public static native int jni_GetNodeCount(long arg_0);

    public static native void jni_GetNodeCounts(long arg_0, int[] arg_1);

    public static native void jni_GetNodes(long arg_0, int[][] arg_1);

    public static native int jni_GetEdgeCount(long arg_0);

    public static native void jni_GetEdgeCounts(long arg_0, int[] arg_1);

    public static native void jni_GetEdges(long arg_0, int[][] arg_1);

    public static native int jni_GetStopCount(long arg_0);

    public static native void jni_GetStopCounts(long arg_0, int[] arg_1);

    public static native void jni_GetStops(long arg_0, int[][] arg_1);

    public static native double[][] jni_GetStopWeights(long arg_0);
}

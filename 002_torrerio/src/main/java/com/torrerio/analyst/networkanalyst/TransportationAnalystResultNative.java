/*
 * Static native accessors for a result object handle. The count methods return sizes, and the
 * array methods fill caller-allocated arrays that must already have those sizes; for jagged data
 * the row count and the per-row counts are read first. jni_GetStopWeights instead returns a newly
 * built array, and jni_Delete frees the native result object.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystResultNative {
    /**
     * The private constructor prevents instances; the class only groups static native methods.
     */
    private TransportationAnalystResultNative() {

    }

    native public static void jni_Delete(long handle);

    native public static int jni_GetRouteCount(long handle);

    native public static void jni_GetRouteHandles(long handle, long[] geometryHandles);

    native public static int jni_GetWeightCount(long handle);

    native public static void jni_GetWeights(long handle, double[] weights);

    native public static int jni_GetPathGuideCount(long handle);

    native public static void jni_GetPathGuideHandles(long handle, long[] handles);

    native public static int jni_GetNodeCount(long handle);

    native public static void jni_GetNodeCounts(long handle, int[] nodeCounts);

    /**
     * Fills rows that the caller allocated beforehand with the lengths from jni_GetNodeCounts.
     */
    native public static void jni_GetNodes(long handle, int[][] intValues);

    native public static void jni_GetTimes(long handle, double[][] timeArrays);

    native public static int jni_GetEdgeCount(long handle);

    native public static void jni_GetEdgeCounts(long handle, int[] edgeCounts);

    native public static void jni_GetEdges(long handle, int[][] intValues);

    native public static int jni_GetStopCount(long handle);

    native public static void jni_GetStopCounts(long handle, int[] stopCounts);

    native public static void jni_GetStops(long handle, int[][] intValues);

    /**
     * Returns its own array instead of filling one, so no count query is needed beforehand.
     */
    native public static double[][] jni_GetStopWeights(long handle);

    native public static void jni_GetDemandValue(long handle, double[] dValues);

    native public static int jni_GetDemandArrCount(long handle);

    native public static int jni_GetVRPRouteCount(long handle);

    native public static int jni_GetDemandCount(long handle);

    native public static void jni_GetDemandNodes(long handle, double[][] values);

    native public static void jni_GetVRPRouteIDs(long handle, int[] dValues);
}

/*
 * Static native entry points for the parameter object: jni_New creates an object and returns its
 * handle, jni_Delete frees it, jni_Reset restores defaults, and each setter writes one setting
 * into the object named by the handle. Point collections pass as two parallel coordinate arrays of
 * equal length, x values in one and y values in the other.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystParameterNative {
    /**
     * The private constructor prevents instances; the class only groups static native methods.
     */
    private TransportationAnalystParameterNative() {

    }

    native public static long jni_New();

    native public static void jni_Delete(long nHandle);

    native public static void jni_Reset(long handle);

    native public static void jni_SetNodes(long nHandle, int[] geometryIDs);

    native public static void jni_SetPoints(long nHandle, double[] xs, double[] ys);

    native public static void jni_SetWeightName(long nHandle, String value);

    native public static void jni_SetBarrierNodes(long nHandle, int[] value);

    native public static void jni_SetBarrierEdges(long nHandle, int[] value);

    native public static void jni_SetBarrierPoints(long nHandle, double[] xs, double[] ys);

    native public static void jni_SetIsRoutesReturn(long nHandle, boolean isRoutesReturn);

    native public static void jni_SetIsNodesReturn(long nHandle, boolean value);

    native public static void jni_SetIsEdgesReturn(long nHandle, boolean value);

    native public static void jni_SetIsPathGuidesReturn(long nHandle, boolean value);

    native public static void jni_SetIsStopsReturn(long nHandle, boolean value);

    native public static void jni_SetTurnWeightField(long nHandle, String value);

    native public static void jni_SetTimeWeight(long nHandle, String value);

    /**
     * Unlike the other members, this one takes no handle and returns a long.
     */
    native public static long jni_SetBuildingPointInfo(int edgeId, double dInfraDistance,
            double dFlatDistance);

    native public static void jni_SetUCross(long nHandle, int[][] value);

    native public static void jni_SetServiceType(long nHandle, int nType);

    native public static void jni_SetVRPRouteCount(long handle, int value);
}

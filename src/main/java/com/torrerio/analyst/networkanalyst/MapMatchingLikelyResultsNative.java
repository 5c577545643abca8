/*
 * Static native bindings that read a native list of likely-match results. They get its count, the
 * road point written into a caller-supplied array, the distance and probability, the edge ids and
 * the route coordinates for a given index, and they delete the list. The private constructor
 * blocks instantiation.
 */
package com.torrerio.analyst.networkanalyst;

class MapMatchingLikelyResultsNative {
    private MapMatchingLikelyResultsNative(){}

    public static native void jni_Delete(long handle);

    public static native int jni_GetCount(long handle);


    public static native void jni_GetPointOnRoad(long handle, int index, double[] point);

    public static native double jni_GetDistanceToRoad(long handle,int index);

    public static native double jni_GetProbability(long handle,int index);

    public static native int[] jni_GetEdges(long handle,int index);

    public static native double[] jni_GetRoutePoints(long handle,int index);

}

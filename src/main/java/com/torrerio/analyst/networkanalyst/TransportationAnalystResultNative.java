/*
 * Static native entry points that read a native analysis result by its handle. Most collections
 * come in pairs: a count call the Java side uses to size arrays, then a call that fills the array
 * it was given.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystResultNative {
	/**
	 * The private constructor means the class is never instantiated.
	 */
	private TransportationAnalystResultNative() {
	}

	public static native void jni_Delete(long objHandle);

	public static native int jni_GetRouteCount(long objHandle);

	/**
	 * elementHandles must already be sized by jni_GetRouteCount. Native code writes one route
	 * handle per slot.
	 */
	public static native void jni_GetRouteHandles(long objHandle, long[] elementHandles);

	public static native int jni_GetWeightCount(long objHandle);

	public static native void jni_GetWeights(long objHandle, double[] weights);

	public static native int jni_GetPathGuideCount(long objHandle);

	public static native void jni_GetPathGuideHandles(long objHandle, long[] elementHandles);

	public static native int jni_GetNodeCount(long objHandle);

	public static native void jni_GetNodeCounts(long objHandle, int[] nodeCounts);

	/**
	 * The caller passes jagged rows sized from jni_GetNodeCounts, which native code fills in
	 * place.
	 */
	public static native void jni_GetNodes(long objHandle, int[][] nodes);

	public static native void jni_GetTimes(long objHandle, double[][] time);
	public static native int jni_GetEdgeCount(long objHandle);

	public static native void jni_GetEdgeCounts(long objHandle, int[] edgeCounts);

	public static native void jni_GetEdges(long objHandle, int[][] edges);

	public static native int jni_GetStopCount(long objHandle);

	public static native void jni_GetStopCounts(long objHandle, int[] stopCounts);

	public static native void jni_GetTimeCounts(long objHandle, int[] stopCounts);

	public static native void jni_GetStops(long objHandle, int[][] stops);

	/**
	 * Returns a newly built array instead of filling a caller-sized one.
	 */
	public static native double[][] jni_GetStopWeights(long objHandle);

	public static native void jni_GetDemandValue(long objHandle, double[] values);

	public static native int jni_GetDemandArrCount(long objHandle);

	public static native int jni_GetVRPRouteCount(long objHandle);

	public static native int jni_GetDemandCount(long objHandle);

	public static native void jni_GetDemandNodes(long objHandle, double[][] demandNodes);

	public static native void jni_GetVRPRouteIDs(long objHandle, int[] vRPRouteIDs);
	
	/**
	 * The caller passes a two-element array.
	 */
	public static native void jni_GetAltRouteHandles(long objHandle, long[] elementHandles);
	
	/**
	 * pathIndex selects the alternative path; the caller uses 0 and 1.
	 */
	public static native int jni_GetAltPathGuideCount(long objHandle,int pathIndex);
	
	/**
	 * elementHandles is sized by jni_GetAltPathGuideCount for the same pathIndex.
	 */
	public static native void jni_GetAltPathGuideHandles(long objHandle,int pathIndex,long[] elementHandles);
	
	public static native String[] jni_GetNetworkName(long objHandle);
	
	public static native int jni_GetNetworkIndexCount(long objHandle);
	
	/**
	 * The array is sized from jni_GetNetworkIndexCount beforehand.
	 */
	public static native void jni_GetNetworkIndex(long objHandle,int[] networkIndex);
}

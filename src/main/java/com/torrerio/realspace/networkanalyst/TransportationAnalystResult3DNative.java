/*
 * Static native reads of a 3D transportation analysis result handle, which jni_Delete frees. Most
 * getters return void and fill arrays that the caller supplies. They sit next to count getters,
 * such as jni_GetNodeCount and jni_GetNodeCounts, from which those arrays can be sized.
 * jni_GetStopWeights instead returns its own array of arrays.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * JNI calls of TransportationAnalystResult3D; the engine implements them.
 */
class TransportationAnalystResult3DNative {
	private TransportationAnalystResult3DNative() {
	}

	public static native void jni_Delete(long handle);

	public static native int jni_GetRouteCount(long handle);

	public static native void jni_GetRouteHandles(long handle, long[] handles);

	public static native int jni_GetNodeCount(long handle);

	public static native void jni_GetNodeCounts(long handle, int[] nodeCounts);

	public static native void jni_GetNodes(long handle, int[][] m_nodes);

	public static native int jni_GetEdgeCount(long handle);

	public static native void jni_GetEdgeCounts(long handle, int[] edgeCounts);

	public static native void jni_GetEdges(long handle, int[][] m_edges);

	public static native int jni_GetStopCount(long handle);

	public static native void jni_GetStopCounts(long handle, int[] stopCounts);

	public static native void jni_GetStops(long handle, int[][] m_stops);

	public static native double[][] jni_GetStopWeights(long handle);

	public static native int jni_GetWeightCount(long handle);

	public static native void jni_GetWeights(long handle, double[] m_weights);
}

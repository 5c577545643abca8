/*
 * Static JNI entry points for facility network analysis. jni_New returns a long handle, and every
 * other method takes that handle as its first argument. The ID and barrier arrays pass straight to
 * native code, and queries return either a flat int array or an int[][]. Argument order differs
 * between method groups, so a call must be matched parameter by parameter.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * Native bindings for facility network analysis; the handle is the native analyst made by jni_New.
 */
class FacilityAnalystNative {

	/**
	 * The private constructor means the class is never instantiated, and every method is reached
	 * statically.
	 */
	private FacilityAnalystNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native boolean jni_LoadModel(long handle);

	/**
	 * Here barrierNodes comes before barrierEdges. That is the reverse of every query below, so
	 * swapping them in a call still compiles but sends the wrong IDs.
	 */
	public static native void jni_SetAnalystSettingToUGC(long handle, long datasetHandle, String[] fields, String[] weightNames,
			String[] weightValueFields, String[] revWeightValueFields, int[] barrierNodes, int[] barrierEdges, double tolerance);

	/**
	 * jni_GetCost takes only the handle and no IDs.
	 */
	public static native double jni_GetCost(long handle);

	/**
	 * The loop queries take barrierEdges before barrierNodes. jni_CheckLoops takes no start IDs.
	 */
	public static native int[] jni_FindLoopsFromNodes(long handle, int[] nodeIDs, int[] barrierEdges, int[] barrierNodes);

	public static native int[] jni_FindLoopsFromEdges(long handle, int[] edgeIDs, int[] barrierEdges, int[] barrierNodes);

	public static native int[] jni_CheckLoops(long handle, int[] barrierEdges, int[] barrierNodes);

	/**
	 * The isConnected flag sits between the start IDs and the barrier arrays.
	 */
	public static native int[] jni_FindConnectedEdgesFromNodes(long handle, int[] nodeIDs, boolean isConnected, int[] barrierEdges,
			int[] barrierNodes);

	public static native int[] jni_FindConnectedEdgesFromEdges(long handle, int[] edgeIDs, boolean isConnected, int[] barrierEdges,
			int[] barrierNodes);

	public static native int[] jni_FindCommonAncestorsFromNodes(long handle, int[] nodeIDs, String weightName,
			boolean isUncertainDirectionValid, int direction, int[] barrierEdges, int[] barrierNodes);

	public static native int[] jni_FindCommonAncestorsFromEdges(long handle, int[] edgeIDs, String weightName,
			boolean isUncertainDirectionValid, int direction, int[] barrierEdges, int[] barrierNodes);

	/**
	 * The source and trace methods take a single start ID instead of an array and return int[][].
	 * In them, isUncertainDirectionValid comes before direction.
	 */
	public static native int[][] jni_FindSourceFromNode(long handle, int nodeID, String weightName, boolean isUncertainDirectionValid,
			int direction, int[] barrierEdges, int[] barrierNodes);

	public static native int[][] jni_FindSourceFromEdge(long handle, int edgeID, String weightName, boolean isUncertainDirectionValid,
			int direction, int[] barrierEdges, int[] barrierNodes);

	public static native int[][] jni_TraceUpFromNode(long handle, int nodeID, String weightName, boolean isUncertainDirectionValid,
			int direction, int[] barrierEdges, int[] barrierNodes);

	public static native int[][] jni_TraceUpFromEdge(long handle, int edgeID, String weightName, boolean isUncertainDirectionValid,
			int direction, int[] barrierEdges, int[] barrierNodes);

	/**
	 * The path methods take an extra boolean after the weight name and put
	 * isUncertainDirectionValid last, after the barriers.
	 */
	public static native int[][] jni_FindPathFromNodes(long handle, int startNodeID, int endNodeID, String weightName, boolean isNode,
			int[] barrierEdges, int[] barrierNodes, boolean isUncertainDirectionValid);

	public static native int[][] jni_FindPathFromEdges(long handle, int startEdgeID, int endEdgeID, String weightName, boolean isEdge,
			int[] barrierEdges, int[] barrierNodes, boolean isUncertainDirectionValid);

	public static native int[][] jni_FindPathUpFromNode(long handle, int nodeID, String weightName, boolean isNode, int direction,
			int[] barrierEdges, int[] barrierNodes, boolean isUncertainDirectionValid);

	public static native int[][] jni_FindPathUpFromEdge(long handle, int edgeID, String weightName, boolean isEdge, int direction,
			int[] barrierEdges, int[] barrierNodes, boolean isUncertainDirectionValid);

	/**
	 * These two take one id plus an array of source node IDs. Only jni_FindCriticalFacilities also
	 * takes a direction, after isNode.
	 */
	public static native int[] jni_FindCriticalFacilities(long handle, int id, int[] sourceNodeIDs, int[] barrierEdges,
			int[] barrierNodes, boolean isUncertainDirectionValid, boolean isNode, int direction);

	public static native int[] jni_BurstAnalyse(long handle, int id, int[] sourceNodeIDs, int[] barrierEdges, int[] barrierNodes,
			boolean isUncertainDirectionValid, boolean isNode);
}

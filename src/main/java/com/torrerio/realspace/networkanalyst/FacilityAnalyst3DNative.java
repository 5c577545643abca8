/*
 * Static native calls of a 3D facility network analyst, all working on a long handle from jni_New
 * that jni_Delete frees. Settings reach the engine in one call, jni_SetAnalystSettingToUGC. The
 * analyses return element IDs as int arrays, or as arrays of int arrays for jni_FindSource,
 * jni_TraceUp and jni_FindPath, and every analysis takes its own barrier arrays too.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * JNI calls of FacilityAnalyst3D; the engine implements them.
 */
class FacilityAnalyst3DNative {
	private FacilityAnalyst3DNative() {
	}

	public static native long jni_New();

	public static native boolean jni_LoadModel(long handle);

	public static native int[] jni_Check(long handle);

	public static native int[] jni_FindLoops(long handle, int[] nodeIDs, int[] barrierEdges, int[] barrierNodes,
			boolean isNodeID);

	public static native int[] jni_FindConnectedEdges(long handle, int[] nodeIDs, boolean bFindConnected,
			int[] barrierEdges, int[] barrierNodes, boolean isNodeID);

	public static native int[] jni_FindCommonAncestors(long handle, int[] nodeIDs, String weightName,
			boolean isUncertainDirectionValid, int nSearchMode, int[] barrierEdges, int[] barrierNodes,
			boolean isNodeID);

	public static native int[][] jni_FindSource(long handle, int nodeID, String weightName,
			boolean isUncertainDirectionValid, int nSearchMode, int[] barrierEdges, int[] barrierNodes,
			boolean isNodeID);

	/**
	 * Takes only the handle, so the cost it returns is held by the native analyst rather than
	 * given to this call.
	 */
	public static native double jni_GetCost(long handle);

	public static native int[][] jni_TraceUp(long handle, int nodeID, String weightName,
			boolean isUncertainDirectionValid, int nSearchMode, int[] barrierEdges, int[] barrierNodes,
			boolean isNodeID);

	public static native int[] jni_CheckLoops(long handle, int[] barrierEdges, int[] barrierNodes);

	public static native int[][] jni_FindPath(long handle, int startNodeID, int endNodeID, String weightName,
			boolean arg4, int[] barrierEdges, int[] barrierNodes, boolean isNodeID);

	public static native int[] jni_FindCriticalFacilities(long handle, int nodeID, int[] sourceNodeIDs,
			int[] barrierEdges, int[] barrierNodes, boolean isUncertainDirectionValid, boolean isNodeID, int searchDirection);

	public static native void jni_Delete(long handle);

	/**
	 * Takes barrierNodes before barrierEdges, the reverse of every analysis call in this class, so
	 * barrier arguments must not be copied across in the same order.
	 */
	public static native void jni_SetAnalystSettingToUGC(long handle, long networkDatasetHandle, String[] fields,
			String directionField, String[] weightNames, String[] ftWeightFields, String[] tfWeightFields,
			int[] barrierNodes, int[] barrierEdges, double tolerance);

	public static native int[] jni_BurstAnalyse(long handle, int nodeID, int[] sourceNodeIDs, int[] barrierEdges,
			int[] barrierNodes, boolean isUncertainDirectionValid, boolean isNodeID);
}

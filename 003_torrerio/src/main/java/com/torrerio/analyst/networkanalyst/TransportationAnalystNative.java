/*
 * Declares the static JNI entry points for a native transportation analyst object addressed by a
 * long handle. jni_New returns that handle, jni_Delete takes it, and every other call takes it as
 * its first argument. The find methods also take a parameter object's handle and return a long.
 * The two update methods return a double. The private constructor keeps the class from being
 * instantiated.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystNative {

	private TransportationAnalystNative() {}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * All settings go to native code in one call, as parallel arrays of field names and of virtual
	 * node and edge IDs, together with a tolerance.
	 */
	public static native void jni_SetAnalystSettingToUGC(long handle, long pNetworkTag, long pModelTag, String[] strEdgeIDField, String[] strNodeIDField, String[] strWeightField, String[] strEdgeDirectionField, String[] strTurnWeightField, int[] pVirtualNodes, int[] pVirtualEdges, double dTolerance);

	public static native boolean jni_LoadModel(long handle);

	public static native boolean jni_LoadTurnModel(long handle);

	public static native void jni_UnLoadTurnModel(long handle);

	public static native long jni_FindPath(long handle, long parameterHandle, boolean isNodesOnly);

	public static native long jni_FindTSPPath(long handle, long parameterHandle, boolean isNodesOnly);

	public static native long jni_FindClosestFacility(long handle, long parameterHandle, int startNode, int endNodesCount, boolean isSourceToFacility, double expectFacilityCount);

	public static native long jni_FindClosestFacility2(long handle, long parameterHandle, double dx, double dy, int endNodesCount, boolean isSourceToFacility, double expectFacilityCount);

	public static native long jni_FindServiceArea(long handle, long parameterHandle, double[] weights, boolean isSourceToFacility, boolean isNodesOnly);

	public static native double jni_UpdateEdgeWeight(long handle, int nEdgeID, int nStartNodeID, int nEndNodeID, String strWeightField, double dOldWeightValue);

	public static native double jni_UpdateTurnWeightField(long handle, int nViaNode, int nFromEdge, int nToEdge, String strTurnWeightField, double dbOldValue);

}

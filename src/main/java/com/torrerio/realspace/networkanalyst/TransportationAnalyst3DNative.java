/*
 * Static native calls of a 3D transportation analyst. The handle from jni_New is built from an
 * array of analyst handles, and the same kind of array goes back to jni_Delete and jni_LoadObject.
 * jni_FindPath takes an analyst handle and a parameter handle and returns a new native handle.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * JNI calls of TransportationAnalyst3D; the engine implements them.
 */
class TransportationAnalyst3DNative {
	private TransportationAnalyst3DNative() {
	}

	public static native long jni_New(long[] analystHandles);

	public static native void jni_Delete(long handle, long[] analystHandles);

	public static native boolean jni_LoadModel(long handle);

	public static native void jni_UnLoadTurnModel(long handle);

	public static native boolean jni_LoadTurnModel(long handle);

	public static native boolean jni_LoadObject(long handle, long[] analystHandles);

	public static native long jni_FindPath(long analystHandle, long parameterHandle, boolean hasLeastEdgeCount);

	/**
	 * Takes barrierNodes before barrierEdges, and the edge filter as one string after the
	 * tolerance.
	 */
	public static native void jni_SetAnalystSettingToUGC(long handle, long networkDatasetHandle, long turnDatasetHandle,
			String[] fields, String[] weightNames, String[] ftWeightFields, String[] tfWeightFields,
			String[] turnWeightFields, int[] barrierNodes, int[] barrierEdges, String[] ftSingleWayRuleValues,
			String[] tfSingleWayRuleValues, String[] prohibitedWayRuleValues, String[] twoWayRuleValues,
			double tolerance, String edgeFilter);

	public static native int[] jni_Check(long handle);
}

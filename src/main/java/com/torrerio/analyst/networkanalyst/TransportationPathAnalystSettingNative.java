/*
 * Static JNI entry points for a native path-analysis setting addressed by a long handle. They
 * create and delete it, push a full setting into it, load the network model with or without a
 * bounding rectangle, and load or unload the turn model.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationPathAnalystSettingNative {

	private TransportationPathAnalystSettingNative() {

	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * The rectangle is passed as top, bottom, left, right, and the result tells whether the model
	 * loaded.
	 */
	public static native boolean jni_LoadModelByBounds(long handle, double top, double bottom, double left, double right);

	public static native void jni_SetAnalystSettingToUGC(long handle, long networkDatasetHandle, long turnDatasetHandle,
			String[] fields, String[] weightNames, String[] ftWeightFields, String[] tfWeightFields,
			String[] turnWeightFields, int[] barrierNodes, int[] barrierEdges, String[] ftSingleWayRuleValues,
			String[] tfSingleWayRuleValues, String[] prohibitedWayRuleValues, String[] twoWayRuleValues,
			double tolerance, String edgeFilter, boolean useBasicLoadModel);

	public static native boolean jni_LoadModel(long handle);

	public static native boolean jni_LoadTurnModel(long handle);

	public static native void jni_UnLoadTurnModel(long handle);
}

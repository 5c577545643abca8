/*
 * Declares static native entry points that hand dataset, datasource and recordset handles as longs
 * to native topology routines, with results returned as a long or a boolean; the class keeps no
 * state.
 */
package com.torrerio.data.topology;

class TopologyProcessingNative {
	/**
	 * The private constructor blocks instances, since every member is static.
	 */
	private TopologyProcessingNative() {
	}

	public static native long jni_BuildRegions(long sourceDatasetHandle, long outputDatasourceHandle, String outputDatasetName);

	/**
	 * The parameter order and types must match the native implementation's signature.
	 */
	public static native boolean jni_Clean(long sourceDatasetHandle,
			boolean pseudoNodes, boolean overShoots, boolean redundantVertexes,
			boolean underShoots, boolean duplicatedLines, boolean intersectedLines,
			boolean adjacentLines, double overshootsTolerance, double undershootsTolerance,
			double vertexTolerance, long filterRecordSetHandle, String filterString, int filterMode);

	public static native boolean jni_pickupLeftRightRegions(long regionDatasetHandle, long lineDatasetHandle, boolean preProcessed);

	public static native long jni_pickupBorder(long sourceDatasetHandle, long outputDatasourceHandle, String outputDatasetName, boolean preProcessed);

	/**
	 * Takes the same arguments as jni_pickupBorder plus an int array of IDs.
	 */
	public static native long jni_pickupBorder1(long sourceDatasetHandle, long outputDatasourceHandle, String outputDatasetName, int[] extractIDs, boolean preProcessed);

	public static native boolean jni_splitLinesByRegions(long lineRecordsetHandle, long regionRecordsetHandle);
}

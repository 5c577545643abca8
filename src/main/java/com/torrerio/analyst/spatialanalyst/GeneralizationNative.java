/*
 * Declares the native entry points for generalization and related vector operations: dissolve,
 * eliminate, center lines, polygon completion, point aggregation, edge matching, line attachment
 * and integration. Objects cross the boundary as long handles, and modes and units arrive as plain
 * ints, so callers must pass handles and numeric codes, not Java objects. The class holds no
 * state, and its private constructor prevents instances.
 */
package com.torrerio.analyst.spatialanalyst;

class GeneralizationNative {
	private GeneralizationNative() {
	}

	/**
	 * Returns a long taken from the native side, given a dataset handle, a parameter handle, a
	 * dataset name and a datasource handle.
	 */
	public static native long jni_Dissolve(long datasetVectorHandle, long parameterHandle,
			String datasetName, long datasourceHandle);

	public static native boolean jni_Eliminate(long datasetVectorHandle, double areaTolerance, double vertexTolerance, int eliminateMode,
			boolean selectedOnly);

	/**
	 * The overload with a datasource handle and a name returns a single long, and the overload
	 * without them returns an array of longs.
	 */
	public static native long jni_dualLineToCenterLine(long datasetLineHandle, double maxWidth, double minWidth,
			long datasourceHandle, String datasetName);

	public static native long[] jni_dualLineToCenterLine(long datasetLineHandle, double maxWidth, double minWidth);

	/**
	 * Three overloads: one takes a record set with a target datasource and name, one takes a
	 * region with begin and end coordinates, and one takes only a region.
	 */
	public static native long jni_regionToCenterLine(long regionRecordsetHandle, long datasourceHandle, String datasetName);

	public static native long jni_regionToCenterLine(long regionHandle, double beginX, double beginY, double endX,
			double endY);

	public static native long jni_regionToCenterLine(long regionHandle);

	public static native long[] jni_autoCompletePolygon(long datasetVectorHandle, double envXMin, double envXMax,
			double envYMin, double envYMax, long lineHandle);

	/**
	 * Aggregates points by distance, minimum pile size and unit code. The variant
	 * jni_AggregatePoints1 below takes an aggregate count and a weight field instead.
	 */
	public static native boolean jni_AggregatePoints(long pointsHandle, double distance, int minPileSize, int unit, long resultRegionDatasetHandle,
			String resultClassFieldName);

	public static native boolean jni_AggregatePoints1(long pointsHandle, int aggregateCount, String weightFieldName, long resultRegionDatasetHandle, String resultClassFieldName);

	/**
	 * The mode is passed as an int, and the match line and output datasource are passed as
	 * handles.
	 */
	public static native boolean jni_edgeMatch(long sourceHandle, long targetHandle, double tolerance, int edgeMatchMode, long edgeMatchLineHandle,
			boolean union, long outputDatasourceHandle);

	/**
	 * compareRegionHandles and integrateFlags are passed as parallel arrays, alongside three
	 * separate tolerances.
	 */
	public static native boolean jni_lineAttachRegion(long lineHandle, long regionHandle, long[] compareRegionHandles, int[] integrateFlags,
			double toleranceLineAttach, double toleranceRegionMerge, double toleranceNodes, boolean computeAttrs);
	
	public static native boolean jni_isPrjCoordSysIdentical(long sourceHandle, long targetHandle);

	public static native boolean jni_integrate(long datasetVectorHandle, double tolerance, int unit);

}

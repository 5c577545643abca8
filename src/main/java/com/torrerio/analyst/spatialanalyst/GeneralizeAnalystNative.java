/*
 * Declares the native entry points used by GeneralizeAnalyst. Every object crosses as a long
 * handle, and results come back as new dataset handles, a boolean, or arrays.
 */
package com.torrerio.analyst.spatialanalyst;

class GeneralizeAnalystNative {
	private GeneralizeAnalystNative() {

	}

	/**
	 * Creates an analysis object whose handle is configured by the two setters below. It is then
	 * passed to one analysis call and released with jni_Delete.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long analysisHandle);

	public static native void jni_SetShowProgress(long analysisHandle,
			boolean value);

	public static native void jni_SetTargetBounds(long analysisHandle,
			int boundsType, double left, double bottom, double right,
			double top);

	public static native long jni_Aggregate(long analysisHandle,
			long datasetHandle, int aggregationFactor, int aggregationMode,
			boolean circleNeighbourhood, boolean ignoreNoData, long datasourceHandle,
			String datasetName);

	public static native long jni_Resample(long analysisHandle,
			long datasetHandle, double cellSize, int resampleMode,
			long datasourceHandle, String datasetName);

	public static native long jni_Reclass(long analysisHandle,
			long datasetHandle, long translationMapHandle,
			int reclassPixelFormat, long datasourceHandle, String datasetName);

	/**
	 * Old and new values are paired by index, so both arrays must have equal length.
	 */
	public static native long jni_Replace(long analysisHandle,
			long nativeObj, double[] oldValues, double[] newValues,
			long datasourceHandle, String name);

	public static native long jni_Dissolve(long sourceDataset,
			long resultDataSource, String resultDatasetName, long parameter);

	public static native boolean jni_Eliminate(long handle,
			double selectBundAreaSize, double deselectNeighborsSize,
			int retainedNeighborsWay, boolean isSpatialIndexUsed);

	public static native long jni_Slice(long nativeObjgrid,
			long targetDatasource, String name, int numberZones, int baseZone);

	/**
	 * Takes a grid handle and a count of at least 1, and returns the computed ranges.
	 */
	public static native double[] jni_ComputeRange(long nativeObjgrid, int num);

	public static native double[] jni_ComputeRange1(long nativeObj,
			String fieldExp, int count);

}

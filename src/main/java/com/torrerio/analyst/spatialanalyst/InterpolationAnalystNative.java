package com.torrerio.analyst.spatialanalyst;

/**
 * JNI calls of the interpolation analysis; each returns the handle of the result grid, 0 on
 * failure.
 */
class InterpolationAnalystNative {

	private InterpolationAnalystNative() {
	}

	public static native long jni_Interpolate(long parameter, long pointDataset, String zValueFieldName,
			double zValueScale, long targetDatasource, String targetDatasetName, int pixelFormat,
			boolean isShowProgress);

	/**
	 * Coordinates arrive as parallel x and y arrays of the same length as zValues, paired by
	 * index.
	 */
	public static native long jni_Interpolate2(long parameter, double[] x, double[] y, double[] zValues,
			long prjCoordSys, double zValueScale, long targetDatasource, String targetDatasetName,
			int pixelFormat, boolean isLogicPoint);
}

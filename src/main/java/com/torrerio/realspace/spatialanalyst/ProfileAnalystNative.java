/*
 * Builds a plumb profile between two x-y points from model and surface grid handles into a named
 * target dataset, returning a long handle.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of ProfileAnalyst; the engine implements them.
 */
class ProfileAnalystNative {
	private ProfileAnalystNative() {
	}

	public static native long jni_CalculatePlumbProfile(double startPointX, double startPointY, double endPointX,
			double endPointY, long[] arrModelDatasetHandle, long surfaceGridHandle, long targetDatasourceHandle,
			String targetDatasetName, int altitudeMode);
}

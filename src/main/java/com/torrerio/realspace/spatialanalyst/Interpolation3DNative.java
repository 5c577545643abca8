package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of Interpolation3D; the engine implements them.
 */
class Interpolation3DNative {
	private Interpolation3DNative() {
	}

	/**
	 * pixelFormat crosses as an int code, and the result comes back as a long.
	 */
	public static native long jni_Interpolate(long parameterHandle, long interpolatedPointRecordsetHandle,
			String zValueFieldName, double zValueScale, long ouputDatasourceHandle, String targetDatasetName,
			int pixelFormat, boolean isShowProgress);
}

/*
 * Declares the native collect-events call, which returns a new dataset handle or zero.
 */
package com.torrerio.analyst.spatialstatistics;

public class StatisticsUtilitiesNative {
	private StatisticsUtilitiesNative() {

	}

	public static native long jni_CollectEvents(long sourceDatasetHandle,
			long targetDatasourceHandle, String targetDatasetName,
			String[] strErrorMes);

}

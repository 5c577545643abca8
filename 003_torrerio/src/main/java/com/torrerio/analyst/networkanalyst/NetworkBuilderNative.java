/*
 * Native entry points for NetworkBuilder. Each takes raw handles, a name and tolerances, and
 * returns the new dataset's handle, with 0 meaning no dataset.
 */
package com.torrerio.analyst.networkanalyst;

class NetworkBuilderNative {
	/** 构造NetworkBuilderNative实例 */
	private NetworkBuilderNative() {

	}
	
	public static native long jni_BuildNetwork(long lineDatasetHandle, long outputDatasourceHandle, String networkDatasetName);
	
	public static native long jni_BuildTrafficTransferModel(long lineDatasetHandle, long stopDatasetHandle, long outputDatasourceHandle, String modelDatasetName, double stopMergeTolerance, double stopSnapTolerance);
}

/*
 * Declares the native regression entry point, which SpatialRelModeling calls with handles and
 * output arrays that this call fills.
 */
package com.torrerio.analyst.spatialstatistics;

public class SpatialRelModelingNative {
	private SpatialRelModelingNative() {

	}

	public static native boolean jni_geographicWeightedRegression(
			long obj, long TargetDatasource, String DatasetName,
			long gwrParamObj, int[] nResults,
			double[] dblResults, long[] datasetVectorObj,
			String[] strErrorMes);
}

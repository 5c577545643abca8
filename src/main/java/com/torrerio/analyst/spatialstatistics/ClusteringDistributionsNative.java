/*
 * Declares the native entry points the analyses call with handles instead of Java objects. Each
 * returns the handle of the new result dataset, and when it returns 0 the Java callers read
 * errorMes[0] as the failure message.
 */
package com.torrerio.analyst.spatialstatistics;

public class ClusteringDistributionsNative {
	private ClusteringDistributionsNative() {
	}
	
	public static native long jni_HotSpotAnalyst(long sourceDatasetVectorHandle, long targetDatasourceHandle, String targetDatasetName,long patternsParameterHandle,String[] errorMes);
	
	public static native long jni_ClusterOutlierAnalyst(long sourceDatasetVectorHandle, long targetDatasourceHandle, String targetDatasetName,long patternsParameterHandle,String[] errorMes);
	
	public static native long jni_OptimizedHotSpotAnalyst(long sourceDatasetVectorHandle, long targetDatasourceHandle, String targetDatasetName,String assessmentFieldName,
			int nAggregationMethod,long boundingPolygonsHandle,long aggregatingPolygonsHandle,String[] errorMes);
	
	/**
	 * unit arrives as Unit.value(), and clusteringMethod is 1, 2 or 3 from the public wrappers.
	 */
	public static  native long jni_DensityBasedClustering(long sourceDatasetVectorHandle, long targetDatasourceHandle, String targetDatasetName,int minPilePointCount,double searchDistance,
			int unit,int clusterSensitivity,int clusteringMethod,String[] errorMes);
	
}

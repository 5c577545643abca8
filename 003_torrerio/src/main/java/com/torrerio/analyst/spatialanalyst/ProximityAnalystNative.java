package com.torrerio.analyst.spatialanalyst;

/**
 * Native bindings for Thiessen polygon creation; every geometry and dataset argument is a native
 * handle, with 0 for an absent clip region.
 */
class ProximityAnalystNative {
	private ProximityAnalystNative() {
		
	}
	
	/**
	 * 创建泰森多边形(使用源点数据集构造)
	 * @param handleDatasetVector
	 * @param handleDatasource
	 * @param datasetName
	 * @param handleGeoRegion
	 */
	public static native long jni_CreateThiessenPolygon(long handleDatasetVector, long handleDatasource, String datasetName, long handleGeoRegion);

	/**
	 * 创建泰森多边形(使用源点的记录集构造)
	 * @param recordsetSourcePoint
	 * @param handleDatasource
	 * @param datasetName
	 * @param handleGeoRegion
	 */
	public static native long jni_CreateThiessenPolygonByRecordset(long recordsetSourcePoint, long handleDatasource, String datasetName, long handleGeoRegion);

	/**
	 * 创建泰森多边形(使用源点坐标构造)
	 * @param X
	 * @param Y
	 * @param handleDatasource
	 * @param datasetName
	 * @param handleGeoRegion
	 */
	public static native long jni_CreateThiessPolygonByPoints2Ds(double[] X,double[] Y, long handleDatasource,String datasetName, long handleGeoRegion);
	
	/**
	 * Unlike the other bindings, this one writes no dataset and returns geometry handles directly;
	 * the X and Y arrays must have the same length.
	 */
	public static native long[] jni_CreateThiessPolygonByPoints2DsSecond(double[] X,double[] Y, long handleGeoRegion);
	
	

}

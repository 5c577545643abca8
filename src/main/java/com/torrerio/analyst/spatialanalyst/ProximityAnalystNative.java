/*
 * Declares static native entry points for proximity analysis. These cover Thiessen polygons built
 * from a dataset, a recordset or raw coordinates, distance computation, point thinning and point
 * summary statistics. Arguments cross the boundary as long handles, parallel coordinate and weight
 * arrays, and int codes for statistic, distance and unit types. Results come back as a new handle,
 * an array of handles, a boolean or an int. jni_RarefyDt2 also fills the result coordinate and
 * weight arrays that the caller passes in.
 */
package com.torrerio.analyst.spatialanalyst;

class ProximityAnalystNative
{
	/**
	 * Private, so the class is never instantiated. The class itself is package-private, so only
	 * code in this package can reach these methods.
	 */
	private ProximityAnalystNative()
	{

	}

	// 计算泰森多边形结果数据集
	public static native long jni_CreateThiessenPolygon(long sourceDatasetHandle, long outputDatasourceHandle, String outputDatasetName,
			long boundHandle);

	// 计算泰森多边形结果数据集（包含字段值）
	public static native long jni_CreateThiessenPolygon2(long sourceDatasetHandle, long outputDatasourceHandle, String outputDatasetName,
			long boundHandle, String statisticFields[], int statisticsTypes[]);

	//计算泰森多边形结果数据集
	public static native long jni_CreateThiessenPolygonByRecordset(long recordsetHandle, long outputDatasourceHandle, String outputDatasetName,
			long boundHandle);

	// 计算泰森多边形结果数据集
	public static native long jni_CreateThiessenPolygonByRecordset2(long recordsetHandle, long outputDatasourceHandle, String outputDatasetName,
			long boundHandle, String statisticFields[], int statisticsTypes[]);

	//计算泰森多边形三角网
	public static native long jni_CreateThiessPolygonByPoints2Ds(double xs[], double ys[], long outputDatasourceHandle, String outputDatasetName,
			long boundHandle);

	//计算泰森多边形三角网
	public static native long[] jni_CreateThiessPolygonByPoints2DsSecond(double xs[], double ys[], long boundHandle);

	// 计算距离
	public static native boolean jni_ComputeDistance(long sourceHandles[], int count, boolean isGeometry, long referencesHandle, long outputDatasetHandle, double minDistance,
			double maxDistance, int distanceType);

	// 计算距离
	public static native long[] jni_ComputeDistance1(long sourceHandles[], int count, boolean isGeometry, long referencesHandle, double minDistance, double maxDistance,
			int distanceType);

	// 数据稀疏
	public static native boolean jni_RarefyDt(long sourceDatasetHandle, long resultDatasetHandle, double minDistance, boolean isReserver);

	// 数据稀疏
	public static native int jni_RarefyDt2(double xs[], double ys[], int weightPercents[], int count, double minDistance, double resultXs[], double resultYs[],
			int resultWeightPercents[]);

	// 点数据分区统计
	public static native long jni_summaryPoints(long recordsetHandle, double distance, int unit, String sourceFields[], String resultFields[],
			int statisticsModes[], long resultDatasourceHandle, String resultDatasetName, boolean editFields, boolean selectOnly);

}

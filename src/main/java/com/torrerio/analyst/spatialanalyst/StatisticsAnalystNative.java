package com.torrerio.analyst.spatialanalyst;

/**
 * com.torrerio.analyst.spatialanalyst.StatisticsAnalyst.java JNI层转发类
 */
class StatisticsAnalystNative {
	// 私有构造函数
	private StatisticsAnalystNative() {
	}
	// 直方图统计
	public static native long jni_CreateHistogram(long handle,
			int groupCount, int function);
	
	// 基本统计
	public static native double[] jni_BasicStatistics(long gridHandle,
			int function);

	// 比较
	public static native long jni_CommonStatistics(long hGridDataset,
			double compareValue, int compareType, boolean ignoreNoData,
			long hTargetDatasource, String strDatasetName);

	// 合并统计
	public static native long jni_CommonStatistics2(long hGridDataset,
			long[] hGridDatasets, int compareType, boolean ignoreNoData,
			long hTargetDatasource, String strDatasetName);

	// 邻域统计，参数邻域统计结果
	public static native long jni_NeighbourStatistics(long sourceDatasetHandle, long parameterHandle,
			int statisticsMode, boolean isIgnoreNoValue, long targetDatasourceHandle,
			String datasetNamestr);

	// 基于栅格数据的分区统计，参数创建的统计分析对象
	public static native long[] jni_ZonalStatisticsOnRasterValue(
			long zonalDatasetHandle, String zonalFieldName, long valueDatasetHandle,
			int statisticsMode, long targetDataHandle, String targetDatasetName,
			long targetDatasourceHandle, String targetTableName, boolean isIgnoreNoValue);

	// 基于矢量数据的分区统计，参数创建的统计分析对象
	public static native boolean jni_ZonalStatisticVectorOnVector(long zonalDatasetHandle,
			String zonalFieldName, String zonalFilterString, long valueDatasetHandle,
			String valueFieldName, double noValue, int pixelFormat, int statisticsMode);
}

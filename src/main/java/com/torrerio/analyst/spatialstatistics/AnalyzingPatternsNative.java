package com.torrerio.analyst.spatialstatistics;

/**
 * These native methods take raw handles, so callers must validate the objects and keep them alive
 * until each call returns.
 */
public class AnalyzingPatternsNative {
	private AnalyzingPatternsNative() {
	}
	/**
	 * 本地调用聚类分析算法
	 * 
	 * @param sourceDatasetHandle
	 *            DatasetVector 点或线或面数据集句柄
	 * @param patternsParameterHandle
	 *            PatternsParameter 对象的句柄值
	 * @param errorMes
	 *            错误信息数组，请不要只传0或大于1的数组
	 * @return 分析结果
	 */
	public native static double[] jni_Autocorrelation(long sourceDatasetHandle, long patternsParameterHandle,String[] errorMes);

	/**
	 * 本地调用热点聚类分析算法
	 * 
	 * @param sourceDatasetHandle DatasetVector 点或线或面数据集句柄
	 * @param patternsParameterHandle PatternsParameter 对象的句柄值
	 * @param errorMes 错误信息数组，请不要只传0或大于1的数组
	 * @return 分析结果
	 */
	public native static double[] jni_HighOrLowClustering(long sourceDatasetHandle, long patternsParameterHandle,String[] errorMes);

	/**
	 * 本地调用递增式空间自相关算法
	 * 
	 * @param sourceDatasetHandle
	 *            DatasetVector 点或线或面数据集句柄
	 * @param incrementalParameterHandle
	 *            IncrementalParameter 对象的句柄值
	 * @param errorMes
	 *            错误信息数组，请不要只传0或大于1的数组
	 * @return 分析结果
	 */
	public native static double[] jni_IncrementalAutoCorrelation(long sourceDatasetHandle, long incrementalParameterHandle,String[] errorMes);

	/**
	 * 本地调用邻近分析算法
	 * 
	 * @param sourceDatasetHandle
	 *            DatasetVector 点或线或面数据集句柄
	 * @param studyArea
	 *            研究区域
	 * @param distanceMethod
	 *            距离量算方式
	 * @param errorMes
	 *            错误信息数组，请不要只传0或大于1的数组
	 * @return 分析结果
	 */
	public native static double[] jni_AverageNearestNeighbor(long sourceDatasetHandle, double studyArea, int distanceMethod,String[] errorMes);
}

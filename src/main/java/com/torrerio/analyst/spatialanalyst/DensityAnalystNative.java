/*
 * Native entry points used by DensityAnalyst: inputs go in as handles, and a zero result is
 * treated by the caller as no grid.
 */
package com.torrerio.analyst.spatialanalyst;

class DensityAnalystNative
{
	private DensityAnalystNative()
	{
		// 防止创建对象实例
	}

	/**	
	 * 对点矢量进行核密度分析。
	 * 	
	 */
	public static native long jni_KernelDensity(long handle, long sourceRecordset, String valueFieldName, long targetDatasource, String targetDatasetName);

	/**	
	 * 从点数据集中提取密度信息。
	 * 	
	 */
	public static native long jni_PointDensity(long handle, long sourceRecordset, String valueFieldName, long targetDatasource, String targetDatasetName);

}

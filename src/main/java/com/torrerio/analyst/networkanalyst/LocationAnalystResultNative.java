/*
 * Declares native calls that delete a location-analysis result and return its demand and supply
 * entries as handle arrays, which LocationAnalystResult wraps.
 */
package com.torrerio.analyst.networkanalyst;

class LocationAnalystResultNative
{
	private LocationAnalystResultNative()
	{
		// 私有构造函数，不允许创建实例
	}
	
	public native static void jni_Delete(long locationAnalystResult);
	
	// 获取需求地分析结果的句柄数组
	public native static long[] jni_getDemandResults(long locationAnalystResult);
	
	// 获取配送中心分析结果的句柄数组
	public native static long[] jni_getSupplyResults(long locationAnalystResult);
}

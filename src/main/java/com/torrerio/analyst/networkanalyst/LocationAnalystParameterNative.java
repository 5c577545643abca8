/*
 * Declares the native functions behind LocationAnalystParameter: creating, resetting and deleting
 * the native parameter object and setting its scalar options, all addressed by the handle jni_New
 * returns. It also declares setters that take arrays of barrier node and edge IDs.
 */
package com.torrerio.analyst.networkanalyst;

class LocationAnalystParameterNative
{
	private LocationAnalystParameterNative()
	{
		// 私有构造函数，不允许创建实例
	}
	
	public native static long jni_New();
	public native static void jni_Reset(long locationAnalystParameter);
	public native static void jni_Delete(long locationAnalystParameter);

	

	// 设置是否从配送中心出发
	public native static void jni_setFromCenter(long handle, boolean isFromCenter);
	
	// 设置期望配送中心数目
	public native static void jni_setExpectedSupplyCenterCount(long handle, int supplyCenterCount);
	
	// 设置权重名字
	public native static void jni_setWeightName(long handle, String weightName);

	// 设置转向权重字段
	public native static void jni_setTurnWeightField(long handle, String turnWeightField);

	// 设置障碍结点ID数组。
	public native static void jni_SetBarrierNodes(long networkPathParameter, int[] nodeIDs);

	// 设置障碍弧段ID数组。
	public native static void jni_SetBarrierEdges(long networkPathParameter, int[] edgeIDs);
}

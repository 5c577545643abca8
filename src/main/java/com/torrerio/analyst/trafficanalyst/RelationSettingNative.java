package com.torrerio.analyst.trafficanalyst;

/**
 * Static bridge to native UGC code; the private constructor stops it from being instantiated.
 */
class RelationSettingNative {

	private RelationSettingNative() {
		
	}
	
	/// <summary>
	/// 把交通表达关系设置类的参数存入UGC.
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// <param name="nDataset">指定的交通表达关系线路数据集.</param>
	/// <param name="lineIDField">指定的线路ID字段名.</param>
	/// <param name="stopIDField">指定的站点ID字段名.</param>
	/// <param name="serialNumField">指定的记录序号字段名.</param>
	/// </summary>
	public static native void jni_SetRelationToUGC(long nRelationSetting, long nDataset,
			String lineIDField, String stopIDField, String serialNumField);


	/// <summary>
	/// 获取UGC中存放的站点与线路的关系的相关字段信息
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// </summary>
	public static native String jni_GetRelationFieldsFromUGC(long nRelationSetting);

	/// <summary>
	/// 获取UGC中存放的站点与线路的关系的数据集
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// </summary>
	public static native long jni_GetRelationDataset(long nRelationSetting);

	/// <summary>
	/// 把站点与出入口关系设置类的参数存入UGC.
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// <param name="nDataset">指定的站点与出入口的线数据集.</param>
	/// <param name="exitIDField">指定的出入口ID字段名.</param>
	/// <param name="stationIDField">指定的站点ID字段名.</param>
	/// <param name="exitNameidField">指定的出入口中文名称字段名.</param>
	/// <param name="exitNamePyField">指定的出入口中文拼音名称字段名.</param>
	/// </summary>
	public static native void jni_SetStopAndExitRelationToUGC(
			long nRelationSetting, long nDataset, String exitIDField,
			String stationIDField, String exitNameidField,
			String exitNamePyField);

	/// <summary>
	/// 获取UGC中存放的站点与出入口的关系的相关字段信息
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// </summary>
	public static native String jni_GetStopAndExitFieldsFromUGC(long nRelationSetting);

	/// <summary>
	/// 获取UGC中存放的站点与出入口的关系的数据集
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// </summary>
	public static native long jni_GetStopAndExitDataset(long nRelationSetting);

	/// <summary>
	/// 把路由网络设置类的参数存入UGC.
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// <param name="nDataset">指定的路由网络线数据集.</param>
	/// <param name="fields">指定的路由网络相关字段名数组.</param>
	/// </summary>
	public static native void jni_SetNetworkToUGC(long nRelationSetting, long nDataset, String[] fields);

	/// <summary>
	/// 获取UGC中存放的路由网络关系的相关字段信息
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// </summary>
	public static native String jni_GetNetworkFieldsFromUGC(long nRelationSetting);

	/// <summary>
	/// 获取UGC中存放的路由网络的数据集
	/// <param name="nRelationSetting">交通表达关系设置类的对象指针.</param>
	/// </summary>
	public static native long jni_GetNetworkDataset(long nRelationSetting);

}

package com.torrerio.analyst.trafficanalyst;

/**
 * Native setting calls; each jni_Delete* frees a temporary handle created for a single transfer of
 * settings.
 */
class TransferAnalystSettingNative {
	
	/**
	 * create a new transfer analyst setting object
	 * @return	setting instance handle
	 */
	public static native long jni_New();

	/**
	 * delete specified transfer analyst setting object
	 * @param handle Setting instance handle
	 */
	public static native void jni_Delete(long handle);

	/**
	 * set all transfer data to native setting object
	 * 
	 * @param handle 换乘线路指针
	 * @param linesHandle 用于换乘分析的线路数据及其字段设置对象的数组；
	 * @param stopsHandle 用于换乘分析的换乘站点设置信息，包括换乘站点数据对对象的指针
	 * @param relationsHandle 返回站点与线路的拓扑关系设置对象的指针。 
	 * @param stopExitHandle 返回站点与路网的拓扑关系设置对象。 
	 * @param networkHandle 返回路网数据与路网拓扑设置对象。 
	 * @param walkingTolerance 步行距离
	 * @param snapTolerance 吸附容限
	 * @param mergeTolerance 合并容限 
	 */
	public static native void jni_SetAllToUGC(long handle, long linesHandle, long stopsHandle, long relationsHandle, long stopExitHandle, 
			long networkHandle, double walkingTolerance, double snapTolerance, double mergeTolerance);

	/**
	 * 获取置换乘分析的所有参数设置。
	 * @param handle 换乘线路指针
	 * @param handles 用于换乘分析的线路数据及其字段设置对象的数组；
	 * 			用于换乘分析的换乘站点设置信息，包括换乘站点数据对对象的指针；
	 * 			返回站点与线路的拓扑关系设置对象的指针；
	 * 			返回站点与路网的拓扑关系设置对象；
	 * 			返回路网数据与路网拓扑设置对象。 
	 * @param array 步行距离；吸附容限；合并容限 
	 */
	public static native void jni_GetAllFromUGC(long handle, long[] handles, double[] array);
	
	/**
	 * 根据换乘的线路设置信息LineSettings对象的指针，删除相应的LineSettings对象。
	 * @param linesHandle 换乘的线路设置信息LineSetting对象的指针
	 */
	public static native void jni_DeleteLinesInfoHandle(long linesHandle);
	/**
	 * 根据换乘的站点设置信息StopSettings对象的指针，删除StopSettings对象。
	 * @param stopsHandle stopsHandle
	 */
	public static native void jni_DeleteStopsInfoHandle(long stopsHandle);
	/**
	 * 根据换乘的线路几何对象与站点几何对象的拓扑关系设置信息Relation对象的指针，删除RelationSettings对象。
	 * @param relationsHandle 换乘的线路几何对象与站点几何对象的拓扑关系设置信息Relation对象的指针
	 */
	public static native void jni_DeleteRelationsHandle(long relationsHandle);
	/**
	 * 根据换乘的StopExitRelations设置信息Relation对象的指针，删除StopExitRelations对象。
	 * @param stopExitHandle StopExitRelations设置信息StopExitRelations对象的指针
	 */
	public static native void jni_DeleteStopExitRelationsHandle(long stopExitHandle);
	/**
	 * 根据换乘的Networks设置信息Networks对象的指针，删除Networks对象。
	 * @param networkHandle Networks设置信息Networks对象的指针
	 */
	public static native void jni_DeleteNetworksHandle(long networkHandle);
}

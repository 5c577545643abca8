package com.torrerio.mapping;

/**
 * Native entry points for the dynamic layer collection; every call takes the collection handle
 * obtained from the map.
 */
class DynamicLayersNative {

	/**
	 * 获取表示 Map 中所有 DynamicLayer 对象的集合的总数
	 */
	public static native int jni_GetCount(long nativeHandle);
	/**
	 * 将指定 DynamicLayer 图层添加到地图
	 */
	public static native boolean jni_Add(long nativeHandle,long dynamicLayerHandle,boolean bLiveScale);
	
	/**
	 * 将指定 DynamicLayer 图层添加到图层集合中指定的层序号位置，使图层显示在地图窗口上
	 */
	public static native boolean jni_Insert(long nativeHandle,int index,long dynamicLayerHandle);

	/**
	 * 从图层集合中删除指定的 DynamicLayer 图层
	 */
	public static native boolean jni_Remove(long nativeHandle,int index);
	
	/**
	 * 从图层集合中删除所有图层
	 */
	public static native void jni_RemoveAll(long nativeHandle);
	
	/**
	 * 获取图层集合中指定 DynamicLayer 的层序号
	 */	
	public static native int jni_IndexOf(long nativeHandle, long dynamicLayerHandle);
}

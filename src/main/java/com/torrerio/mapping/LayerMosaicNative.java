package com.torrerio.mapping;

/**
 * Static holder for native mosaic-layer calls. Every method takes a native layer handle, which
 * callers check is non-zero first.
 */
public class LayerMosaicNative {
	
	private LayerMosaicNative() {
	}

	/**
	* 获取镶嵌数据集足迹数据集中文件路径字段对应的字段名。
	*/
	public static native String jni_GetPathFiledName(long layerMosaic);

	/**
	*
	*	@param layerMosaic 图层句柄。
	*	@param value
	*/
	public static native void jni_SetPathFiledName(long layerMosaic, String value);

	/**
	*	@param layerMosaic 图层句柄。
	*
	*/
	public static native String jni_GetMINPSFiledName(long layerMosaic);

	/**
	*
	*	@param layerMosaic 图层句柄。
	*	@param value
	*/
	public static native void jni_SetMINPSFiledName(long layerMosaic, String value);

	/**
	*	@param layerMosaic 图层句柄。
	*
	*/
	public static native String jni_GetMAXPSFiledName(long layerMosaic);

	/**
	*
	*	@param layerMosaic 图层句柄。
	*	@param value
	*/
	public static native void jni_SetMAXPSFiledName(long layerMosaic, String value);
	
	/**
	*	@param layerMosaic 图层句柄
	*
	*/
	public static native boolean jni_IsUseBlockCache(long layerMosaic);

	/**
	*
	*	@param layerMosaic 图层句柄。
	*	@param value
	*/
	public static native void jni_SetUseBlockCache(long layerMosaic, boolean value);

	/**
	*	@param layerMosaic 图层句柄
	*
	*/
	public static native int jni_GetBlockCacheCount(long layerMosaic);

	/**
	*	
	*	@param layerMosaic 图层句柄
	*	@param value 缓存块数目
	*/
	public static native void jni_SetBlockCacheCount(long layerMosaic, int value);

	/**
	*	@param layerMosaic 图层句柄
	*
	*/
	public static native boolean jni_IsUseFileHandleCache(long layerMosaic);

	/**
	*	
	*	@param layerMosaic 图层句柄
	*	@param value 是否使用文件句柄缓存
	*/
	public static native void jni_SetUseFileHandleCache(long layerMosaic, boolean value);

	/**
	*	@param layerMosaic 图层句柄
	*
	*/
	public static native int jni_GetFileHandleCacheCount(long layerMosaic);

	/**
	*	
	*	@param layerMosaic 图层句柄
	*	@param value 缓存的文件句柄数目
	*/
	public static native void jni_SetFileHandleCacheCount(long layerMosaic, int value);


	/**
	*	
	*	@param layerMosaic 图层句柄。
	*/
	public static native boolean jni_IsPaintByFile(long layerMosaic);


	/**
	*	
	*	@param layerMosaic 图层句柄。
	*	@param value 是否按单幅影像绘制
	*/
	public static native void jni_SetPaintByFile(long layerMosaic, boolean value);


	/**
	*	
	*	@param layerMosaic 图层句柄。
	*/
	public static native int jni_GetClipMode(long layerMosaic);


	/**
	*	
	*	@param layerMosaic 图层句柄。
	*	@param clipMode 裁剪方式
	*/
	public static native void jni_SetClipMode(long layerMosaic, int clipMode);
	
	
	/**
	*	
	*	@param layerMosaic 图层句柄。
	*/
	public static native long jni_GetMosaicDataset(long layerMosaic);
	
	
	/**
	*	
	*	@param layerMosaic 图层句柄。
	*/
	public static native boolean jni_IsLayerMosaicChildLayer(long layerMosaic);
}

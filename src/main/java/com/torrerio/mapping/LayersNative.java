/*
 * Declares the native entry points behind the top-level layer collection. Every method is static
 * and takes a long handle as its first argument. Layers, datasets, themes and recordsets also
 * travel as long handles, and colors travel as ints. The package-private class and private
 * constructor keep it an internal holder of native calls. The calls cover counts, lookups, adding
 * and inserting layers, removal, edit control, reordering, event registration, layer groups, and
 * heatmap, grid aggregation and mosaic layers.
 */
package com.torrerio.mapping;

class LayersNative {

	private LayersNative() {

	}

	/**
	 * 获取边界矩形，结果写入 rect 数组。
	 */

	public static native void jni_GetBounds(long layers, double[] rect);

	// #region 与“数目”相关的方法

	public static native int jni_GetCount(long layers);

	public static native int jni_GetTotalCount(long layers);

	// #end

	public static native long jni_GetItemByName(long layers, String name);

	public static native long jni_GetItemByIndex(long layers, int index);

	public static native long jni_GetItemDatasetByIndex(long layers, int index);

	// #region 多图层编辑开关

	public static native boolean jni_GetIsMultiLayerEditEnable(long layers);

	public static native void jni_SetIsMultiLayerEditEnable(long layers, boolean isEnable);
	// #end

	// #region 图层的添加
	/**
	 * 根据图表数据集增加图层
	 * 
	 * @param layerHandle
	 * @param datasetArray
	 * @param toTop
	 *            是否添加到顶部
	 */
	public static native long jni_AddChartLayer(long layerHandle, long datasetArray, boolean toTop);

	/**
	 * AddLayer（数据集）
	 */

	public static native long jni_AddLayer(long layers, long dataset, boolean toTop);

	/**
	 * AddLayer（数据集，主题）
	 */

	public static native long jni_AddLayerWithTheme(long layers, long dataset, long theme, boolean toTop);

	// #end

	// #region 图层的插入

	/**
	 * 插入图层
	 */
	public static native long jni_Insert(long layers, long layerHandle, int index);

	/**
	 * InsertLayer
	 */

	public static native long jni_InsertLayer(long layers, String layerName, int index);

	/**
	 * Returns a long handle, and takes an integer position, where the add calls above take a toTop
	 * flag instead.
	 */
	public static native long jni_InsertWithTheme(long layers, long dataset, long theme, int index);

	// #end

	// #region 按索引从图层集合中删除图层
	/**
	 * 执行删除地图图层。 参数： 1.startIndex 从0开始的图层的索引处移除。 2.count 要删除的图层的数目。
	 */

	public static native int jni_RemoveRange(long layers, int startIndex, int count);

	/**
	 * Returns an int, as jni_RemoveRange does, rather than the boolean that jni_Remove returns.
	 */
	public static native int jni_RemoveByIndex(long layers, int index);

	// #end

	/**
	 * 从图层集合中删除所有的图层。
	 */

	public static native void jni_Clear(long layers);

	// #region 图层编辑

	/**
	 * 设置指定索引的图层可编辑
	 */

	public static native boolean jni_SetEditableLayerByIndex(long layers, int layerIndex, boolean isEnable);

	/**
	 * DisableEdit
	 */

	public static native void jni_DisableEdit(long layers);

	/**
	 * GetEditableLayerIndexes
	 */

	public static native void jni_GetEditableLayer(long layers, int[] layerID);
	
	
	/**
	 * jni_GetEditableLayer fills an int array supplied by the caller and takes no length, so the
	 * caller decides the array's size.
	 */
	public static native int jni_GetEditableLayerCount(long layers);
	// #end

	public static native int jni_IndexOf(long layers, String layerName);

	/**
	 * jni_IndexOf and jni_Contains find layers by name, while the move calls below work by integer
	 * index.
	 */
	public static native boolean jni_Contains(long layers, String name);

	public static native boolean jni_MoveToTop(long layers, int index);

	public static native boolean jni_MoveBottom(long layers, int index);

	public static native boolean jni_MoveUp(long layers, int index);

	public static native boolean jni_MoveDown(long layers, int index);

	/**
	 * Each move call reports success as a boolean. jni_MoveTo takes both a source and a target
	 * index; the others take only the index to move.
	 */
	public static native boolean jni_MoveTo(long layers, int fromIndex, int toIndex);

	/**
	 * Passes the managed Layers object to the native side together with the handle.
	 * jni_UnRegisterEvents takes only the handle.
	 */
	public static native void jni_RegisterEvents(long layers, Layers managedLayers);

	public static native void jni_UnRegisterEvents(long layers);

	/**
	 * Drawing and drawn callbacks are switched separately, each with the managed Layers object and
	 * an on/off flag.
	 */
	public static native void jni_SetEnableLayerDrawingCallback(long layers, Layers managedLayers, boolean isEnable);

	public static native void jni_SetEnableLayerDrawnCallback(long layers, Layers managedLayers, boolean isEnable);
	
	// #region 图层组
	public static native long jni_InsertGroup(long handle, String groupName, int index);
	

	public static native boolean jni_AddLayerFromGroup(long handle, long layerHandle, int index);

	/**
	 * Takes the same dispose flag as LayerSnapshotNative.jni_Remove and reports success as a
	 * boolean.
	 */
	public static native boolean jni_Remove(long handle, long layerHandle, boolean ifDispose);
	// #end

	public static native String jni_FindAvailableCaption(long layers, String name);

	public static native long jni_AddLayerByFile(long handle, String filePath, boolean isToHead);

	// cacheName 缓存名
	// isToHead 是否在图层管理器的顶部添加图层
	public static native long jni_AddLayerByInfo(long handle, String mapUrl, String mapName, String cacheName,
			boolean isToHead, String userName, String password);

	/**
	 * Creates a named snapshot at an index and returns its handle, with the same parameters as
	 * jni_InsertGroup.
	 */
	public static native long jni_InsertSnapshot(long handle, String groupName, int index);

	/**
	 * 将数据集作为热力图层添加到图层管理器中。
	 */
	public static native long jni_AddHeatmap(long handle, long dataset, int radius, int minValueColor, int maxValueColor);

	/**
	 * 将内存记录集作为热力图层添加到图层管理器中。
	 */
	public static native long jni_AddMemRecordsetHeatmap(long handle, long recordset, int radius, int minValueColor, int maxValueColor);

	

	/**
	 * 将数据集作为网格聚合图层添加到图层管理器中。
	 */
	public static native long jni_AddGridAggregation(long handle, long dataset, int minValueColor, int maxValueColor);

	/**
	 * 将内存记录集作为网格聚合图层添加到图层管理器中。
	 */
	public static native long jni_AddMemRecordsetGridAggregation(long handle, long recordset, int minValueColor, int maxValueColor);

	/**
	 * 向地图中添加栅格马赛克图层。
	 */
	public static native long jni_AddMosaicGroup(long handle, long dataset, boolean toTop);

	/**
	 * 在图层管理器中指定索引处插入栅格马赛克图层。  
	 */
	public static native long jni_InsertMosaicGroup(long handle, int index, long dataset);
	
	// #end
}

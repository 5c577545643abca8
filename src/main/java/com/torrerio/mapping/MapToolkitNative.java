package com.torrerio.mapping;

/**
 * Static JNI entry points for MapToolkit; handles are passed unchecked, so validation stays in
 * MapToolkit.
 */
class MapToolkitNative {

	private MapToolkitNative() {
		// 不提供构造函数
	}

	/**
	 * 标签图层转换到图层中jni调用的方法。
	 * 
	 * @param mapHandle
	 *            地图句柄。
	 * @param dtHandle
	 *            数据源句柄。
	 * @param newDatasetName
	 *            数据集名字。
	 * @param convertOptionValue
	 *            转换标签的方法标识。
	 * @return 新数据集的句柄。
	 */
	public static native long jni_MapLabelToDataset(long mapHandle,
			long dtHandle, String newDatasetName, int convertOptionValue);

	/**
	 * 根据地图句柄生成新的地图实例。
	 * 
	 * @param mapHandle
	 *            Map句柄。
	 * @return Map新对象的句柄。
	 */
	public static native long jni_CloneMap(long mapHandle);

	/**
	 * 选出除点外的所有标签图层，不设置图层不可见。
	 * 
	 * @param mapHandle
	 *            地图句柄
	 * @param convertOptionValue
	 *            专题图标签的转换方式。
	 * @return 符合要求的图层句柄。
	 */
	public static native long[] jni_GetLabelLayers(long mapHandle,
			int convertOptionValue);

	/**
	 * 选出点图层，不设置图层不可见。
	 * 
	 * @param mapHandle
	 *            地图句柄
	 * @return 符合要求的图层的句柄。
	 */
	public static native long[] jni_GetPointLayers(long mapHandle);

	/**
	 * 将给定的标签或文本专题图图层，转换到数据集中。
	 * 
	 * @param mapHandle
	 *            地图句柄。
	 * @param componentHandles
	 *            等待转换过去的图层句柄数组。
	 * @param datasourceHandle
	 *            新数据集所在的数据源句柄
	 * @param datasetName
	 *            新的数据集名字
	 * @return 转换得到的新数据集句柄。
	 */
	public static native long jni_LabelLayersToOne(long mapHandle,
			long[] componentHandles, long datasourceHandle, String datasetName);

	/**
	 * 检测当前地图是否可以生成GS切片。
	 * 
	 * @param mapHandle
	 *            要检测的地图句柄
	 * @param mapXML
	 *            要检测的地图XML字符串
	 * @return 返回不适合做切片的图层名称（包括嵌套图层）。如果整幅地图都适合做切片，则返回Null。
	 */
	public static native String jni_CheckMapIsAvailableForTile(long mapHandle,
			String mapXML);
}

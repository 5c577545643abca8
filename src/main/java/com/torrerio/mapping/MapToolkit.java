/*
 * Static helpers that turn a map's labels and text into vector datasets, and that check whether a
 * map can be cut into tiles. Each public entry point first validates its arguments. A null or
 * disposed map or datasource raises IllegalArgumentException with a localized message, and only
 * then does the method call MapToolkitNative. A non-zero native dataset handle is wrapped in a
 * DatasetVector and added to the datasource's dataset collection. mapLabelPreprocess makes every
 * scale, visibility and name change on a native clone of the map, which it then returns.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

/**
 * MapToolkit类说明地图的辅助操作类。
 */
public class MapToolkit {

	/**
	 * Protected, so the class is not created directly; every member shown is static.
	 */
	protected MapToolkit() {

	}

	static DatasetVector mapLabelToDataset(Map map, Datasource datasource,
			String newDatasetName, ConvertOption convertOption) {
		if (map == null) {
			String message = InternalResource.loadString("map",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long mapHandle = InternalHandle.getHandle(map);
		if (mapHandle == 0) {
			String message = InternalResource.loadString("map",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasource == null) {
			String message = InternalResource.loadString("datasource",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long datasourceHandle = InternalHandle.getHandle(datasource);
		if (datasourceHandle == 0) {
			String message = InternalResource.loadString("datasource",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The name is checked against the datasource before convertOption is checked, so an
		// unavailable name is reported first.
		if (datasource.getDatasets().isAvailableDatasetName(newDatasetName) == false) {
			String message = InternalResource.loadString("datasetName",
					"MapToolkit_DatasetNameIsIllegal", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (convertOption == null) {
			String message = InternalResource.loadString("convertOption",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		int convertOptionValue = convertOption.value();

		DatasetVector dataset = null;

		// The option is passed to native code as its integer value; 0, 1 and 2 select the three
		// ConvertOption modes.
		long tmpHandle = MapToolkitNative.jni_MapLabelToDataset(mapHandle,
				datasourceHandle, newDatasetName, convertOptionValue);

		// A zero handle means native creation failed. The method then returns null and registers
		// nothing.
		if (tmpHandle != 0) {
			dataset = InternalDatasetVector.createInstanc(tmpHandle, datasource);

			// Registers the new dataset so the datasource's Datasets collection includes it.
			InternalDatasets.add(datasource.getDatasets(), dataset);
		}

		// Keeps the map reachable until after the native conversion has read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(map);
		return dataset;
	}

	/**
	 * 标注预处理函数。 将给定的图层按照一定获得标注要素放在一个图层之中。其中文本专题图按照其显示范围的不同，
	 * 将不同显示范围的要素都统计到一个图层中，即多一个字段来设置文本专题图的显示范围。
	 * 
	 * @param map
	 *            创建与数据集上地图。
	 * @param datasource
	 *            要附加创建的数据集。
	 * @param visibleScales
	 *            需要预处理的显示比例尺数组。
	 * @param datasetName
	 *            结果地图的名称，不能为空。
	 * @return 批量预处理成功，则返回预处理结果地图对象；失败，则返回null。
	 *         地图对象没有与数据集关联，其中数据集名字按照一定规则确定。数据集描述为地图名字。
	 */
	public static Map mapLabelPreprocess(Map map, Datasource datasource,
			double[] visibleScales, String datasetName) {
		if (map == null) {
			String message = InternalResource.loadString("map",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long mapHandle = InternalHandle.getHandle(map);
		if (mapHandle == 0) {
			String message = InternalResource.loadString("map",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasource == null) {
			String message = InternalResource.loadString("datasource",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long datasourceHandle = InternalHandle.getHandle(datasource);
		if (datasourceHandle == 0) {
			String message = InternalResource.loadString("datasource",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// An empty scale array returns null before datasetName is validated.
		if (visibleScales.length == 0) {
			return null;
		}

		if (datasetName == null || datasetName.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Everything after this point works on the clone, so the caller's map keeps its scale,
		// layer visibility and name.
		long tmpMapHandle = MapToolkitNative.jni_CloneMap(mapHandle);

		long[] tmpHandles = MapToolkitNative.jni_GetLabelLayers(tmpMapHandle,
				ConvertOption.ALL.value());

		long[] tmpPointHandles = MapToolkitNative
				.jni_GetPointLayers(tmpMapHandle);

		// With no label layers there is nothing to convert, so the clone is deleted and null is
		// returned; the point layers found above are not used.
		if (tmpHandles.length == 0) {
			MapNative.jni_Delete((tmpMapHandle));
			return null;
		}
		String description = null;

		// The clone's scale is saved here so it can be restored after each loop pass has changed
		// it.
		double oldScale = MapNative.jni_GetScale(tmpMapHandle);

		description = MapNative.jni_GetName(tmpMapHandle);

		for (int i = 0; i < visibleScales.length; i++) {
			double scale = visibleScales[i];
			// Zero, negative and tiny scales (at or below 1e-20) are skipped, which also avoids
			// the division by zero below.
			if (scale < 0 || scale <= 0.00000000000000000001) {
				continue;
			}

			MapNative.jni_SetScale(tmpMapHandle, visibleScales[i]);

			// 数据集名由比例尺分母确定
			String tmpDatasetName = null;
			double tmpMKey = 0.0;
			// The name key is the scale denominator: a scale above 1 is used as it is, otherwise
			// its reciprocal, then truncated to int. For example, 0.25 gives 4 and the name
			// Label4ALL; 5000 gives Label5000ALL.
			if (scale > 1.0) {
				tmpMKey = scale;
			} else {
				tmpMKey = 1.0 / scale;

			}
			tmpDatasetName = "Label" + ((int) tmpMKey) + "ALL";

			// One dataset is created per valid scale, from all label layers as they appear at that
			// scale.
			long labelLayerHandle = MapToolkitNative.jni_LabelLayersToOne(
					tmpMapHandle, tmpHandles, datasourceHandle, tmpDatasetName);
			// A failed conversion at one scale is skipped silently and the loop moves on to the
			// next scale.
			if (labelLayerHandle != 0) {
				DatasetVector dataset = InternalDatasetVector.createInstanc(
						labelLayerHandle, datasource);
				// Every dataset is described with the source map's name, read once before the
				// loop.
				dataset.setDescription(description);
				InternalDatasets.add(datasource.getDatasets(), dataset);
			}
		}
		// Restores the scale saved before the loop, then hides both the label and the point layers
		// in the clone.
		MapNative.jni_SetScale(tmpMapHandle, oldScale);
		for (int i = 0; i < tmpHandles.length; i++) {
			LayerNative.jni_SetIsVisible(tmpHandles[i], false);
		}
		for (int i = 0; i < tmpPointHandles.length; i++) {
			LayerNative.jni_SetIsVisible(tmpPointHandles[i], false);
		}
		// The clone is renamed to datasetName.
		MapNative.jni_SetName(tmpMapHandle, datasetName);

		// The clone is wrapped, shares the source map's workspace, and is marked disposable, so
		// the caller owns it and can free it.
		Map tmpMap = Map.createInstance(tmpMapHandle);
		tmpMap.setWorkspace(map.getWorkspace());
		InternalHandleDisposable.setIsDisposable(tmpMap, true);

		InternalHandleDisposable.makeSureNativeObjectLive(tmpMap);
		InternalHandleDisposable.makeSureNativeObjectLive(map);

		return tmpMap;

	}

	/**
	 * 检测当前地图是否可以生成GS切片。
	 * 
	 * @param map
	 *            要检测的地图对象
	 * @return 返回不适合做切片的图层名称（包括嵌套图层）。如果整幅地图都适合做切片，则返回Null。
	 */
	public static String checkMapIsAvailableForTile(Map map) {
		if (map == null) {
			String message = InternalResource.loadString("map",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long mapHandle = InternalHandle.getHandle(map);
		if (mapHandle == 0) {
			String message = InternalResource.loadString("map",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The map overload and the XML overload share one native entry; each passes only its own
		// input, and a handle of 0 means no map.
		return MapToolkitNative.jni_CheckMapIsAvailableForTile(mapHandle, "");
	}

	/**
	 * 检测当前Map文档字符串是否可以生成GS切片。
	 * 
	 * @param xmlMap
	 *            地图文档字符串
	 * @return 返回不适合做切片的图层名称（包括嵌套图层）。如果整幅地图都适合做切片，则返回Null。
	 */
	public static String checkMapIsAvailableForTile(String xmlMap) {
		if (xmlMap == null || xmlMap.trim().length() == 0) {
			String message = InternalResource.loadString("mapXML",
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The text is checked only for null or blank; the native call reports unsuitable layers by
		// name, or null.
		return MapToolkitNative.jni_CheckMapIsAvailableForTile(0, xmlMap);
	}

	/**
	 * Enum-style options for mapLabelToDataset. Type and value are equal for every constant, and
	 * value() is what native code receives.
	 */
	static class ConvertOption extends com.torrerio.data.Enum {
		// 将地图中的标签专题图以及文本图层统计到一个图层中，并排除隐藏以及非显示范围内的图层和专题图
		public final static ConvertOption THEMELABELONLY = new ConvertOption(0,
				0);

		// 将地图中的文本图层统计到一个图层中，并排除隐藏以及非显示范围内的图层
		public final static ConvertOption TEXTLAYERONLY = new ConvertOption(1, 1);

		// 将地图中的专题图和文本标注都统计到一个图层中，并排除隐藏以及非显示范围内的图层
		public final static ConvertOption ALL = new ConvertOption(2, 2);

		private ConvertOption(int type, int value) {
			super(type, value);
		}
	}

}

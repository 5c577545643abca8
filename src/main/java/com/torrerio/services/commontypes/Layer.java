/*
 * Holds one map layer's display fields plus a private layer setting, whose concrete subclass says
 * where the layer's data comes from. The copy constructor duplicates the setting according to its
 * runtime type. isHavingValidDatasetInfo checks that a single-layer setting names both its
 * datasource and its dataset. equals and hashCode combine the toString text of the layer's own
 * fields with the setting.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Layer 类，表示地图服务中的一个图层及其显示设置。
 * </p>
 */
public class Layer implements Serializable {
	public String name;// 图层名称，集合内唯一
	public String caption;// 图层标题
	public String description;// 图层描述
	public boolean visible;// 是否可见
	public boolean queryable;// 是否可查询
	public double minScale;// 最小可见比例尺
	public double maxScale;// 最大可见比例尺，0 表示不限
	public boolean isSymbolScalable;// 符号是否随图缩放
	public double symbolScale;// 符号缩放基准比例尺
	public double minVisibleGeometrySize;// 对象最小可见尺寸
	public String displayFilter;// 显示过滤条件
	private LayerSetting layerSetting;// 图层设置

	/**
	 * Layer 构造函数
	 * @param layerSetting - 图层设置，原样保存。
	 */
	public Layer(LayerSetting layerSetting) {
		// The setting is kept by reference, so later changes to that object show through this
		// layer.
		this.layerSetting = layerSetting;
	}

	/**
	 * Layer 构造函数，设置按其具体类型复制。
	 * @param layer - 待复制的图层。
	 */
	public Layer(Layer layer) {
		if (layer == null) {
			throw new IllegalArgumentException("不能用空对象构造Layer");
		}
		this.name = layer.name;
		this.caption = layer.caption;
		this.description = layer.description;
		this.visible = layer.visible;
		this.queryable = layer.queryable;
		this.minScale = layer.minScale;
		this.maxScale = layer.maxScale;
		this.isSymbolScalable = layer.isSymbolScalable;
		this.symbolScale = layer.symbolScale;
		this.minVisibleGeometrySize = layer.minVisibleGeometrySize;
		this.displayFilter = layer.displayFilter;
		LayerSetting setting = layer.layerSetting;
		// The subclass tests come before the fallback so that each of the two checked subclasses
		// is copied with its own fields; a setting of any other type keeps only its
		// layerSettingType.
		if (setting instanceof SuperMapLayerSetting) {
			this.layerSetting = new SuperMapLayerSetting((SuperMapLayerSetting) setting);
		} else if (setting instanceof SuperMapCollectionLayerSetting) {
			this.layerSetting = new SuperMapCollectionLayerSetting((SuperMapCollectionLayerSetting) setting);
		} else if (setting != null) {
			this.layerSetting = new LayerSetting();
			this.layerSetting.layerSettingType = setting.layerSettingType;
		}
	}

	public LayerSetting getLayerSetting() {
		return layerSetting;
	}

	/**
	 * 图层设置是地图图层设置，且其数据集信息给出了数据源名称和数据集名称时，返回 true。
	 */
	public boolean isHavingValidDatasetInfo() {
		if (!(layerSetting instanceof SuperMapLayerSetting)) {
			return false;
		}
		DatasetInfo datasetInfo = ((SuperMapLayerSetting) layerSetting).datasetInfo;
		// A name of length zero counts as missing, the same as null.
		return datasetInfo != null && datasetInfo.datasetName != null && datasetInfo.datasetName.length() > 0
				&& datasetInfo.datasourceName != null && datasetInfo.datasourceName.length() > 0;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Layer)) {
			return false;
		}
		Layer other = (Layer) obj;
		// Comparing toString text means the double fields match by their printed form, so minScale
		// 0.0 and -0.0 make two layers unequal. The settings must be equal, or both null.
		return toString().equals(other.toString())
				&& (layerSetting == null ? other.layerSetting == null : layerSetting.equals(other.layerSetting));
	}

	public int hashCode() {
		// The hash is built from the same two parts that equals compares, so equal layers hash
		// equally.
		return (toString() + "," + (layerSetting == null ? 0 : layerSetting.hashCode())).hashCode();
	}

	/**
	 * The layer's own fields in a fixed order, without the setting.
	 */
	public String toString() {
		return name + "," + caption + "," + description + "," + visible + "," + queryable + "," + minScale + ","
				+ maxScale + "," + isSymbolScalable + "," + symbolScale + "," + minVisibleGeometrySize + ","
				+ displayFilter;
	}
}

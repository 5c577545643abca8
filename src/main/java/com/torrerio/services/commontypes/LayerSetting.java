/*
 * Base class of the layer settings, carrying only the type tag. Equality and hashing look at that
 * tag alone, and two null tags count as equal.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: LayerSetting 类，图层设置的基类，由 layerSettingType 标明具体类型。
 * </p>
 */
public class LayerSetting implements Serializable {
	public LayerSettingType layerSettingType;// 图层设置类型

	public LayerSetting() {
	}

	/**
	 * A base setting compared with a subclass instance that has the same tag returns true, since
	 * only the tag is checked here.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof LayerSetting)) {
			return false;
		}
		LayerSetting other = (LayerSetting) obj;
		return layerSettingType == null ? other.layerSettingType == null : layerSettingType.equals(other.layerSettingType);
	}

	public int hashCode() {
		return layerSettingType == null ? 0 : layerSettingType.hashCode();
	}
}

package com.torrerio.services.commontypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * Description: TrackingLayer 类，跟踪图层：按名称保存的一组高亮目标。
 * </p>
 */
public class TrackingLayer implements Serializable {
	/**
	 * 高亮目标，键为目标名称，值为 HighlightTarget。
	 */
	public HashMap highlightTargets;

	public TrackingLayer() {
	}

	/**
	 * Equal targets give the same hash, so the hash can name the cached image of the layer.
	 */
	public int hashCode() {
		return highlightTargets == null ? 0 : highlightTargets.hashCode();
	}


	/**
	 * 高亮目标：以 style 高亮的几何对象，以及按图层名给出的要高亮对象的 ID。
	 */
	public static class HighlightTarget implements Serializable {
		public ArrayList geometries;// 几何对象（Geometry）
		public HashMap<String, ArrayList<String>> geometryIds;// 图层名 -> 对象 ID
		public Style style;// 高亮风格

		public HighlightTarget() {
		}

		public int hashCode() {
			return ((geometries == null ? 0 : geometries.hashCode()) + "," + geometryIds + "," + style).hashCode();
		}

	}
}

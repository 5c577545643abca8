/*
 * Carries a map request's state: name, centre, scale, view and full bounds, image size, layers,
 * options, tracking layer and coordinate system. The same type is returned as the state after
 * drawing. The copy constructor copies the parts that have copy constructors. standardize fills
 * missing or invalid parts from default parameters. rectify makes centre, scale and view bounds
 * agree, using a reference parameter set to relate scale to ground length per pixel.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: MapParam
 * </p>
 * <p>
 * Description: MapParam 类，表示地图参数：出图请求的地图状态，以及出图后返回的地图状态。
 * </p>
 */
public class MapParam implements Serializable {
	public String mapName;// 地图名称
	public Point2D center;// 地图中心点
	public double mapScale;// 地图比例尺
	public Rect2D viewBounds;// 地图显示范围
	public Rect2D mapBounds;// 地图全幅范围
	public Rect viewer;// 图片大小（像素）
	public RectifyType rectifyType;// 地图状态校正方式
	public LayerCollection layerCollection;// 图层集合
	public MapOption option;// 出图选项
	public TrackingLayer trackingLayer;// 跟踪图层
	public MapCoordsSys coordsSys;// 坐标系
	public boolean returnImage;// 是否出图
	public boolean isCacheEnabled;// 是否使用缓存

	/**
	 * The default asks for an image, with default map options.
	 */
	public MapParam() {
		// isCacheEnabled starts false, so isUsingCache stays false until caching is switched on.
		this.returnImage = true;
		this.option = new MapOption();
	}

	/**
	 * MapParam 构造函数
	 * 
	 * @param mapParam
	 *            - 待复制的地图参数。
	 */
	public MapParam(MapParam mapParam) {
		if (mapParam == null) {
			throw new IllegalArgumentException("不能用空对象构造MapParam");
		}
		this.mapName = mapParam.mapName;
		// Each part held by reference is copied only when present, so a null part stays null in
		// the copy.
		if (mapParam.center != null) {
			this.center = new Point2D(mapParam.center);
		}
		this.mapScale = mapParam.mapScale;
		if (mapParam.viewBounds != null) {
			this.viewBounds = new Rect2D(mapParam.viewBounds);
		}
		if (mapParam.mapBounds != null) {
			this.mapBounds = new Rect2D(mapParam.mapBounds);
		}
		if (mapParam.viewer != null) {
			this.viewer = new Rect(mapParam.viewer);
		}
		this.rectifyType = mapParam.rectifyType;
		if (mapParam.layerCollection != null) {
			this.layerCollection = new LayerCollection(mapParam.layerCollection);
		}
		if (mapParam.option != null) {
			this.option = new MapOption(mapParam.option);
		}
		// The tracking layer is shared, not copied.
		this.trackingLayer = mapParam.trackingLayer;
		if (mapParam.coordsSys != null) {
			this.coordsSys = new MapCoordsSys(mapParam.coordsSys);
		}
		this.returnImage = mapParam.returnImage;
		this.isCacheEnabled = mapParam.isCacheEnabled;
	}

	/**
	 * 是否使用缓存：请求出图且允许缓存时为 true。
	 */
	public boolean isUsingCache() {
		return returnImage && isCacheEnabled;
	}

	/**
	 * 标准化：非法项以默认地图参数中的对应项补齐（图片大小、显示范围、全幅范围、图层集合、出图选项）。
	 * 
	 * @param defaultMapParam
	 *            - 默认地图参数，为空时不做处理。
	 */
	public void standardize(MapParam defaultMapParam) {
		if (defaultMapParam == null) {
			return;
		}
		// Image size and view bounds are replaced when missing or invalid. mapBounds and option
		// are replaced only when null. The layer collection is replaced when null or when it holds
		// no layers.
		if ((viewer == null || !viewer.isValid()) && defaultMapParam.viewer != null) {
			viewer = new Rect(defaultMapParam.viewer);
		}
		if ((viewBounds == null || !viewBounds.isValid()) && defaultMapParam.viewBounds != null) {
			viewBounds = new Rect2D(defaultMapParam.viewBounds);
		}
		if (mapBounds == null && defaultMapParam.mapBounds != null) {
			mapBounds = new Rect2D(defaultMapParam.mapBounds);
		}
		if ((layerCollection == null || layerCollection.getCount() == 0) && defaultMapParam.layerCollection != null) {
			layerCollection = new LayerCollection(defaultMapParam.layerCollection);
		}
		if (option == null && defaultMapParam.option != null) {
			option = new MapOption(defaultMapParam.option);
		}
	}

	/**
	 * 校正地图状态，使中心点、比例尺与显示范围一致。
	 * <ul>
	 * <li>BYVIEWBOUNDS：中心点取显示范围的中心，比例尺由显示范围换算；</li>
	 * <li>BYCENTERANDMAPSCALE：显示范围以中心点为中心，大小由比例尺换算。</li>
	 * </ul>
	 * 比例尺与范围的换算以参考地图参数为准：比例尺与每像素的地理长度成反比。参考参数缺少有效的比例尺、
	 * 显示范围或图片大小时，只做不需换算的部分（由显示范围求中心点）。
	 * 
	 * @param referMapParam
	 *            - 参考地图参数（通常为默认地图参数），可为空。
	 * @param type
	 *            - 校正方式。
	 */
	public void rectify(MapParam referMapParam, RectifyType type) {
		// The image size comes from this request when valid, otherwise from the reference. The
		// result may still be null or invalid, which canConvert checks.
		Rect pixels = (viewer != null && viewer.isValid()) ? viewer : (referMapParam == null ? null : referMapParam.viewer);
		// Ground length per pixel at scale 1, taken from the reference; 0 when it can't be had.
		double unitsPerPixelAtScaleOne = 0;
		if (referMapParam != null && referMapParam.mapScale > 0 && referMapParam.viewBounds != null
				&& referMapParam.viewBounds.isValid() && referMapParam.viewer != null && referMapParam.viewer.isValid()) {
			// Example: a 1000-unit reference view over 500 pixels is 2 units per pixel; at
			// reference scale 0.001 this gives 0.002 units per pixel at scale 1. At any scale s,
			// units per pixel is then 0.002 divided by s.
			unitsPerPixelAtScaleOne = referMapParam.viewBounds.getWidth() / referMapParam.viewer.getWidth() * referMapParam.mapScale;
		}
		boolean canConvert = unitsPerPixelAtScaleOne > 0 && pixels != null && pixels.isValid();
		if (RectifyType.BYVIEWBOUNDS.equals(type)) {
			if (viewBounds != null && viewBounds.isValid()) {
				// The centre is the midpoint of the corners and needs no reference, so it is set
				// even when the scale can't be converted.
				center = new Point2D((viewBounds.leftBottom.x + viewBounds.rightTop.x) / 2,
						(viewBounds.leftBottom.y + viewBounds.rightTop.y) / 2);
				if (canConvert) {
					// Example: with the 0.002 constant and a 2000-unit view over 500 pixels (4
					// units per pixel), mapScale becomes 0.0005. That is half the reference scale,
					// for twice the ground per pixel.
					mapScale = unitsPerPixelAtScaleOne / (viewBounds.getWidth() / pixels.getWidth());
				}
			}
		} else if (RectifyType.BYCENTERANDMAPSCALE.equals(type)) {
			// Without a centre, a positive scale and a convertible reference, viewBounds is left
			// unchanged. A rectify type that matches neither branch, or null, changes nothing.
			if (center != null && mapScale > 0 && canConvert) {
				double unitsPerPixel = unitsPerPixelAtScaleOne / mapScale;
				double halfWidth = pixels.getWidth() * unitsPerPixel / 2;
				double halfHeight = pixels.getHeight() * unitsPerPixel / 2;
				// Example: the 0.002 constant at mapScale 0.001 gives 2 units per pixel, so a 500
				// by 400 pixel image spans 1000 by 800 units. The bounds then reach 500 and 400
				// units to either side of the centre.
				viewBounds = new Rect2D(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight);
			}
		}
	}

	/**
	 * Same map state, same hash: the hash names the image file drawn for these parameters.
	 */
	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * All fields in a fixed order; hashCode hashes this text.
	 */
	public String toString() {
		// Layers, options and tracking layer enter by their hash codes rather than their full
		// text, and the coordinate system enters as type:units. A null part among the first three
		// prints as 0, and a null coordinate system prints as null.
		return mapName + "," + center + "," + mapScale + "," + viewBounds + "," + mapBounds + ","
				+ viewer + "," + rectifyType + ","
				+ (layerCollection == null ? 0 : layerCollection.hashCode()) + ","
				+ (option == null ? 0 : option.hashCode()) + "," + (trackingLayer == null ? 0 : trackingLayer.hashCode())
				+ "," + (coordsSys == null ? null : coordsSys.pJCoordSysType + ":" + coordsSys.coordUnits) + "," + returnImage + "," + isCacheEnabled;
	}

	/**
	 * 地图状态校正方式：按显示范围，或按中心点和比例尺。
	 */
	public static class RectifyType extends Enum {
		/**
		 * Only these two values select a branch in rectify.
		 */
		public static final RectifyType BYVIEWBOUNDS = new RectifyType(1);

		public static final RectifyType BYCENTERANDMAPSCALE = new RectifyType(2);

		public RectifyType() {
		}

		private RectifyType(int value) {
			super(value);
		}
	}
}

/*
 * Carries the drawing options for a map image: background and foreground colours, transparency and
 * image format. The copy constructor duplicates the colours. equals and hashCode compare and hash
 * the same four fields.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: MapOption
 * </p>
 * <p>
 * Description: MapOption 类，表示地图参数的设置。
 * </p>
 */
public class MapOption implements Serializable {

	/**
	 * 地图背景色。
	 */
	public Color bgColor;// 地图背景色
	/**
	 * 地图前景色。
	 */
	public Color fgColor;// 前景色
	/**
	 * 地图是否透明。
	 */
	public boolean transparent;// 是否透明
	/**
	 * 地图格式。
	 */
	public ImageFormat format;// 图片格式

	/**
	 * Defaults are a white background, no foreground colour, opaque output and the default format.
	 */
	public MapOption() {
		this.bgColor = new Color(255, 255, 255);
		this.transparent = false;
		this.format = ImageFormat.DEFAULT;
	}

	/**
	 * MapOption 构造函数
	 * @param mapOption - MapOption地图选项。
	 * @throws IllegalArgumentException 当参数为空时，抛出此异常。
	 */
	public MapOption(MapOption mapOption) {
		if (mapOption == null) {
			throw new IllegalArgumentException("不能用空对象构造MapOption");
		}
		if(mapOption.bgColor!=null){
			// Colours are copied as new objects, while the format reference is shared.
			this.bgColor = new Color(mapOption.bgColor);
		}
		if(mapOption.fgColor!=null){
			this.fgColor = new Color(mapOption.fgColor);
		}
		this.transparent = mapOption.transparent;
		this.format = mapOption.format;
	}

	/**
	 * 判断是否相等：值相等返回true，值不相等返回false。
	 * 
	 * @param obj
	 *            - 待判断对象。
	 * @return 值相等返回true，值不相等返回false。
	 */
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != null && obj instanceof MapOption) {
			MapOption tempMapOption = (MapOption) obj;
			// This object's bgColor is read without a null check, so it must be set. A null
			// fgColor equals only another null fgColor.
			if (!this.bgColor.equals(tempMapOption.bgColor) || (this.fgColor == null ? tempMapOption.fgColor != null : !this.fgColor.equals(tempMapOption.fgColor))||this.transparent != tempMapOption.transparent) {
				result = false;
			}
			if (result) {
				if (this.format == null && tempMapOption.format != null) {
					result = false;
				}
				if (this.format != null && !this.format.equals(tempMapOption.format)) {
					result = false;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

	public int hashCode() {
		// Appends each part to a string and hashes that string. A null fgColor or format adds
		// nothing.
		StringBuffer buffer = new StringBuffer();
		buffer.append(bgColor.hashCode());
		if(fgColor!=null){
			buffer.append(fgColor.hashCode());
		}
		buffer.append(transparent);
		if(format!=null){
			buffer.append(format.value());
		}
		return buffer.toString().hashCode();
	}
}

package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Overview 类，鹰眼图的请求与结果：地图、图片大小、范围和图片地址。
 * </p>
 */
public class Overview implements Serializable {
	public String mapName;// 地图名称
	public Rect viewer;// 图片大小
	public Rect2D viewBounds;// 显示范围
	public String url;// 图片地址

	public Overview() {
	}

	/**
	 * Same request fields, same hash: the url is left out, since it is the result.
	 */
	public int hashCode() {
		// A null viewer adds "null", while one with unset corners adds an empty string, so the two
		// hash differently.
		return (mapName + "," + viewer + "," + viewBounds).hashCode();
	}

}

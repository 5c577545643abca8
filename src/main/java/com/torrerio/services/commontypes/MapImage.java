package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: MapImage 类，出图结果：图片的访问地址和出图后的地图参数。
 * </p>
 */
public class MapImage implements Serializable {
	public String mapUrl;// 图片地址，未出图时为空
	public MapParam returnMapParam;// 出图后的地图参数

	/**
	 * Both fields stay null until the result is filled in.
	 */
	public MapImage() {
	}
}

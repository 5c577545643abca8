package com.torrerio.data;

import java.util.EventObject;

/**
 * MapRemoved事件参数
 *
 * 移除地图时的事件参数，包含所移除地图的名称。
 */
public class MapRemovedEvent extends EventObject {

	private String mapName = "";

	/**
	 * MapRemovedEvent地图移除事件构造函数
	 *
	 * @param source 事件对象
	 * @param mapName 要移除的地图名称
	 */
	public MapRemovedEvent(Object source, String mapName) {

		super(source);
		this.mapName = mapName;
	}

	/**
	 * 获取需要移除的地图名称
	 *
	 * @return 返回需要移除的地图名称
	 */
	public String getMapName() {

		return this.mapName;
	}

	/**
	 * 获取地图移除事件信息
	 *
	 * @return 地图移除事件字符串信息
	 */
	@Override
	public String toString() {

		StringBuilder buffer = new StringBuilder();
		// The label printed here reads LayoutName even though the value is a map name.
		buffer.append("{LayoutName=’"); //$NON-NLS-1$
		buffer.append(this.getMapName());
		buffer.append("’}");
		return buffer.toString();
	}

}

package com.torrerio.data;

import java.util.EventObject;

/**
 * MapAdded事件参数
 *
 * 添加地图时的事件参数，包含所添加地图的名称。
 */
public class MapAddedEvent extends EventObject {

	/**
	 * Stays empty only when no name is passed in; the constructor overwrites it, even with null.
	 */
	private String mapName = "";

	/**
	 * Map地图添加事件构造函数
	 *
	 * @param source
	 *            事件源对象
	 * @param mapName
	 *            添加的地图名称
	 */
	public MapAddedEvent(Object source, String mapName) {

		super(source);
		this.mapName = mapName;
	}

	/**
	 * 获取添加的地图的名称
	 *
	 * @return 返回添加的地图的名称
	 */
	public String getMapName() {

		return this.mapName;
	}

	/**
	 * 返回地图添加事件字符串信息
	 *
	 * @return 地图添加事件字符串信息
	 */
	@Override
	public String toString() {

		StringBuilder buffer = new StringBuilder();
		buffer.append("{MapName="); //$NON-NLS-1$
		buffer.append(this.getMapName());
		buffer.append("}"); //$NON-NLS-1$
		return buffer.toString();
	}
}

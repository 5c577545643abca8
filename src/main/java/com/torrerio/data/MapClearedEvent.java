package com.torrerio.data;

import java.util.EventObject;

/**
 * MapCleared事件参数
 *
 * 清空地图后的事件参数，包含清空的地图个数。
 */
public class MapClearedEvent extends EventObject {

	/**
	 * Number of maps that were cleared, as supplied by whoever raises the event.
	 */
	private int count;

	/**
	 * MapClearedEvent用于清空地图事件
	 *
	 * @param source 事件源对象
	 * @param count 清空的地图个数
	 */
	public MapClearedEvent(Object source, int count) {

		super(source);
		this.count = count;
	}

	/**
	 * 获取清空的地图个数
	 *
	 * @return 返回清空的地图个数
	 */
	public int getCount() {

		return this.count;
	}

	/**
	 * 获取地图清空事件字符串信息
	 */
	@Override
	public String toString() {

		StringBuilder buffer = new StringBuilder();
		buffer.append("{Count=’"); //$NON-NLS-1$
		buffer.append(this.getCount());
		buffer.append("’}");
		return buffer.toString();
	}
}

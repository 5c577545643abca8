package com.torrerio.data;

import java.util.EventObject;

/**
 *
 * MapClearing事件参数
 *
 * 清空地图前的事件参数，可通过setCancel取消清空操作。
 */
public class MapClearingEvent extends EventObject {

	/**
	 * Starts false; a handler sets it to true to ask the caller to skip clearing.
	 */
	private boolean cancel = false;

	/**
	 * 地图清除事件构造函数
	 *
	 * @param source 地图清除事件对象
	 */
	public MapClearingEvent(Object source) {

		super(source);
	}

	/**
	 * 是否取消地图清空操作
	 *
	 * @param value true表示取消地图清空操作，否则不取消
	 */
	public void setCancel(boolean value) {

		this.cancel = value;
	}

	/**
	 * 若取消地图清空则该方法返回true，否则为false
	 *
	 * @return 若取消地图清空则该方法返回true，否则为false
	 */
	public boolean isCancel() {

		return this.cancel;
	}

	/**
	 * 获取地图清空事件信息
	 *
	 * @return 地图清空事件字符串信息
	 */
	@Override
	public String toString() {

		StringBuilder buffer = new StringBuilder();
		buffer.append("{Cancel=’"); //$NON-NLS-1$
		buffer.append(this.isCancel());
		buffer.append("’"); //$NON-NLS-1$
		buffer.append("}");
		return buffer.toString();
	}
}

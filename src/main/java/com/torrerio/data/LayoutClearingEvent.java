/*
 * Event raised before layouts are cleared; a listener may call setCancel(true) to request
 * cancellation, and the flag starts false, so no cancellation is requested unless someone sets it.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 布局被清空前的事件参数类
 */
public class LayoutClearingEvent extends EventObject {

	private boolean cancel = false;

	public LayoutClearingEvent(Object source) {
		super(source);
	}

	/**
	 * 设置是否取消本次将被提交的事件
	 * @param cancel 是否取消事件
	 */
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * 获取是否取消的状态
	 * @return 是否取消的状态
	 */
	public boolean isCancel() {
		return this.cancel;
	}

	@Override
	public String toString() {
		return "{Cancel=’" + isCancel() + "’}";
	}
}

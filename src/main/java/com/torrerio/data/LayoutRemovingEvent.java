/*
 * Event raised before a layout is removed, naming it and holding a cancel flag that listeners may
 * set to ask that the removal not happen.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 版面布局从布局集合中将被删除前的事件参数类
 */
public class LayoutRemovingEvent extends EventObject {

	private boolean cancel = false;
	private String layoutName = "";

	/**
	 * Cancel is not a constructor argument, so every new event starts uncancelled.
	 */
	public LayoutRemovingEvent(Object source, String layoutName) {
		super(source);
		this.layoutName = layoutName;
	}

	/**
	 * 获取或设置被删除事件是否取消的状态
	 * @return 是否取消的状态
	 */
	public boolean isCancel() {
		return this.cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * 获取要删除的版面布局的名字
	 * @return 要删除的版面布局的名字
	 */
	public String getLayoutName() {
		return this.layoutName;
	}

	@Override
	public String toString() {
		return "{Cancel=" + isCancel() + ",LayoutName='" + getLayoutName() + "'}";
	}
}

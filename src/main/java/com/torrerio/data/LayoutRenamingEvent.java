/*
 * Event raised before a layout rename, giving the current and proposed names plus a cancel flag
 * that listeners may set; only the flag can change after construction.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 版面布局集合中的版面布局重命名之前的事件参数类
 */
public class LayoutRenamingEvent extends EventObject {

	private String oldName = "";
	private String newName = "";
	/**
	 * Starts false, so the event is uncancelled unless a listener sets it.
	 */
	private boolean cancel = false;

	public LayoutRenamingEvent(Object source, String oldName, String newName) {
		super(source);
		this.oldName = oldName;
		this.newName = newName;
	}

	/**
	 * 获取重命名之前的版面布局的名字
	 * @return 重命名之前的版面布局的名字
	 */
	public String getOldName() {
		return this.oldName;
	}

	/**
	 * 获取将要重命名的新名字
	 * @return 将要重命名的新名字
	 */
	public String getNewName() {
		return this.newName;
	}

	/**
	 * 获取或设置事件是否取消的状态
	 * @return 是否取消的状态
	 */
	public boolean isCancel() {
		return this.cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	@Override
	public String toString() {
		// Example: renaming A to B while uncancelled yields
		// {Cancel=false,OldName='A',NewName='B'}.
		return "{Cancel=" + isCancel() + ",OldName='" + getOldName() + "',NewName='" + getNewName() + "'}";
	}
}

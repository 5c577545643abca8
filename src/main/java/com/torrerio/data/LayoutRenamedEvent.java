/*
 * Event object carrying a layout's name before and after a rename; both names are fixed at
 * construction, and there are no setters.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 版面布局集合中的版面布局重命名之后的事件参数类
 */
public class LayoutRenamedEvent extends EventObject {

	private String oldName = "";
	private String newName = "";

	/**
	 * Arguments are stored as given, so the empty-string field defaults are replaced even by null.
	 */
	public LayoutRenamedEvent(Object source, String oldName, String newName) {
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
	 * 获取重命名后的版面布局的名字
	 * @return 重命名后的版面布局的名字
	 */
	public String getNewName() {
		return this.newName;
	}

	@Override
	public String toString() {
		return "{OldName='" + getOldName() + "',NewName='" + getNewName() + "'}";
	}
}

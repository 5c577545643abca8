/*
 * Event object carrying the name of a layout just added; toString renders it as
 * {LayoutName=’name’} using typographic quote marks.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 添加布局成功后的事件参数类
 */
public class LayoutAddedEvent extends EventObject {

	private String layoutName = "";

	public LayoutAddedEvent(Object source, String layoutName) {
		super(source);
		this.layoutName = layoutName;
	}

	/**
	 * 获取新添加的版面布局的名字
	 * @return 新添加的版面布局的名字
	 */
	public String getLayoutName() {
		return this.layoutName;
	}

	@Override
	public String toString() {
		return "{LayoutName=’" + getLayoutName() + "’}";
	}
}

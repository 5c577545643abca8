/*
 * Event object carrying the name of a layout after its removal; the name is fixed at construction,
 * and toString shows it as {LayoutName=’name’}.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 版面布局从布局集合中删除后的事件参数类
 */
public class LayoutRemovedEvent extends EventObject {

	private String layoutName = "";

	public LayoutRemovedEvent(Object source, String layoutName) {
		super(source);
		this.layoutName = layoutName;
	}

	/**
	 * 被删除的版面布局的名字
	 * @return 被删除的版面布局的名字
	 */
	public String getLayoutName() {
		return this.layoutName;
	}

	@Override
	public String toString() {
		return "{LayoutName=’" + getLayoutName() + "’}";
	}
}

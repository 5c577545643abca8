/*
 * Event object reporting how many layouts the collection held before it was cleared, as given by
 * its creator; nothing checks that the count is non-negative.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 布局被清空后的事件参数类
 */
public class LayoutClearedEvent extends EventObject {

	private int count;

	public LayoutClearedEvent(Object source, int count) {
		super(source);
		this.count = count;
	}

	/**
	 * 获取被清空前版面布局集合中的版面布局个数
	 * @return 被清空前版面布局集合中的版面布局个数
	 */
	public int getCount() {
		return this.count;
	}

	@Override
	public String toString() {
		return "{Count=’" + getCount() + "’}";
	}
}

package com.torrerio.data;

import java.util.EventObject;

// Class_Declare[MapClearedEvent]
/**
 * MapClearedEvent
 */
public class MapClearedEvent extends EventObject {
	private int m_count;

	/**
	 * @description constructor
	 * @param source
	 *            来源
	 * @param count
	 *            数量
	 */
	public MapClearedEvent(Object source, int count) {
		super(source);
		// The count is stored as given and is not checked.
		m_count = count;
	}

	// Property_Get[MapClearedEvent.Count]
	/**
	 * @description getter of Count
	 * @return (的)数量
	 */
	public int getCount() {
		return m_count;
	}

	/**
	 * @description returns a string representation of the object.
	 * @return 一个字符串描述
	 */
	@Override
	public String toString() {
		// The string contains literal replacement characters around the count.
		return "{Count=\ufffd\ufffd" + this.getCount() + "\ufffd\ufffd}";
	}
}

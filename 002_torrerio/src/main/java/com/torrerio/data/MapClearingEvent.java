package com.torrerio.data;

import java.util.EventObject;

// Class_Declare[MapClearingEvent]
/**
 * MapClearingEvent
 */
public class MapClearingEvent extends EventObject {
	/**
	 * Listeners set this to true to ask for the clearing to be cancelled; it defaults to false.
	 */
	private boolean m_cancel = false;

	/**
	 * @description constructor
	 * @param source
	 *            来源
	 */
	public MapClearingEvent(Object source) {
		super(source);
	}

	// Property_Get[MapClearingEvent.Cancel]
	// Property_Set[MapClearingEvent.Cancel]
	/**
	 * @description setter of Cancel
	 * @param cancel
	 *            是否取消(的)事件
	 */
	public void setCancel(boolean cancel) {
		// The flag has effect only if the code that raises this event reads it after the listeners
		// have run.
		m_cancel = cancel;
	}

	/**
	 * @description getter of Cancel
	 * @return 是否取消(的)事件
	 */
	public boolean isCancel() {
		return m_cancel;
	}

	/**
	 * @description returns a string representation of the object.
	 * @return 一个字符串描述
	 */
	@Override
	public String toString() {
		return "{Cancel=\ufffd\ufffd" + this.isCancel() + "\ufffd\ufffd}";
	}
}

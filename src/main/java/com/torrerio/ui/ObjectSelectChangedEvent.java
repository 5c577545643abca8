package com.torrerio.ui;

import java.util.EventObject;

/**
 * Fired when the selection of a scene control changes; holds the number of selected objects.
 */
public class ObjectSelectChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The count is fixed at construction and cannot be changed.
	 */
	private final int m_count;

	public ObjectSelectChangedEvent(Object source, int count) {
		super(source);
		m_count = count;
	}

	public int getCount() {
		return m_count;
	}
}

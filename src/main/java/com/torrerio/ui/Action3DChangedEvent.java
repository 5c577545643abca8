package com.torrerio.ui;

import java.util.EventObject;

/**
 * Fired when the action of a scene control changes; holds the old and the new action.
 */
public class Action3DChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final Action3D m_oldAction;
	private final Action3D m_newAction;

	/**
	 * EventObject rejects a null source; either action may be null and is stored unchecked.
	 */
	public Action3DChangedEvent(Object source, Action3D oldAction, Action3D newAction) {
		super(source);
		m_oldAction = oldAction;
		m_newAction = newAction;
	}

	public Action3D getOldAction() {
		return m_oldAction;
	}

	public Action3D getNewAction() {
		return m_newAction;
	}
}

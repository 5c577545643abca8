package com.torrerio.data;

import java.util.EventObject;

/**
 * Fired before a dataset group is renamed; a listener may cancel.
 */
public class DatasetGroupRenamingEvent extends EventObject {

	private String oldName;
	private String newName;
	private boolean cancel;

	public DatasetGroupRenamingEvent(Object source, String oldName, String newName, boolean cancel) {
		super(source);
		this.oldName = oldName;
		this.newName = newName;
		this.cancel = cancel;
	}

	public String getOldName() {
		return this.oldName;
	}

	public String getNewName() {
		return this.newName;
	}

	/**
	 * A listener sets this to stop the operation.
	 */
	public boolean isCancel() {
		return this.cancel;
	}

	/**
	 * Every listener sees this same event object, so one listener's cancel can be undone by a
	 * later one. Only the final value after dispatch decides whether the rename goes ahead.
	 */
	public void setCancel(boolean value) {
		this.cancel = value;
	}
}

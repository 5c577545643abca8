/*
 * Closing event that handlers can veto. The cancel flag starts false, and because it is
 * package-visible, same-package code can read or set it directly.
 */
package com.torrerio.data;

/**
 * <p>Workspace 关闭中事件。
 * 
 * <p>当打算关闭 Workspace 时触发此事件，如需取消关闭，请通过 setCancel 方法设置。
 */
public class WorkspaceClosingEvent extends WorkspaceEvent {
	/**
	 * Package-private, so same-package code can reach it without the accessors.
	 */
	boolean cancel = false;

	public WorkspaceClosingEvent(Object source, Workspace workspace) {
		super(source, workspace);
	}

	public boolean getCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

}

/*
 * Event raised by VersionManager.changeVersion, which passes itself both as the source and as the
 * manager.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * <p>版本改变事件。当切换到其他版本时触发。
 */
public class VersionchangedEvent extends EventObject {
	private VersionManager versionManager;

	public VersionchangedEvent(Object source, VersionManager versionManager) {
		super(source);
		this.versionManager = versionManager;
	}

	/**
	 * 返回版本管理类
	 */
	public VersionManager getVersionManager() {
		return versionManager;
	}
}

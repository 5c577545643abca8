/*
 * Callback that VersionManager.fireChange invokes on each registered listener after a successful
 * version switch.
 */
package com.torrerio.data;

import java.util.EventListener;

/**
 * <p>版本改变事件的监听器。
 */
public interface VersionchangedListener extends EventListener {

	public void versionchanged(VersionchangedEvent event);
}

/*
 * Callback that ScreenLayer invokes on each registered listener after a successful remove.
 */
package com.torrerio.mapping;

public interface ScreenLayerRemovedListener
{
	public abstract void screenLayerRemoved(ScreenLayerRemovedEvent evt);
}

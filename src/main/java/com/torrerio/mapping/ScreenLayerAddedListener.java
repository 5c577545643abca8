/*
 * Callback that ScreenLayer invokes on each registered listener after each successful add.
 */
package com.torrerio.mapping;

public interface ScreenLayerAddedListener
{
	public abstract void screenLayerAdded(ScreenLayerAddedEvent evt);
}

/*
 * Callback that ScreenLayer invokes on each registered listener after every clear.
 */
package com.torrerio.mapping;

public interface ScreenLayerClearedListener
{
	public abstract void screenLayerCleared(ScreenLayerClearedEvent evt);
}

/*
 * Callback that ScreenLayer runs on each registered listener after a successful set.
 */
package com.torrerio.mapping;

public interface ScreenLayerGeometryChangedListener
{	
	public abstract void screenLayerGeometryChanged(ScreenLayerGeometryChangedEvent evt);
}

/*
 * Callback through which MosaicSteppedEvent progress reports are delivered.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface MosaicSteppedListener extends EventListener {
	public abstract void mosaicStepped(MosaicSteppedEvent event);
}

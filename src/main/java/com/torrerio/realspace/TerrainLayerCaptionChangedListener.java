package com.torrerio.realspace;

import java.util.EventListener;

/**
 * Receives a TerrainLayerCaptionChangedEvent each time it is fired.
 */
public interface TerrainLayerCaptionChangedListener extends EventListener {
	/**
	 * Called only when the trimmed new caption differs from the old caption.
	 */
	void captionChanged(TerrainLayerCaptionChangedEvent event);
}

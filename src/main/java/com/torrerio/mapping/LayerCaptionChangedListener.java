/*
 * Callback interface notified through captionChanged with a LayerCaptionChangedEvent.
 */
package com.torrerio.mapping;

public interface LayerCaptionChangedListener {
	void captionChanged(LayerCaptionChangedEvent e);
}

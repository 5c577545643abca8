/*
 * Signals a finished tracking-layer draw, carrying only the inherited source and layer.
 */
package com.torrerio.mapping;

/**
 * 跟踪图层绘制结束事件。
 *
 */
public class TrackingLayerDrawnEvent extends TrackingLayerEvent {
	
	public TrackingLayerDrawnEvent(Object source, TrackingLayer trackingLayer) {
		super(source, trackingLayer);
	}
}

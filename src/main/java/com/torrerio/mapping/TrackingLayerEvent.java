/*
 * Base event that pairs the standard event source with the tracking layer involved; the drawing
 * and drawn events extend it.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/**
 * 继承自EventObject的一个类，可为跟踪图层中发生的事件提供相关信息。
 *
 */
public class TrackingLayerEvent extends EventObject {
	
	private TrackingLayer trackingLayer;
	
	public TrackingLayerEvent(Object source, TrackingLayer trackingLayer) {
		super(source);
		this.trackingLayer = trackingLayer;
	}
	
	public TrackingLayer getTrackingLayer() {
		return this.trackingLayer;
	}
	
}

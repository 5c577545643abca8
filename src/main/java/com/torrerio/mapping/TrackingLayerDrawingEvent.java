/*
 * Carries the geometries and a cancel flag for one tracking-layer drawing pass. Both can be
 * replaced through setters, so a listener can swap the list or set cancel for whoever reads the
 * event next.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;

import java.util.ArrayList;

/**
 * 跟踪图层绘制事件。
 *
 */
public class TrackingLayerDrawingEvent extends TrackingLayerEvent {
	
	private boolean cancel;
	private ArrayList<Geometry> geometries;
	
	public TrackingLayerDrawingEvent(Object source, TrackingLayer trackingLayer,
			ArrayList<Geometry> geometrys, boolean cancel) {
		super(source, trackingLayer);
		// Keeps the caller's list itself, not a copy, so later changes to it show through this
		// event.
		this.geometries = geometrys;
		this.cancel = cancel;
	}
	
	public ArrayList<Geometry> getGeometries() {
		return geometries;
	}
	
	public void setGeometries(ArrayList<Geometry> value) {
		geometries = value;
	}
	
	public boolean getCancel() {
		return cancel;
	}
	
	public void setCancel(boolean value) {
		cancel = value;
	}
	
}

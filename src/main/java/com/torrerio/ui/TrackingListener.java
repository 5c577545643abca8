/*
 * Callback interface receiving a TrackingEvent, which carries the current coordinates, lengths,
 * angle, azimuth, area and geometry.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface TrackingListener extends EventListener {

	public abstract void tracking(TrackingEvent trackingEvent);

}

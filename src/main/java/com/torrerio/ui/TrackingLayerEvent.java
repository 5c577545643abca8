/*
 * Base event pairing a source object with a TrackingLayer. The layer is stored as given, without a
 * null check, and is read back through getTrackingLayer.
 */
package com.torrerio.ui;

import com.torrerio.mapping.TrackingLayer;

import java.util.EventObject;

public class TrackingLayerEvent extends EventObject {
    private TrackingLayer m_trackingLayer;

    public TrackingLayerEvent(Object parent, TrackingLayer trackingLayer) {
        super(parent);
        m_trackingLayer = trackingLayer;
    }

    public TrackingLayer getTrackingLayer() {
        return m_trackingLayer;
    }
}

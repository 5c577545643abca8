/*
 * A TrackingLayerEvent subtype that adds no state, so it differs from its base only by type.
 */
package com.torrerio.ui;

import com.torrerio.mapping.TrackingLayer;

public class TrackingLayerDrawnEvent extends TrackingLayerEvent {
    public TrackingLayerDrawnEvent(Object parent, TrackingLayer trackingLayer) {
        super(parent, trackingLayer);
    }
}

/*
 * Callback interface that is handed a TrackingLayerDrawnEvent.
 */
package com.torrerio.ui;

import java.util.EventListener;

public abstract interface TrackingLayerDrawnListener extends EventListener {
    public abstract void trackingLayerDrawn(TrackingLayerDrawnEvent evt);
}

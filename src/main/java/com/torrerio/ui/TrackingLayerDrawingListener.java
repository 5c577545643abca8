/*
 * Callback interface receiving a TrackingLayerDrawingEvent, whose cancel flag the listener may
 * set.
 */
package com.torrerio.ui;

import java.util.EventListener;

public abstract interface TrackingLayerDrawingListener extends EventListener {
    public abstract void trackingLayerDrawing(TrackingLayerDrawingEvent paramTrackingLayerDrawingEvent);
}

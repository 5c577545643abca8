/*
 * Callback interface through which a TrackingEvent is handed to a listener.
 */
package com.torrerio.ui;

import java.util.EventListener;

interface TrackingListener extends EventListener {
    public void tracking(TrackingEvent event);
}

/*
 * Callback interface through which a TrackedEvent is delivered to a listener.
 */
package com.torrerio.ui;

import java.util.EventListener;

interface TrackedListener extends EventListener {
    public void tracked(TrackedEvent event);
}

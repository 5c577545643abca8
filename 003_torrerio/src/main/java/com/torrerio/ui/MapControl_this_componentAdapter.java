/*
 * Forwards component resize events to the owning MapControl's this_componentResized, while all
 * other ComponentAdapter callbacks keep their empty defaults.
 */
package com.torrerio.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MapControl_this_componentAdapter extends ComponentAdapter {
    private MapControl adaptee;

    MapControl_this_componentAdapter(MapControl paramMapController) {
        adaptee = paramMapController;
    }

    public void componentResized(ComponentEvent paramComponentEvent) {
    adaptee.this_componentResized(paramComponentEvent);
    }
}

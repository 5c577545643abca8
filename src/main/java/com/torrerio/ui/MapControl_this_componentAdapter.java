/*
 * Forwards AWT component resize events to this_componentResized on the MapControl that it was
 * constructed with.
 */
package com.torrerio.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MapControl_this_componentAdapter extends ComponentAdapter {
    private MapControl mapControl;

    MapControl_this_componentAdapter(MapControl adaptee) {
        this.mapControl = adaptee;
    }

    public void componentResized(ComponentEvent e) {
    	mapControl.this_componentResized(e);
    }
}

/*
 * Relays mouse motion to the MapControl given at construction: moves go to its mouseMoved and
 * drags to its mouseDragged. Both are needed because AWT reports motion with a button held only
 * through mouseDragged.
 */
package com.torrerio.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MapControl_this_mouseMotionAdapter extends MouseMotionAdapter {
    private MapControl adaptee;

    MapControl_this_mouseMotionAdapter(MapControl paramMapController) {
        adaptee = paramMapController;
    }

    public void mouseMoved(MouseEvent paramMouseEvent) {
        adaptee.mouseMoved(paramMouseEvent);
    }

    public void mouseDragged(MouseEvent paramMouseEvent) {
        adaptee.mouseDragged(paramMouseEvent);
    }
}

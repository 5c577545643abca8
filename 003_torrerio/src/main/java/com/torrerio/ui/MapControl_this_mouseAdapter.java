/*
 * Relays only mouse press and release events to the MapControl given at construction, through its
 * mousePressed and mouseReleased. Clicks, enter and exit fall through to MouseAdapter's empty
 * defaults.
 */
package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MapControl_this_mouseAdapter extends MouseAdapter {
    private MapControl adaptee;

    MapControl_this_mouseAdapter(MapControl paramMapController) {
        adaptee = paramMapController;
    }

    public void mousePressed(MouseEvent paramMouseEvent) {
        adaptee.mousePressed(paramMouseEvent);
    }

    public void mouseReleased(MouseEvent paramMouseEvent) {
        adaptee.mouseReleased(paramMouseEvent);
    }
}

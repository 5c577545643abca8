/*
 * Implements MouseWheelListener directly and hands each wheel event to mouseWheelMoved on the
 * MapControl given at construction.
 */
package com.torrerio.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MapControl_this_mouseWheelAdapter implements MouseWheelListener {
	private MapControl mapControl;

	MapControl_this_mouseWheelAdapter(MapControl adaptee) {
		this.mapControl = adaptee;
	}

	public void mouseWheelMoved(MouseWheelEvent e){
		mapControl.mouseWheelMoved(e);
	}
}

/*
 * Forwards mouse moves and mouse drags separately to the matching methods on the MapControl that
 * it was constructed with.
 */
package com.torrerio.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MapControl_this_mouseMotionAdapter extends
		MouseMotionAdapter {
	private MapControl mapControl;

	MapControl_this_mouseMotionAdapter(MapControl adaptee) {
		this.mapControl = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		mapControl.mouseMoved(e);
	}

	public void mouseDragged(MouseEvent e) {
		mapControl.mouseDragged(e);
	}
}

/*
 * Passes only key-pressed events on to MapControl.keyPressed; released and typed keys keep the
 * empty adapter defaults.
 */
package com.torrerio.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MapControl_this_keyAdapter extends KeyAdapter {
	private MapControl mapControl;

	MapControl_this_keyAdapter(MapControl adaptee) {
		this.mapControl = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		mapControl.keyPressed(e);
	}
}

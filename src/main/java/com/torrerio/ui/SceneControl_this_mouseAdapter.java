package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hands the mouse button events of a scene control to the control.
 */
class SceneControl_this_mouseAdapter extends MouseAdapter {
	private SceneControl sceneControl;

	SceneControl_this_mouseAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	/**
	 * Clicks, enter and exit keep MouseAdapter's empty handlers; only press and release reach the
	 * control.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		sceneControl.mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		sceneControl.mouseReleased(e);
	}
}

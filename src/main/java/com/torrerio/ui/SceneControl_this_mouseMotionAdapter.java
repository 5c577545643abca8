package com.torrerio.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Hands the mouse moves of a scene control to the control; moves with and without a button
 * pressed both go to its mouse move handling.
 */
class SceneControl_this_mouseMotionAdapter extends MouseMotionAdapter {
	private SceneControl sceneControl;

	SceneControl_this_mouseMotionAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		sceneControl.mouseDragged(e);
	}

	/**
	 * A change to the control's mouseDragged therefore also changes how plain moves without a
	 * button are handled.
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		sceneControl.mouseDragged(e);
	}
}

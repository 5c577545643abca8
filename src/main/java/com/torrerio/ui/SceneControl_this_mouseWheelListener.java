package com.torrerio.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Hands the mouse wheel events of a scene control to the control.
 */
class SceneControl_this_mouseWheelListener implements MouseWheelListener {
	private SceneControl sceneControl;

	SceneControl_this_mouseWheelListener(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	/**
	 * Each wheel event is passed on unchanged, including its rotation and position.
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		sceneControl.mouseWheelMoved(e);
	}
}

package com.torrerio.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands the key events of a scene control to the control.
 */
class SceneControl_this_keyAdapter extends KeyAdapter {
	private SceneControl sceneControl;

	SceneControl_this_keyAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	/**
	 * keyTyped is not overridden, so typed-character events never reach the control.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		sceneControl.keyPressed(e);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		sceneControl.keyReleased(e);
	}
}

package com.torrerio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the ticks of the render timer of a scene control to the control.
 */
class SceneControl_this_ActionAdapter implements ActionListener {
	private SceneControl sceneControl;

	/**
	 * Holds the control it forwards to; the reference is set once and never changed.
	 */
	SceneControl_this_ActionAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		sceneControl.actionPerformed(e);
	}
}

package com.torrerio.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands the focus events of a scene control to the control.
 */
class SceneControl_this_FocusAdapter extends FocusAdapter {
	private SceneControl sceneControl;

	/**
	 * Gained and lost events go to the same-named methods on the control, with nothing done here.
	 */
	SceneControl_this_FocusAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	@Override
	public void focusGained(FocusEvent e) {
		sceneControl.focusGained(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		sceneControl.focusLost(e);
	}
}

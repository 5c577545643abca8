package com.torrerio.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hands the resize events of a scene control to the control.
 */
class SceneControl_this_componentAdapter extends ComponentAdapter {
	private SceneControl sceneControl;

	SceneControl_this_componentAdapter(SceneControl sceneControl) {
		this.sceneControl = sceneControl;
	}

	/**
	 * Only resizes are forwarded; moved, shown and hidden events keep ComponentAdapter's empty
	 * handlers.
	 */
	@Override
	public void componentResized(ComponentEvent e) {
		sceneControl.componentResized(e);
	}
}

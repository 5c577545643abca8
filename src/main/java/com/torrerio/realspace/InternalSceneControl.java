package com.torrerio.realspace;

import com.torrerio.ui.SceneControl;

/**
 * Gives this package the native handle of a scene control; never instantiated.
 */
class InternalSceneControl extends SceneControl {
	private static final long serialVersionUID = 1L;

	private InternalSceneControl() {
	}

	/**
	 * Returns the native handle of the control for calls made from this package.
	 */
	public static long getHandle(SceneControl sceneControl) {
		return SceneControl.getHandle(sceneControl);
	}
}

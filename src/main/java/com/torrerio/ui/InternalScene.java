package com.torrerio.ui;

import com.torrerio.realspace.Scene;

import javax.swing.Timer;

/**
 * Gives this package the scene factory and handle helpers of Scene; never instantiated.
 */
class InternalScene extends Scene {
	private InternalScene() {
	}

	/**
	 * The timer goes to the scene as is; nothing here starts or stops it.
	 */
	public static Scene createInstance(long handle, SceneControl sceneControl, Timer timer) {
		return Scene.createInstance(handle, sceneControl, timer);
	}

	public static void clearHandle(Scene scene) {
		Scene.clearHandle(scene);
	}
}

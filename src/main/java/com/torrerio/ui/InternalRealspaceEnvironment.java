package com.torrerio.ui;

import com.torrerio.data.Environment;

/**
 * Loads the native libraries for the scene control; never instantiated.
 */
class InternalRealspaceEnvironment extends Environment {
	private InternalRealspaceEnvironment() {
	}

	/**
	 * Nothing here guards against a second call; repeat calls go straight to Environment.
	 */
	public static void LoadWrapJ() {
		Environment.LoadWrapJ();
	}
}

package com.torrerio.ui;

/**
 * The navigation control shown in a scene control; made by the scene control it belongs to.
 */
public class NavigationControl {
	/**
	 * This field is final, so the control stays tied to one SceneControl.
	 */
	private final SceneControl m_sceneControl;

	/**
	 * The constructor is package-private, so only classes in this package can create one.
	 */
	NavigationControl(SceneControl sceneControl) {
		m_sceneControl = sceneControl;
	}
}

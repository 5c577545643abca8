package com.torrerio.realspace;

/**
 * A comparison view of a scene, made on the scene under a name.
 */
public class Slider extends InternalHandle {

	/**
	 * Makes the comparison view on the scene.
	 */
	public Slider(Scene scene, String name) {
		// The native slider made on the scene under this name supplies this object's handle.
		setHandle(SceneNative.jni_AddSlider(getHandle(scene), name));
	}
}

package com.torrerio.realspace;

/**
 * The fog of a scene: its colour, distances and mode, kept in the native fog object.
 */
public class Fog extends InternalHandle {

	private Fog(long handle) {
		setHandle(handle);
	}

	/**
	 * Wraps the native fog of a scene.
	 */
	static Fog createInstance(long handle) {
		return new Fog(handle);
	}

	/**
	 * Only calls the base, because the fog keeps no state of its own to clear.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

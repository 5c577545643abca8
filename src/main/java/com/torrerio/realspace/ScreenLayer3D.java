package com.torrerio.realspace;

/**
 * The screen layer of a scene: objects drawn at fixed screen positions over the view.
 */
public class ScreenLayer3D extends InternalHandle {
	/**
	 * The native scene control the layer draws in.
	 */
	private final long m_sceneControlHandle;

	/**
	 * The control handle is final, so it stays the one given here for the layer's life.
	 */
	ScreenLayer3D(long handle, long sceneControlHandle) {
		setHandle(handle);
		m_sceneControlHandle = sceneControlHandle;
	}

	/**
	 * Only defers to the base class; m_sceneControlHandle is not reset here.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

package com.torrerio.ui;

/**
 * Which input the scene control handles itself: DEFAULT handles mouse and keyboard,
 * CUSTOMMOUSE leaves the mouse to the application, CUSTOMKEYBOARD the keyboard.
 */
public final class InteractionMode3D extends com.torrerio.data.Enum {
	/**
	 * The Java value equals the native value for each of the three modes, 0 to 2.
	 */
	private InteractionMode3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final InteractionMode3D DEFAULT = new InteractionMode3D(0, 0);

	public static final InteractionMode3D CUSTOMMOUSE = new InteractionMode3D(1, 1);

	public static final InteractionMode3D CUSTOMKEYBOARD = new InteractionMode3D(2, 2);
}

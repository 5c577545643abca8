package com.torrerio.realspace;

/**
 * How the camera flies to a geometry: straight to it, or along it.
 */
public final class FlyingMode extends com.torrerio.data.Enum {
	/**
	 * Private, so only the two constants exist. Each has equal value and native value.
	 */
	private FlyingMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final FlyingMode FLYINGTO = new FlyingMode(0, 0);

	public static final FlyingMode FLYINGPLAY = new FlyingMode(1, 1);
}

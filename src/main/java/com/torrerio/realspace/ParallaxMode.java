package com.torrerio.realspace;

/**
 * The stereo parallax of a scene. Nothing names the modes; they are numbered plainly.
 */
public final class ParallaxMode extends com.torrerio.data.Enum {
	/**
	 * Private, so POSITIVE and NEGATIVE are the only instances, each using one number for both
	 * values.
	 */
	private ParallaxMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ParallaxMode POSITIVE = new ParallaxMode(0, 0);

	public static final ParallaxMode NEGATIVE = new ParallaxMode(1, 1);
}

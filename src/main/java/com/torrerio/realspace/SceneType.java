package com.torrerio.realspace;

/**
 * The kind of a scene: a globe or a flat (non-earth) scene. Only NONEARTHFLAT is named by the
 * callers; GLOBE is numbered plainly before it.
 */
public final class SceneType extends com.torrerio.data.Enum {
	/**
	 * The constructor is private and the class final, so only GLOBE and NONEARTHFLAT exist.
	 */
	private SceneType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final SceneType GLOBE = new SceneType(0, 0);

	public static final SceneType NONEARTHFLAT = new SceneType(1, 1);
}

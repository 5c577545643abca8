package com.torrerio.realspace.spatialanalyst;

/**
 * The interpolation method of a 3D interpolation. Only KRIGING is named by the callers.
 */
public final class InterpolationAlgorithmType extends com.torrerio.data.Enum {
	private InterpolationAlgorithmType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Value and native code are both 0, so the Java and native numbering agree.
	 */
	public static final InterpolationAlgorithmType KRIGING = new InterpolationAlgorithmType(0, 0);
}

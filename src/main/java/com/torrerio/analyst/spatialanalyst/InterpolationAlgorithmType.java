/*
 * A closed set of four algorithms, numbered 0 to 3 with equal UGC values: three kriging variants,
 * then RBF. It extends com.torrerio.data.Enum directly, by its full name.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * Interpolation algorithm of an InterpolationParameter.
 */
public final class InterpolationAlgorithmType extends com.torrerio.data.Enum {

	private InterpolationAlgorithmType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final InterpolationAlgorithmType KRIGING = new InterpolationAlgorithmType(0, 0);

	public static final InterpolationAlgorithmType SimpleKRIGING = new InterpolationAlgorithmType(1, 1);

	public static final InterpolationAlgorithmType UniversalKRIGING = new InterpolationAlgorithmType(2, 2);

	public static final InterpolationAlgorithmType RBF = new InterpolationAlgorithmType(3, 3);
}

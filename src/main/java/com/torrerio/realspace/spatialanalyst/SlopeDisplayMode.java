/*
 * Fixed set of three slope display modes: the private constructor allows no others, and each
 * constant's value equals its native value.
 */
package com.torrerio.realspace.spatialanalyst;

public class SlopeDisplayMode extends com.torrerio.data.Enum {

	private SlopeDisplayMode(int value, int ugcValue){
		super(value, ugcValue);
	}

	public static final SlopeDisplayMode FACE = new SlopeDisplayMode(1, 1);

	public static final SlopeDisplayMode ARROW = new SlopeDisplayMode(2, 2);

	public static final SlopeDisplayMode FACE_AND_ARROW = new SlopeDisplayMode(3, 3);
}

package com.torrerio.data;

/**
 * Type of a map projection.
 */
public final class ProjectionType extends Enum {

	private ProjectionType(int value, int ugcValue) {
		// The UGC value is the number Projection passes to ProjectionNative.jni_New.
		super(value, ugcValue);
	}

	/** Azimuthal equidistant projection. */
	public static final ProjectionType PRJ_EQUIDISTANT_AZIMUTHAL = new ProjectionType(0, 0);
}

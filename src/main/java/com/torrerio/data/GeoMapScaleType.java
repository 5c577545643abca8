package com.torrerio.data;

/**
 * Kind of map scale drawing (GeoMapScale).
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class GeoMapScaleType extends Enum {

	/**
	 * Both integer codes are passed unchanged to the Enum constructor.
	 */
	protected GeoMapScaleType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

package com.torrerio.data;

/**
 * Kind of border of a map sheet's border (GeoMapBorder).
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class GeoMapBorderType extends Enum {

	/**
	 * Both integer codes are passed unchanged to the Enum constructor.
	 */
	protected GeoMapBorderType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

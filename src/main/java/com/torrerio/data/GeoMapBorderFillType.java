package com.torrerio.data;

/**
 * What fills the band inside a map sheet's border, or its corners (GeoMapBorder).
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class GeoMapBorderFillType extends Enum {

	/**
	 * Protected so only this type or its subclasses create values; both numbers go to Enum
	 * unchanged.
	 */
	protected GeoMapBorderFillType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

package com.torrerio.data;

/**
 * Direction of the text that fills the band inside a map sheet's border (GeoMapBorder).
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class FillDirectionType extends Enum {

	/**
	 * Protected, so only subclasses or this package can create values.
	 */
	protected FillDirectionType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

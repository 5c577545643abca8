package com.torrerio.data;

/**
 * Language of the text of a north arrow (GeoNorthArrow).
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class NorthArrowLanguageType extends Enum {

	/**
	 * Protected, and the class is not final, so subclasses may define values.
	 */
	protected NorthArrowLanguageType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

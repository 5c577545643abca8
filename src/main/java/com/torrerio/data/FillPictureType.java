package com.torrerio.data;

/**
 * Kind of picture a picture fill uses.
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class FillPictureType extends Enum {

	/**
	 * Protected, so only subclasses or this package can create values.
	 */
	protected FillPictureType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

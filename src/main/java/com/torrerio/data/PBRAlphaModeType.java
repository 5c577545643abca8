package com.torrerio.data;

/**
 * Transparency mode of a PBR material. The values are the native codes.
 */
public final class PBRAlphaModeType extends Enum {
	/**
	 * Private, so only the four constants below exist, each with equal value and ugcValue.
	 */
	private PBRAlphaModeType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final PBRAlphaModeType UNKNOWN = new PBRAlphaModeType(0, 0);

	public static final PBRAlphaModeType OPAQUE = new PBRAlphaModeType(1, 1);

	public static final PBRAlphaModeType MASK = new PBRAlphaModeType(2, 2);

	public static final PBRAlphaModeType BLEND = new PBRAlphaModeType(3, 3);
}

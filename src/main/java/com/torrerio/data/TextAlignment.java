package com.torrerio.data;

/**
 * Where the anchor point of a text lies on the text: one of the top, baseline, bottom and middle
 * lines, at its left end, centre or right end.
 */
public final class TextAlignment extends Enum {
	/**
	 * The second number is what TextStyle sends to and reads from the native style; here it equals
	 * the first for every constant.
	 */
	private TextAlignment(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Numbering runs top, baseline, bottom, middle, each left, centre, right, so value = 3 * line
	 * + position; e.g. BOTTOMCENTER is 3 * 2 + 1 = 7.
	 */
	public static final TextAlignment TOPLEFT = new TextAlignment(0, 0);
	public static final TextAlignment TOPCENTER = new TextAlignment(1, 1);
	public static final TextAlignment TOPRIGHT = new TextAlignment(2, 2);
	public static final TextAlignment BASELINELEFT = new TextAlignment(3, 3);
	public static final TextAlignment BASELINECENTER = new TextAlignment(4, 4);
	public static final TextAlignment BASELINERIGHT = new TextAlignment(5, 5);
	public static final TextAlignment BOTTOMLEFT = new TextAlignment(6, 6);
	public static final TextAlignment BOTTOMCENTER = new TextAlignment(7, 7);
	public static final TextAlignment BOTTOMRIGHT = new TextAlignment(8, 8);
	public static final TextAlignment MIDDLELEFT = new TextAlignment(9, 9);
	public static final TextAlignment MIDDLECENTER = new TextAlignment(10, 10);
	public static final TextAlignment MIDDLERIGHT = new TextAlignment(11, 11);
}

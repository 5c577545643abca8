/*
 * Twelve text alignments as shared constants valued 0 to 11. The rows run top, baseline, bottom
 * and middle, in that order, and the columns run left, center and right, so each value is the row
 * times 3 plus the column. For example, BASELINERIGHT is 1 × 3 + 2 = 5.
 */
package com.torrerio.services.commontypes;

/**
 * 文本对齐方式。<br>
 */
public class TextAlignment extends Enum {

    /**
     * Callers convert to and from the data text alignments by constant name.
     */
    public static final TextAlignment TOPLEFT = new TextAlignment(0);

    public static final TextAlignment TOPCENTER = new TextAlignment(1);

    public static final TextAlignment TOPRIGHT = new TextAlignment(2);

    public static final TextAlignment BASELINELEFT = new TextAlignment(3);

    public static final TextAlignment BASELINECENTER = new TextAlignment(4);

    public static final TextAlignment BASELINERIGHT = new TextAlignment(5);

    public static final TextAlignment BOTTOMLEFT = new TextAlignment(6);

    public static final TextAlignment BOTTOMCENTER = new TextAlignment(7);

    public static final TextAlignment BOTTOMRIGHT = new TextAlignment(8);

    public static final TextAlignment MIDDLELEFT = new TextAlignment(9);

    public static final TextAlignment MIDDLECENTER = new TextAlignment(10);

    public static final TextAlignment MIDDLERIGHT = new TextAlignment(11);

    public TextAlignment() {
    }

    private TextAlignment(int value) {
        super(value);
    }
}

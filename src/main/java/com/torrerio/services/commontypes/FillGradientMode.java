package com.torrerio.services.commontypes;

/**
 * 填充渐变模式。<br>
 */
public class FillGradientMode extends Enum {

    /**
     * The values match the data fill gradient modes, since callers convert by value.
     */
    public static final FillGradientMode NONE = new FillGradientMode(0);

    /**
     * Renumbering a constant changes which data mode it maps to, since conversion goes by value.
     */
    public static final FillGradientMode LINEAR = new FillGradientMode(1);

    public static final FillGradientMode RADIAL = new FillGradientMode(2);

    public static final FillGradientMode CONICAL = new FillGradientMode(3);

    public static final FillGradientMode SQUARE = new FillGradientMode(4);

    public FillGradientMode() {
    }

    private FillGradientMode(int value) {
        super(value);
    }
}

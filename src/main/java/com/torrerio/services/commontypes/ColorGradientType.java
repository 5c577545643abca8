package com.torrerio.services.commontypes;

/**
 * 颜色渐变类型。<br>
 */
public class ColorGradientType extends Enum {

    /**
     * The values match the map engine's color gradient types, since callers convert by value.
     */
    public static final ColorGradientType YELLOWRED = new ColorGradientType(0);

    public static final ColorGradientType TERRAIN = new ColorGradientType(1);

    public static final ColorGradientType GREENORANGEVIOLET = new ColorGradientType(2);

    public ColorGradientType() {
    }

    /**
     * The constructor is private, so only constants declared here carry values. Add new ones as
     * constants.
     */
    private ColorGradientType(int value) {
        super(value);
    }
}

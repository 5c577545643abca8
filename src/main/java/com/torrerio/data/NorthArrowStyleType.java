/*
 * Fixed set of north-arrow display styles built on the shared Enum base, with ten instances whose
 * value and index are the same number, running from 0 to 9.
 */
package com.torrerio.data;

/**
 * 指北针的样式，它决定了指北针的显示方式。
 */

public class NorthArrowStyleType extends Enum {

    public static final NorthArrowStyleType ARROW_WITH_SHADOW = new NorthArrowStyleType(0, 0);

    public static final NorthArrowStyleType ARROW_INSIDE_CIRCLE = new NorthArrowStyleType(1, 1);

    public static final NorthArrowStyleType ARROW_RIGHT_FILL_WITH_COLOR = new NorthArrowStyleType(2, 2);

    public static final NorthArrowStyleType ARROW_RIGHT_FILL_WITH_COLOR_INSIDE = new NorthArrowStyleType(3, 3);

    public static final NorthArrowStyleType FOURDIRECTION = new NorthArrowStyleType(4, 4);

    public static final NorthArrowStyleType EIGHTDIRECTION = new NorthArrowStyleType(5, 5);

    public static final NorthArrowStyleType FOUR_DIRECTION_WITH_CIRCLE = new NorthArrowStyleType(6, 6);

    public static final NorthArrowStyleType EIGHT_DIRECTION_WITH_CIRCLE = new NorthArrowStyleType(7, 7);

    public static final NorthArrowStyleType TWO_ARROW_WITH_CIRCLE = new NorthArrowStyleType(8, 8);

    public static final NorthArrowStyleType IMAGEFILE = new NorthArrowStyleType(9, 9);

    /**
     * Because the constructor is private, the ten constants declared here are the only instances;
     * the value and index pair is passed unchanged to the Enum base.
     */
    private NorthArrowStyleType(int value, int index) {
        super(value, index);
    }

}

/*
 * Constants for horizontal text alignment built on Enum, each pairing a Java value with a native
 * value. LEFT, MIDDLE and RIGHT use 0, 1 and 2 for both, so converting between the two sides keeps
 * the number. The private constructor limits instances to these three constants.
 */
package com.torrerio.data;

/**
 *
 * @Description: HorizontalTextPositionType
 */
public class HorizontalTextPositionType extends Enum {

    private HorizontalTextPositionType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 关键字左对齐
     */

    public static final HorizontalTextPositionType LEFT = new HorizontalTextPositionType(0, 0);
    /**
     * 关键字居中对齐
     */

    public static final HorizontalTextPositionType MIDDLE = new HorizontalTextPositionType(1, 1);
    /**
     * 关键字右对齐
     */

    public static final HorizontalTextPositionType RIGHT = new HorizontalTextPositionType(2, 2);
}

/*
 * Fixed set of coordinate unit constants, each made by the private constructor with its own
 * integer code, which is handed to Enum.
 */
package com.torrerio.services.commontypes;

/**
 * 坐标单位。<br>
 */
public class Units extends Enum {

    /**
     * Callers convert to and from the data units by constant name.
     */
    public static final Units MILIMETER = new Units(10);

    public static final Units CENTIMETER = new Units(100);

    public static final Units DECIMETER = new Units(1000);

    public static final Units METER = new Units(10000);

    public static final Units KILOMETER = new Units(10000000);

    public static final Units INCH = new Units(254);

    public static final Units FOOT = new Units(3048);

    public static final Units YARD = new Units(9144);

    public static final Units MILE = new Units(16090000);

    public static final Units NAUTICALMILES = new Units(18520000);

    /**
     * From here on the angular units all have codes above 1,000,000,000, above every linear unit's
     * code.
     */
    public static final Units SECOND = new Units(1000000485);

    public static final Units MINUTE = new Units(1000029089);

    public static final Units DEGREE = new Units(1001745329);

    public static final Units RADIAN = new Units(1100000000);

    /**
     * Calls Enum's no-argument constructor, so an instance made here is none of the coded
     * constants above.
     */
    public Units() {
    }

    private Units(int value) {
        super(value);
    }
}

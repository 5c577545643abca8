/*
 * Declares six unit constants, Degree through Foot, numbered 0 to 5 in declaration order. Each
 * passes the same number as both constructor arguments to the Enum base, and none can be added
 * from outside.
 */
package com.torrerio.data.processing;

public final class DataUnit extends com.torrerio.data.Enum {

    private DataUnit(int value, int GetEnumValue) {
        super(value, GetEnumValue);
    }

    public final static DataUnit Degree = new DataUnit(0, 0);

    public final static DataUnit Meter = new DataUnit(1, 1);

    public final static DataUnit Centimeter = new DataUnit(2, 2);

    public final static DataUnit Millimeter = new DataUnit(3, 3);

    public final static DataUnit Inch = new DataUnit(4, 4);

    public final static DataUnit Foot = new DataUnit(5, 5);
}

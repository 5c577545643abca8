/*
 * Declares the two fixed constants RGB_0_1 and RGB_0_255, numbered 0 and 1; the private
 * constructor allows no others.
 */
package com.torrerio.data.processing;

public final class DataRGBMode extends com.torrerio.data.Enum {

    private DataRGBMode(int value, int GetEnumValue) {
        super(value, GetEnumValue);
    }

    public final static DataRGBMode RGB_0_1 = new DataRGBMode(0, 0);

    public final static DataRGBMode RGB_0_255 = new DataRGBMode(1, 1);
}

/*
 * Declares the three separator constants SPACE, COMMA and COLON, numbered 0 to 2; the private
 * constructor keeps the set closed.
 */
package com.torrerio.data.processing;

public final class DataSeparator extends com.torrerio.data.Enum {

    private DataSeparator(int value, int GetEnumValue) {
        super(value, GetEnumValue);
    }

    public final static DataSeparator SPACE = new DataSeparator(0, 0);

    public final static DataSeparator COMMA = new DataSeparator(1, 1);

    public final static DataSeparator COLON = new DataSeparator(2, 2);

}

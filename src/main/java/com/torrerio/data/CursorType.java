/*
 * Two cursor kinds as Enum constants with value and ugcValue 2 and 3, whose display text comes
 * from the data_resources string table.
 */
package com.torrerio.data;

public final class CursorType extends Enum {

    private CursorType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final CursorType DYNAMIC = new CursorType(2, 2);

    public static final CursorType STATIC = new CursorType(3, 3);

    @Override
    public String toString() {
        String s = "";
        if (this == DYNAMIC) {
            s = InternalResource.loadString("", "Dynamic", "data_resources");
        } else if (this == STATIC) {
            s = InternalResource.loadString("", "Static", "data_resources");
        }
        return s;
    }

    /**
     * Same text as toString; no separate title is stored.
     */
    public String getTitle() {
        return toString();
    }
}

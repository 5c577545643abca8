/*
 * Fixed set of modes for labels longer than allowed, NONE, OMIT and NEWLINE, each a shared
 * constant passing an int value from 0 to 2 to Enum.
 */
package com.torrerio.services.commontypes;

/**
 * 超长标签处理模式。<br>
 */
public class OverLengthLabelMode extends Enum {

    /**
     * Callers convert from the mapping modes by constant name.
     */
    public static final OverLengthLabelMode NONE = new OverLengthLabelMode(0);

    public static final OverLengthLabelMode OMIT = new OverLengthLabelMode(1);

    public static final OverLengthLabelMode NEWLINE = new OverLengthLabelMode(2);

    public OverLengthLabelMode() {
    }

    private OverLengthLabelMode(int value) {
        super(value);
    }
}

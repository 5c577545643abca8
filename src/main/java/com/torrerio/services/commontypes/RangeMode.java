/*
 * Seven range modes for range thematic maps as shared constants with the consecutive values 0 to
 * 6. NONE takes the last value, 6, so EQUALINTERVAL holds 0 and CUSTOMINTERVAL holds 5.
 */
package com.torrerio.services.commontypes;

/**
 * 分段专题图的分段模式。<br>
 */
public class RangeMode extends Enum {

    /**
     * The values match the mapping range modes, since callers convert by value.
     */
    public static final RangeMode EQUALINTERVAL = new RangeMode(0);

    public static final RangeMode SQUAREROOT = new RangeMode(1);

    public static final RangeMode STDDEVIATION = new RangeMode(2);

    public static final RangeMode LOGARITHM = new RangeMode(3);

    public static final RangeMode QUANTILE = new RangeMode(4);

    public static final RangeMode CUSTOMINTERVAL = new RangeMode(5);

    public static final RangeMode NONE = new RangeMode(6);

    public RangeMode() {
    }

    private RangeMode(int value) {
        super(value);
    }
}

/*
 * Declares four open-mode constants with the values 1, 2, 4 and 8, each passing the same number as
 * both arguments to the Enum base; the private constructor allows no others.
 */
package com.torrerio.data.processing;

public final class CompactFileOpenMode extends com.torrerio.data.Enum {

    private CompactFileOpenMode(int value, int GetEnumValue) {
        super(value, GetEnumValue);
    }

    public final static CompactFileOpenMode ForceDestroy = new CompactFileOpenMode(1, 1);

    public final static CompactFileOpenMode ReadOnly = new CompactFileOpenMode(2, 2);

    public final static CompactFileOpenMode ReadWrite = new CompactFileOpenMode(4, 4);

    public final static CompactFileOpenMode Single = new CompactFileOpenMode(8, 8);
}

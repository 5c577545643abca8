/*
 * Defines four label kinds as fixed instances of the data library's Enum base, each with equal
 * value and index running from 0 to 3; the private constructor allows no others.
 */
package com.torrerio.mapping;

class LabelType extends com.torrerio.data.Enum {
    private LabelType(int value, int index){
        super(value, index);
    }

    public static final LabelType TEXT = new LabelType(0, 0);

    public static final LabelType SYMBOL = new LabelType(1, 1);

    public static final LabelType PICTURE = new LabelType(2, 2);

    public static final LabelType TABLE = new LabelType(3, 3);
}

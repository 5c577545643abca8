/*
 * A fixed set of three selection modes built on the data layer's Enum. The private constructor
 * prevents other instances, and each mode passes the same number as both value and type.
 */
package com.torrerio.ui;

public class SelectMode extends com.torrerio.data.Enum {
    public static final SelectMode CONTAIN_INNER_POINT = new SelectMode(0, 0);
    public static final SelectMode INTERSECT = new SelectMode(1, 1);
    public static final SelectMode CONTAIN_OBJECT = new SelectMode(2, 2);

    private SelectMode(int val, int nType) {
        super(val, nType);
    }
}

/*
 * Enumerates the six processing options whose values the builder's constructor maps onto its
 * flags.
 */
package com.torrerio.data.processing;

public final class ObliqueProcessType extends com.torrerio.data.Enum {

    public static final ObliqueProcessType COMBINE_NODE = new ObliqueProcessType(0, 0);
    public static final ObliqueProcessType COMPRESS_TEXTURE = new ObliqueProcessType(1, 1);
    public static final ObliqueProcessType DISCRET = new ObliqueProcessType(2, 2);
    public static final ObliqueProcessType MODIFY_CENTER = new ObliqueProcessType(3, 3);
    public static final ObliqueProcessType CLIPPING = new ObliqueProcessType(4, 4);
    public static final ObliqueProcessType ComputeNormal = new ObliqueProcessType(5, 5);

    /**
     * Both numbers go to the Enum base; each constant here uses the same number for both.
     */
    private ObliqueProcessType(int value, int ugcValue) {
        super(value, ugcValue);
    }
}

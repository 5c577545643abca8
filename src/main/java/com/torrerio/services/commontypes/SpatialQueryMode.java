/*
 * Eight spatial query relations as shared constants with the consecutive values 0 to 7. NONE takes
 * 0, followed by IDENTITY, INTERSECT, TOUCH, OVERLAP, CROSS, WITHIN and CONTAIN. Because the
 * values have no gaps, a value outside 0 to 7 matches no constant here.
 */
package com.torrerio.services.commontypes;

/**
 * 空间查询模式。<br>
 */
public class SpatialQueryMode extends Enum {

    /**
     * Callers convert to the data spatial query modes by constant name.
     */
    public static final SpatialQueryMode NONE = new SpatialQueryMode(0);

    public static final SpatialQueryMode IDENTITY = new SpatialQueryMode(1);

    public static final SpatialQueryMode INTERSECT = new SpatialQueryMode(2);

    public static final SpatialQueryMode TOUCH = new SpatialQueryMode(3);

    public static final SpatialQueryMode OVERLAP = new SpatialQueryMode(4);

    public static final SpatialQueryMode CROSS = new SpatialQueryMode(5);

    public static final SpatialQueryMode WITHIN = new SpatialQueryMode(6);

    public static final SpatialQueryMode CONTAIN = new SpatialQueryMode(7);

    public SpatialQueryMode() {
    }

    private SpatialQueryMode(int value) {
        super(value);
    }
}

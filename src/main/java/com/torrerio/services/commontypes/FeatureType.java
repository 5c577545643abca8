/*
 * Declares feature geometry kinds as integer-coded constants of the reflection-based Enum base.
 * The codes 1, 3, 5, 7 and 35 equal DatasetType's POINT, LINE, REGION, TEXT and LINEM.
 */
package com.torrerio.services.commontypes;

public class FeatureType extends Enum {
    public static final FeatureType UNKNOWN = new FeatureType(-1);

    public static final FeatureType POINT = new FeatureType(1);

    public static final FeatureType LINE = new FeatureType(3);

    public static final FeatureType POLYGON = new FeatureType(5);

    public static final FeatureType TEXT = new FeatureType(7);

    public static final FeatureType LINEM = new FeatureType(35);

    public FeatureType() {
    }

    private FeatureType(int value) {
        super(value);
    }
}

/*
 * A closed set of product groups. The private constructor allows no constants beyond these eight,
 * and each carries equal value and UGC value.
 */
package com.torrerio;

/**
 * A group of products checked together (see License.setProductSetLicenses).
 */
public final class ProductSet extends Enum {

    private ProductSet(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * The values run from 0 to 7 in declaration order, and SPACE and its variants take 3 to 7.
     */
    public static final ProductSet CORE = new ProductSet(0, 0);

    public static final ProductSet NETWORK_ANALYST = new ProductSet(1, 1);

    public static final ProductSet SPATIAL_ANALYST = new ProductSet(2, 2);

    public static final ProductSet SPACE = new ProductSet(3, 3);

    public static final ProductSet SPACE_3DEFFECT = new ProductSet(4, 4);

    public static final ProductSet SPACE_SPATIAL_ANALYST = new ProductSet(5, 5);

    public static final ProductSet SPACE_NETWORK_ANALYST = new ProductSet(6, 6);

    public static final ProductSet SPACE_THREED_DESIGNER = new ProductSet(7, 7);
}

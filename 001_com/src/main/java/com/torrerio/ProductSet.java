package com.torrerio;

/**
 * A group of products checked together (see License.setProductSetLicenses).
 */
public final class ProductSet extends Enum {

    private ProductSet(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final ProductSet CORE = new ProductSet(0, 0);

    public static final ProductSet NETWORK_ANALYST = new ProductSet(1, 1);

    public static final ProductSet SPATIAL_ANALYST = new ProductSet(2, 2);
}

package com.torrerio;

/**
 * A licensed product. Its UGC value is the feature ID that License.connect checks.
 */
public class ProductType extends Enum {

    ProductType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final ProductType OBJECTS_CORE_RUNTIME = new ProductType(0, 0);

    public static final ProductType OBJECTS_CORE_DEVELOP = new ProductType(1, 1);

    public static final ProductType OBJECTS_NETWORK_RUNTIME = new ProductType(2, 2);

    public static final ProductType OBJECTS_NETWORK_DEVELOP = new ProductType(3, 3);

    public static final ProductType OBJECTS_SPATIAL_RUNTIME = new ProductType(4, 4);

    public static final ProductType OBJECTS_SPATIAL_DEVELOP = new ProductType(5, 5);

    public static final ProductType OBJECTS_CHART_RUNTIME = new ProductType(6, 6);

    public static final ProductType OBJECTS_CHART_DEVELOP = new ProductType(7, 7);
}

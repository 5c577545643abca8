/*
 * Licensed products as constants whose value equals their UGC value, eighteen in all, numbered 0
 * to 17. The class is not final and its constructor is package-private. Only code in this package
 * can therefore add subclasses or further constants, and outside code must use the ones below.
 */
package com.torrerio;

/**
 * A licensed product. Its UGC value is the feature ID that License.connect checks.
 */
public class ProductType extends Enum {

    ProductType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * Editions come in pairs: each even value is a RUNTIME constant, and the next odd value is the
     * DEVELOP constant of the same product. For example, OBJECTS_CHART is 6 and 7, and
     * OBJECTS_SPACE_NETWORK is 14 and 15.
     */
    public static final ProductType OBJECTS_CORE_RUNTIME = new ProductType(0, 0);

    public static final ProductType OBJECTS_CORE_DEVELOP = new ProductType(1, 1);

    public static final ProductType OBJECTS_NETWORK_RUNTIME = new ProductType(2, 2);

    public static final ProductType OBJECTS_NETWORK_DEVELOP = new ProductType(3, 3);

    public static final ProductType OBJECTS_SPATIAL_RUNTIME = new ProductType(4, 4);

    public static final ProductType OBJECTS_SPATIAL_DEVELOP = new ProductType(5, 5);

    public static final ProductType OBJECTS_CHART_RUNTIME = new ProductType(6, 6);

    public static final ProductType OBJECTS_CHART_DEVELOP = new ProductType(7, 7);

    /**
     * From 8 upward the pairs are the Space products, running from the base Space pair up to the
     * Designer pair at 16 and 17.
     */
    public static final ProductType OBJECTS_SPACE_RUNTIME = new ProductType(8, 8);

    public static final ProductType OBJECTS_SPACE_DEVELOP = new ProductType(9, 9);

    public static final ProductType OBJECTS_SPACE_3DEFFECT_RUNTIME = new ProductType(10, 10);

    public static final ProductType OBJECTS_SPACE_3DEFFECT_DEVELOP = new ProductType(11, 11);

    public static final ProductType OBJECTS_SPACE_SPATIAL_RUNTIME = new ProductType(12, 12);

    public static final ProductType OBJECTS_SPACE_SPATIAL_DEVELOP = new ProductType(13, 13);

    public static final ProductType OBJECTS_SPACE_NETWORK_RUNTIME = new ProductType(14, 14);

    public static final ProductType OBJECTS_SPACE_NETWORK_DEVELOP = new ProductType(15, 15);

    public static final ProductType OBJECTS_SPACE_DESIGNER_RUNTIME = new ProductType(16, 16);

    public static final ProductType OBJECTS_SPACE_DESIGNER_DEVELOP = new ProductType(17, 17);
}

/*
 * A fixed set of thirteen product constants whose value and UGC value are equal, numbered 0 to 12
 * in declaration order. The UGC value is the code the licence uses.
 */
package com.torrerio.data;

/**
 * A product of the older licence (com.torrerio.data.License); its UGC value is what the licence
 * connects.
 */
public final class ProductType extends Enum {

	/**
	 * The private constructor keeps the set closed, so a new product is added here as another
	 * constant.
	 */
	private ProductType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ProductType OBJECTS_CORE_RUNTIME = new ProductType(0, 0);

	public static final ProductType OBJECTS_CORE_DEVELOP = new ProductType(1, 1);

	public static final ProductType OBJECTS_SDX_RUNTIME = new ProductType(2, 2);

	public static final ProductType OBJECTS_SDX_DEVELOP = new ProductType(3, 3);

	public static final ProductType OBJECTS_NETWORK_RUNTIME = new ProductType(4, 4);

	public static final ProductType OBJECTS_NETWORK_DEVELOP = new ProductType(5, 5);

	public static final ProductType OBJECTS_SPATIAL_RUNTIME = new ProductType(6, 6);

	public static final ProductType OBJECTS_SPATIAL_DEVELOP = new ProductType(7, 7);

	public static final ProductType ISERVER_STANDARD = new ProductType(8, 8);

	public static final ProductType ISERVER_PROFESSIONAL = new ProductType(9, 9);

	public static final ProductType ISERVER_ENTERPRISE = new ProductType(10, 10);

	public static final ProductType ISERVER_TRAFFIC_TRANSFER = new ProductType(11, 11);

	public static final ProductType IOBJECTS_CORE_DEVELOP = new ProductType(12, 12);
}

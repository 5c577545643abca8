package com.torrerio.data;

/**
 * Product version of the older licence (see License.getVersion).
 */
public final class ProductVersion extends Enum {

	private ProductVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * This is the only version defined; its value and UGC value are both 0.
	 */
	public static final ProductVersion V600 = new ProductVersion(0, 0);
}

/*
 * Gives classes in this package static access to Toolkit's directory check, license and product
 * routines, and handle flag accessors. Each static method here hides the Toolkit method of the
 * same signature and calls it by class name. The fields supply the largest and most negative
 * finite double and float.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * Package-level pass-throughs to com.torrerio.data.Toolkit. Each method forwards its arguments and
 * returns the result unchanged.
 */
class InternalToolkitNetworkAnalyst extends com.torrerio.data.Toolkit {
	/**
	 * The MIN fields hold the negated maximum, that is, the most negative finite value. This
	 * differs from Double.MIN_VALUE and Float.MIN_VALUE, which are the smallest positive values.
	 */
	static double DBL_MAX_VALUE = Double.MAX_VALUE;
	static double DBL_MIN_VALUE = -(1.7976931348623157E+308);
	static float FLT_MAX_VALUE = Float.MAX_VALUE;
	static float FLT_MIN_VALUE = -3.4028235E+38F;

	public InternalToolkitNetworkAnalyst() {
	}

	public static boolean isDirectoryExisted(String directory) {
		return Toolkit.isDirectoryExisted(directory);
	}

	protected static License verifyLicense(ArrayList<ProductType> productTypes) {
		return Toolkit.verifyLicense(productTypes);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getNetworkAnalystProducts() {
		return Toolkit.getNetworkAnalystProducts();
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}

}

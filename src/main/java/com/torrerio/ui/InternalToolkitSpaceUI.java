/*
 * Makes Toolkit's protected static helpers callable from the scene control: licence checks,
 * product lists, and double values read or written through a native handle. Each method forwards
 * its arguments and result unchanged.
 */
package com.torrerio.ui;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * Exposes the protected Toolkit helpers to the scene control.
 */
class InternalToolkitSpaceUI extends Toolkit {
	/**
	 * Private, so the class serves only as a holder of static calls.
	 */
	private InternalToolkitSpaceUI() {
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getSpaceProducts() {
		return Toolkit.getSpaceProducts();
	}

	protected static double getHandleDoubleValue(long handle) {
		return Toolkit.getHandleDoubleValue(handle);
	}

	protected static void setHandleDoubleValue(long handle, double value) {
		Toolkit.setHandleDoubleValue(handle, value);
	}
}

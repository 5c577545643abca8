/*
 * Passes this package's calls through to Toolkit's protected statics: licence verification for a
 * product list, product list handling, the realspace spatial analyst products, and a boolean value
 * read or written on a native handle. It adds no logic and cannot be instantiated.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitSpatialAnalyst3D extends Toolkit {
	private InternalToolkitSpatialAnalyst3D() {
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getRealspaceSpatialAnalystProducts() {
		return Toolkit.getRealspaceSpatialAnalystProducts();
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}
}

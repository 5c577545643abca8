/*
 * Passes this package's licence calls through to Toolkit's protected statics: verifying a licence
 * for a product list, handling such a list, and getting the realspace network analyst products. It
 * adds no logic and cannot be instantiated.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * Exposes the protected Toolkit licence helpers to this package.
 */
class InternalToolkitNetworkAnalyst3D extends Toolkit {
	private InternalToolkitNetworkAnalyst3D() {
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getRealspaceNetworkAnalystProducts() {
		return Toolkit.getRealspaceNetworkAnalystProducts();
	}
}

package com.torrerio.analyst.spatialanalyst;

import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * The licence and handle helpers of Toolkit that the analysts of this package call; verifyLicense
 * comes from InternalToolkit.
 */
class InternalToolkitSpatialAnalyst extends InternalToolkit {

	/**
	 * The private constructor means this class is used only through its static wrappers.
	 */
	private InternalToolkitSpatialAnalyst() {
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	protected static ArrayList<ProductType> getSpatialAnalystProducts() {
		return Toolkit.getSpatialAnalystProducts();
	}

	/**
	 * The stepped callbacks pass their cancel handle here, to write the listeners' cancel choice
	 * back to it.
	 */
	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}
}

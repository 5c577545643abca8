/*
 * Gives the topology package access to a handful of Toolkit helpers. Each method forwards its
 * arguments unchanged to the Toolkit method of the same name and returns its result.
 */
package com.torrerio.data.topology;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitTolopogy extends Toolkit {

	public InternalToolkitTolopogy() {
	}

	public static boolean isDirectoryExisted(String fileName) {
		return Toolkit.isDirectoryExisted(fileName);
	}

	protected static License verifyLicense(ArrayList<ProductType> product) {
		return Toolkit.verifyLicense(product);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> product) {
		return Toolkit.managerProducts(product);
	}

	protected static ArrayList<ProductType> getTopologyProducts() {
		return Toolkit.getTopologyProducts();
	}

	/**
	 * TopologyProcessing uses this to write a listener's cancel flag back to the boolean that a
	 * progress handle refers to.
	 */
	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}


}

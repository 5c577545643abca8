/*
 * Exposes Toolkit's static helpers to this package by redeclaring each as a static method that
 * passes its argument straight through and returns Toolkit's result unchanged.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * Package-private, so only classes in this package can reach these wrappers.
 */
class InternalToolkitAddressMatching extends Toolkit{

	public InternalToolkitAddressMatching() {

	}

	public static boolean isDirectoryExisted(String directory){
		return Toolkit.isDirectoryExisted(directory);
	}

	protected static License verifyLicense(ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(
			ArrayList<ProductType> products) {
		return Toolkit.managerProducts(products);
	}

	/**
	 * Takes no input and returns Toolkit's list directly, without copying it here.
	 */
	protected static ArrayList<ProductType> getAddressMatchingProducts() {
		return Toolkit.getAddressMatchingProducts();
	}
}

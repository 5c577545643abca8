/*
 * Gives classes in this package access to Toolkit's static helpers by subclassing Toolkit and
 * forwarding each call with the same arguments, returning its result unchanged. The helpers cover
 * splitting and joining strings, a boolean stored against a native handle, and product-type lists
 * used in license verification.
 */
package com.torrerio.data.processing;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitProcessing extends Toolkit{
	public InternalToolkitProcessing(){
		super();
	}
	protected static String[] splitString(String input, String separator){
		return Toolkit.splitString(input, separator);
	}
	
	protected static String joinString(String[] input, String separator){
		return Toolkit.joinString(input, separator);
	}
	
	/**
	 * Writes the boolean that getHandleBooleanValue reads back for the same handle.
	 */
	protected static void setHandleBooleanValue(long handle, boolean value){
		Toolkit.setHandleBooleanValue(handle, value);
	}
	
	protected static boolean getHandleBooleanValue(long handle){
		return Toolkit.getHandleBooleanValue(handle);
	}
	
	protected static ArrayList<ProductType> getRealspaceSpatialAnalystProducts(){
		return Toolkit.getRealspaceSpatialAnalystProducts();
	}
	
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> products){
		return Toolkit.managerProducts(products);
	}
	
	protected static License verifyLicense(ArrayList<ProductType> products){
		return Toolkit.verifyLicense(products);
	}
}

/*
 * Subclass of Toolkit that re-exposes its static helpers to this package by plain delegation: a
 * directory check, license verification, product handling and reading or writing boolean values
 * behind native handles.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.Toolkit;

class InternalToolkitNavigation extends Toolkit {

	public InternalToolkitNavigation() {
		super();
	}
	
	// 判断目录是否存在
	public static boolean isDirectoryExisted(String directoryStr) {
		return Toolkit.isDirectoryExisted(directoryStr);
	}

    protected static com.torrerio.License verifyLicense(java.util.ArrayList<com.torrerio.ProductType> pros) {
    	return Toolkit.verifyLicense(pros);
    }
    
    protected static java.util.ArrayList<com.torrerio.ProductType> managerProducts(java.util.ArrayList<com.torrerio.ProductType> pros){
    	return Toolkit.managerProducts(pros);
    }
    
    /**
     * Navigation takes its product list from getNetworkAnalystProducts, so it is licensed against
     * the same products as network analysis.
     */
    protected static java.util.ArrayList<com.torrerio.ProductType> getNavigationProducts() {
		return Toolkit.getNetworkAnalystProducts();
	}
	
	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}
	
	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}
	
}

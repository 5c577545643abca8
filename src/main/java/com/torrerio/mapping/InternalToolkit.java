/*
 * Re-exposes selected static helpers and numeric limits of the data package's Toolkit to this
 * package. Each method passes its arguments straight through and returns Toolkit's result
 * unchanged.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;

import java.util.ArrayList;
import java.util.Arrays;

class InternalToolkit extends Toolkit {
	
	/**
	 * Copied from Toolkit once, at class initialization. These fields are not final, so assigning
	 * to them would not change Toolkit's own values.
	 */
	static double DBL_MAX_VALUE = Toolkit.DBL_MAX_VALUE;
 	static double DBL_MIN_VALUE = Toolkit.DBL_MIN_VALUE;
 	static float FLT_MAX_VALUE  = Toolkit.FLT_MAX_VALUE; 
 	static float FLT_MIN_VALUE  = Toolkit.FLT_MIN_VALUE;
 	
	public InternalToolkit() {
		
	}
	
	protected static void setHandleBooleanValue(long iHandle, boolean bValue) {
		Toolkit.setHandleBooleanValue(iHandle, bValue);
	}
	
	protected static Dataset toMangedDataset(Workspace workspace, long datasetHandle) {
		return Toolkit.toManageDataset(workspace, datasetHandle);
	}
	
	protected static License verifyLicense(ArrayList<ProductType> productsToVerify) {
		return Toolkit.verifyLicense(productsToVerify);
	}
	
	/**
	 * The varargs are forwarded as one list to Toolkit.managerProducts.
	 */
	protected static ArrayList<ProductType> managerProducts(ProductType ...rest) {
		// Arrays.asList returns a fixed-size view, so it is copied into a resizable ArrayList. A
		// call with no arguments produces an empty list.
		return Toolkit.managerProducts(new ArrayList<ProductType>(Arrays.asList(rest)));
	}

}

/*
 * Re-exposes static helpers of the base Toolkit to this package, mostly by direct forwarding, and
 * adds a small object-to-double conversion.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitThreeDDesigner extends Toolkit {

	public InternalToolkitThreeDDesigner(){
		
	}
	
	public static boolean isDirectoryExisted(String filePath) {
		return Toolkit.isDirectoryExisted(filePath);
	}
	
	/**
	 * Null gives 0 and a Double is unboxed. Anything else is parsed from its toString, so an
	 * Integer 3 gives 3.0, while a non-numeric string makes Double.valueOf throw
	 * NumberFormatException.
	 */
	static double objectToDouble(Object value)
	{
		if(value == null)
			return 0;
		
		if(value instanceof Double){
			return (double) value;
		}
		
		return Double.valueOf(value.toString());		
	}
	
	protected static License verifyLicense(ArrayList<ProductType> productTypes)
	{
		return Toolkit.verifyLicense(productTypes);
	}
	
	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> oldProductTypes)
	{
		return Toolkit.managerProducts(oldProductTypes);
	}

	protected static ArrayList<ProductType> getThreeDDesignerProducts()
	{
		return Toolkit.getRealspaceThreeDDesignerProducts();
	}
	
	protected static void setHandleBooleanValue(long handle, boolean value)
	{
		Toolkit.setHandleBooleanValue(handle, value);
	}
	
	protected static boolean getHandleBooleanValue(long handle)
	{
		return Toolkit.getHandleBooleanValue(handle);
	}
	
}

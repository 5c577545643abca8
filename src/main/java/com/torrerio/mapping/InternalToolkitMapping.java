/*
 * Gives mapping-package classes static access to helpers of the data package's Toolkit. Each
 * method forwards its arguments to the Toolkit method of the same or nearly the same name and
 * returns the result unchanged. The class also holds the signed extreme values of double and
 * float, and keeps no other state.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGroup;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;

import java.util.ArrayList;

/**
 * <p><strong>注</strong>：内部类，外部请勿使用。需要使用相关功能时，请使用相应的类。</p>
 *  工具类的父类，提供了一系列将mapping的native的handle值作为参数的方法，可以用来将一些native的私有类转换为
 * mapping包下的相应的公共类。
 *
 */

class InternalToolkitMapping extends Toolkit {
	public InternalToolkitMapping (){
		
	}
	
	 static double DBL_MAX_VALUE = Double.MAX_VALUE;  
	 /**
	  * Equals -Double.MAX_VALUE, the lowest finite double. It is not Double.MIN_VALUE, which is
	  * the smallest positive double.
	  */
	 static double DBL_MIN_VALUE = -1.7976931348623157e308;  
	 static float FLT_MAX_VALUE = Float.MAX_VALUE;
	/**
	 * Likewise equals -Float.MAX_VALUE, the lowest finite float, not Float.MIN_VALUE.
	 */
	static  float FLT_MIN_VALUE = -3.4028235e+38f; 
	
	
	 protected static void setHandleBooleanValue(long handle, boolean value) {
		 Toolkit.setHandleBooleanValue(handle, value);
	}
	 

	 protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}
	 

	 /**
	  * Forwards to Toolkit.toManageDataset, the same call made by toManageDataset below, so both
	  * names give the same result for the same arguments.
	  */
	 protected static Dataset toMangedDataset(Workspace workspace, long handle) {
		return Toolkit.toManageDataset(workspace, handle);
	}

	 protected static DatasetGroup toMangedDatasetGroup(Workspace workspace, long handle) {
		return Toolkit.toManageDatasetGroup(workspace, handle);
	}
	 

	 protected static String[] splitString(String src, String regexp) {
		return Toolkit.splitString(src, regexp);
	}


	 protected static String joinString(String[] parts, String delimiter) {
		return Toolkit.joinString(parts, delimiter);
	}
	 

	 protected static License verifyLicense(ArrayList<ProductType> productTypes) {
		return Toolkit.verifyLicense(productTypes);
	}
	 

	 protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> productTypes) {
		return Toolkit.managerProducts(productTypes);
	}
	
	
	 protected static ArrayList<ProductType>  getChartProducts(){
		return Toolkit.getChartProducts();
		
	}
	 
	 protected static Dataset toManageDataset(Workspace workspace,long handle){
		return Toolkit.toManageDataset(workspace, handle);
	 }

	 protected static int getChartLicenseState(){
		return Toolkit.getChartLicenseState();
	 }
	 
	 protected static int CheckChartLicenseState(){
		 return Toolkit.CheckChartLicenseState();
	 }
	 
	 protected static boolean isEscape(int action,boolean value){
		return Toolkit.isEscape(action, value);
		 
	 }
	 
	 protected static void setMappingRuntimeLicenseMode(boolean value){
		Toolkit.setMappingRuntimeLicenseMode(value);
		 
	 }
	 
	 protected static void updateStatus(){
		Toolkit.updateStatus();
	 }
}

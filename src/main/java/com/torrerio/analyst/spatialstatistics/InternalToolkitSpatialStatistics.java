/*
 * Static helpers for the spatial statistics package: every method except objectToDouble passes its
 * arguments straight to the matching Toolkit method and returns its result, covering the
 * parent-directory check, license verification, product lists and boolean flags stored against a
 * native handle.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
* @Class InternalToolkitSpatialStatistics 
* 空间统计分析工具类
*/ 
class InternalToolkitSpatialStatistics extends Toolkit {
	public InternalToolkitSpatialStatistics(){

	}
	/**
	 * 指定文件路径的父路径是否存在
	 * @param strFilePath 文件路径的字符串
	 * @return bool
	 */
	public static boolean isDirectoryExisted(String strFilePath){
		return Toolkit.isDirectoryExisted(strFilePath);
	}
	/**
	 * 对象转换为double型
	 * @param obj object
	 * @return double
	 */
	static double objectToDouble(Object obj) {
		double depositBankValue = 0.0;
		// A null object gives 0.0 instead of an exception.
		if (null == obj) {
			return depositBankValue;
		}
		if (obj instanceof Double) {
			depositBankValue = ((Double) obj).doubleValue();
		}
		// The result comes from parsing obj.toString(), so an Integer 5 becomes "5" and then 5.0,
		// while text that is not a number throws NumberFormatException.
		depositBankValue = Double.valueOf(obj.toString());
		return depositBankValue;
	}
	
	protected static  License verifyLicense( ArrayList<ProductType> products) {
		return Toolkit.verifyLicense(products);
	}

	protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> pros) {
		return Toolkit.managerProducts(pros);
	}

	protected static ArrayList<ProductType> getSpatialAnalystProducts(){
		return  Toolkit.getSpatialAnalystProducts();
	}
	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
	return Toolkit.getHandleBooleanValue(handle);
	}
}

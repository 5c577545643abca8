/*
 * Subclasses Toolkit to re-export its static string split and join helpers and its chart license
 * state query to this package, each as a direct pass-through.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Toolkit;

class InternalProcessingToolkit extends Toolkit
{
	public InternalProcessingToolkit()
	{
	}
	
	public static String[] splitString(String strValue, String strSeparate)
	{
		return Toolkit.splitString(strValue, strSeparate);
	}
	
	public static String joinString(String[] strArray, String strSeparate)
	{
		return Toolkit.joinString(strArray, strSeparate);
	}
	
	public static int getChartLicenseState()
	{
		return Toolkit.getChartLicenseState();
	}
}

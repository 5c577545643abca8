/*
 * Keeps a deprecated education-license API in place as no-ops: the setters and logout do nothing,
 * and every login or query method returns false.
 */
package com.torrerio.data.edu;

/**
 * 教育版license，已废弃，所有方法均不再生效。
 */
@Deprecated
public class EducationLicense 
{	
		
	public static void setAutoUpdateInterval(long milliseconds)
	{
		
	}
	
	public static void logout()
	{
	
	}
	
	/**
	 * @return 始终为 false
	 */
	public static boolean login()
	{
		return false;
	}
	
	/**
	 * @return 始终为 false
	 */
	public static boolean login(String serverHost)
	{
		return false;
	}
	
	/**
	 * @return 始终为 false
	 */
	public static boolean isDebugEnable()
	{
		return false;
	}

	public static void setDebugEnable(boolean isDebug)
	{
		
	}
	

	/**
	 * These private helpers also return false, and nothing in this class calls them.
	 */
	private static boolean runLogin(String serverHost)
	{
		return false;
	}
	

	private static boolean loginInternal(String serverHost)
	{
		return false;
		
	}

}

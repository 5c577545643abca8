/*
 * Five fixed license-mode constants, each passing the same number twice to the Enum base
 * constructor.
 */
package com.torrerio.data;

/**
* <p>获取本地授权的License模式</p>
* @ZH_LANGUAGE
*/

public final class LicenseMode extends com.torrerio.data.Enum
{
	
	/**
	 * Private, so no mode can be created beyond the constants declared below.
	 */
	private LicenseMode(int uGCValue,int nativevalue)
	{
		// The two arguments are equal in every constant here, so both values always match.
		super(uGCValue,nativevalue);
	}
	
	/**
	 * 没有授权
	 */
	public static final LicenseMode NOLICENSE = new LicenseMode(0,0);
	/**
	 * 硬件锁授权
	 */
    public static final LicenseMode HARDWAREKEY = new LicenseMode(1,1);
   /**
    * 试用授权
    */
    public static final LicenseMode TRIALVERSION = new LicenseMode(2,2);
	
    /**
     * 网卡物理地址授权
     */
    public static final LicenseMode NETWORKCARD = new LicenseMode(3,3);
    /**
     * 计算机名字授权
     */
    public static final LicenseMode COMPUTERNAME = new LicenseMode(4,4);
	
}

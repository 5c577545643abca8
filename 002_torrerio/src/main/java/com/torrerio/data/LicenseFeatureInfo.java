package com.torrerio.data;

import java.util.Date;

/**
 * <p>
 * 授权信息
 * </p>
 */
public class LicenseFeatureInfo {

	/**
	 * The fields are package-private so same-package code can fill them after using the no-arg
	 * constructor.
	 */
	long m_id;
	String m_name;
	String m_connectmode;
	boolean m_isTrial;
	boolean m_vmenable;
	int m_maxlogins;
	Date m_startTime;
	Date m_expiredTime;
	long m_keyid;
	String m_keyType;
	String m_licData;

	/**
	 * 产品授权ID
	 * 
	 * @return 产品授权ID
	 */
	public long getID() {
		return m_id;
	}

	/**
	 * 对应产品名称
	 * 
	 * @return 对应产品名称
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * 当前授权连接模式
	 * 
	 * @return 当前授权连接模式
	 */
	public String getConnectMode() {
		return m_connectmode;
	}

	/**
	 * 是否为试用授权
	 * 
	 * @return 是否为试用授权
	 */
	public Boolean isTrial() {
		// This boxes a primitive, so it never returns null.
		return m_isTrial;
	}

	/**
	 * 是否开启虚机授权功能
	 * 
	 * @return 是否开启虚机授权功能
	 */
	public Boolean isVMEnable() {
		return m_vmenable;
	}

	/**
	 * 浮点数
	 * 
	 * @return 浮点数
	 */
	public int getMaxLogins() {
		return m_maxlogins;
	}

	/**
	 * 授权开始生效时间
	 * 
	 * @return 授权开始生效时间
	 */
	public Date getStartTime() {
		return m_startTime;
	}

	/**
	 * 授权到期时间
	 * 
	 * @return 授权到期时间
	 */
	public Date getExpiredTime() {
		return m_expiredTime;
	}

	/**
	 * 硬件锁ID
	 * 
	 * @return 硬件锁ID
	 */
	public long getKeyID() {
		return m_keyid;
	}

	/**
	 * 硬件锁类型
	 * 
	 * @return 硬件锁类型
	 */
	public String getKeyType() {
		return m_keyType;
	}

	/**
	 * No constructor sets m_licData, so it is null unless same-package code assigns it.
	 */
	String LicenseData() {
		return m_licData;
	}

	/**
	 * @param id
	 * @param name
	 * @param connectmode
	 * @param isTrial
	 * @param vmenable
	 * @param maxlogins
	 * @param startTime
	 * @param expiredTime
	 * @param keyid
	 * @param keytype
	 */
	public LicenseFeatureInfo(long id, String name, String connectmode, boolean isTrial, boolean vmenable,
			int maxlogins, Date startTime, Date expiredTime, long keyid, String keytype) {
		super();
		this.m_id = id;
		this.m_name = name;
		this.m_connectmode = connectmode;
		this.m_isTrial = isTrial;
		this.m_vmenable = vmenable;
		this.m_maxlogins = maxlogins;
		this.m_startTime = startTime;
		this.m_expiredTime = expiredTime;
		this.m_keyid = keyid;
		this.m_keyType = keytype;
	}

	/**
	 * All fields keep their defaults here: 0, false or null.
	 */
	LicenseFeatureInfo() {
	}

}

/*
 * Holds the attributes of one licensed feature: identity, connection mode, trial and VM flags,
 * login limit, validity window, key identity and raw license data. Fields are package-private, so
 * code in the same package, such as the file-based license service, writes them directly after
 * construction, while outside code only reads them through getters. Instances come from the full
 * constructor, from the empty constructor followed by field writes, or from fromNative.
 */
package com.torrerio.data;

import java.util.Date;

/**
 * 此类已废弃
 */
@Deprecated
public class LicenseFeatureInfo {

	long id;
	String name;
	String connectMode;
	boolean trial;
	boolean vmEnable;
	int maxLogins;
	Date startTime;
	Date expiredTime;
	long keyId;
	String keyType;
	String licData;
	
	// property getters
	public long getID() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getConnectMode() {
		return connectMode;
	}
	/**
	 * Autoboxes the primitive flag, so the returned Boolean is never null; isVMEnable works the
	 * same way.
	 */
	public Boolean isTrial() {
		return trial;
	}
	public Boolean isVMEnable() {
		return vmEnable;
	}
	public int getMaxLogins() {
		return maxLogins;
	}
	public Date getStartTime() {
		return startTime;
	}
	public Date getExpiredTime() {
		return expiredTime;
	}
	public long getKeyID() {
		return keyId;
	}
	public String getKeyType() {
		return keyType;
	}
	/**
	 * Package-private, unlike the other getters; the constructor with arguments leaves licData
	 * null, so only fromNative or a direct field write sets it.
	 */
	String getLicData() {
		return licData;
	}
	
	public LicenseFeatureInfo() {
	}
	
	public LicenseFeatureInfo(long id, String name, String connectmode, boolean isTrial, boolean vmenable, int maxlogins,
			Date startTime, Date expiredTime, long keyid, String keytype) {
		this.id = id;
		this.name = name;
		this.connectMode = connectmode;
		this.trial = isTrial;
		this.vmEnable = vmenable;
		this.maxLogins = maxlogins;
		this.startTime = startTime;
		this.expiredTime = expiredTime;
		this.keyId = keyid;
		this.keyType = keytype;
	}
	
	/**
	 * Copies each m_ field of the native object; the two Date references are assigned as they are,
	 * so the result shares those Date objects with the source.
	 */
	static LicenseFeatureInfo fromNative(com.torrerio.LicenseFeatureInfo featureInfo) {
		LicenseFeatureInfo object = new LicenseFeatureInfo();
		object.id = featureInfo.m_id;
		object.name = featureInfo.m_name;
		object.connectMode = featureInfo.m_connectmode;
		object.trial = featureInfo.m_isTrial;
		object.vmEnable = featureInfo.m_vmenable;
		object.maxLogins = featureInfo.m_maxlogins;
		
		object.startTime = featureInfo.m_startTime;
		object.expiredTime = featureInfo.m_expiredTime;
		
		object.keyId = featureInfo.m_keyid;
		object.keyType = featureInfo.m_keyType;
		object.licData = featureInfo.m_licData;
		
		return object;
	}
}

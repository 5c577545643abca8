/*
 * Enumerates license kinds. License.connect(int, LicenseType) compares against the four constants
 * by reference to choose the web, file or dongle back end.
 */
package com.torrerio;

import java.util.ArrayList;

public class LicenseType extends Enum {
	private static ArrayList<Enum> m_values = new ArrayList<Enum>();

	LicenseType(int value, int ugcValue) {
		super(value, ugcValue);
		super.setCustom(true);
	}

	/**
	 * {@code LicenseType.UNKNOWN_LICENSE} 未知 License
	 */
	public static final LicenseType UNKNOWN_LICENSE = new LicenseType(0, 0);
	/**
	 * {@code LicenseType.WEB_LICENSE} 网络 License
	 */
	public static final LicenseType WEB_LICENSE = new LicenseType(1, 1);
	/**
	 * {@code LicenseType.FILE_LICENSE} 文件 License
	 */
	public static final LicenseType FILE_LICENSE = new LicenseType(2, 2);
	/**
	 * {@code LicenseType.SENTINEL_LICENSE} 加密狗 License
	 */
	public static final LicenseType SENTINEL_LICENSE = new LicenseType(3, 3);

	/**
	 * Each call makes a new object, even for an existing value, and records it in the list stored
	 * in m_hashMap under LicenseType. So newInstance(3) is not SENTINEL_LICENSE.
	 */
	public static LicenseType newInstance(int value) {
		LicenseType licenseType = new LicenseType(value, value);
		m_values.add(licenseType);
		m_hashMap.put(LicenseType.class, m_values);
		return licenseType;
	}
}

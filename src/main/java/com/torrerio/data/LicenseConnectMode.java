/*
 * Enum-style license connection modes whose value equals their ordinal; the built-in constants
 * cover 0, 1 and 3 through 7, and the constructor marks every instance as custom.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * license传输方式
 */
public final class LicenseConnectMode extends com.torrerio.data.Enum{

	/**
	 * Holds only the modes made by newInstance; the constants below are never added to it.
	 */
	private static ArrayList<Enum> instances = new ArrayList<Enum>();

	public static final LicenseConnectMode DEFAULT = new LicenseConnectMode(0, 0);
	public static final LicenseConnectMode HL_ONLY = new LicenseConnectMode(1, 1);
	public static final LicenseConnectMode LOCAL_ONLY = new LicenseConnectMode(3, 3);
	public static final LicenseConnectMode REMOTE_ONLY = new LicenseConnectMode(4, 4);
	public static final LicenseConnectMode SPECIFIED_HOSTNAME = new LicenseConnectMode(5, 5);
	public static final LicenseConnectMode SPECIFIED_IP = new LicenseConnectMode(6, 6);
	public static final LicenseConnectMode SPECIFIED_KEYID = new LicenseConnectMode(7, 7);

	LicenseConnectMode(int value, int ordinal) {
		super(value, ordinal);
		super.setCustom(true);
	}

	static LicenseConnectMode newInstance(int value) {
		// 创建新的枚举值，并登记到该类型的自定义值列表中
		LicenseConnectMode mode = new LicenseConnectMode(value, value);
		instances.add(mode);

		// The whole list is registered again under this class on each call, so after two calls the
		// map entry holds both new modes.
		m_hashMap.put(LicenseConnectMode.class, instances);
		return mode;
	}
}

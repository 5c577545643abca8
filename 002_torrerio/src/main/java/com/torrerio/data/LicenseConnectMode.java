package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * 许可模块获取授权的模式
 * </p>
 * 
 * @see License#getLicenseConnectMode()
 */
public final class LicenseConnectMode extends Enum {
	/**
	 * This list holds only instances made by newInstance. The constants below are never added to
	 * it.
	 */
	private static ArrayList<Enum> m_values = new ArrayList<Enum>();

	LicenseConnectMode(int value, int ugcValue) {
		super(value, ugcValue);
		// Every instance, including the constants, is marked custom.
		super.setCustom(true);
	}

	/**
	 * <p>
	 * 默认模式
	 * </p>
	 */
	public static final LicenseConnectMode DEFAULT = new LicenseConnectMode(0, 0);;
	/**
	 * <p>
	 * 仅从 HL 连接授权
	 * </p>
	 */
	public static final LicenseConnectMode HL_ONLY = new LicenseConnectMode(1, 1);;

	/**
	 * <p>
	 * 从本地连接授权
	 * </p>
	 */
	public static final LicenseConnectMode LOCAL_ONLY = new LicenseConnectMode(3, 3);;
	/**
	 * <p>
	 * 从远程连接授权
	 * </p>
	 */
	public static final LicenseConnectMode REMOTE_ONLY = new LicenseConnectMode(4, 4);;
	/**
	 * <p>
	 * 指定主机名连接授权
	 * </p>
	 */
	public static final LicenseConnectMode SPECIFIED_HOSTNAME = new LicenseConnectMode(5, 5);;
	/**
	 * <p>
	 * 指定IP连接授权
	 * </p>
	 */
	public static final LicenseConnectMode SPECIFIED_IP = new LicenseConnectMode(6, 6);;
	/**
	 * <p>
	 * 指定硬件锁ID连接授权
	 * </p>
	 */
	public static final LicenseConnectMode SPECIFIED_KEYID = new LicenseConnectMode(7, 7);;

	/**
	 * 此方法仅供内部使用。根据值创建并登记连接模式枚举实例。
	 * 
	 * @return 连接模式枚举实例。
	 */
	static LicenseConnectMode newInstance(int UGCValue) {
		// Value and UGC value are the same number. Each call adds a new instance even when that
		// value is already listed, then stores the list under this class in m_hashMap again.
		LicenseConnectMode productType = new LicenseConnectMode(UGCValue, UGCValue);
		m_values.add(productType);
		m_hashMap.put(LicenseConnectMode.class, m_values);
		return productType;
	}

}

/*
 * Declares exactly five hardware key type instances, numbered 0 to 4, with the same number passed
 * twice to Enum. Because the constructor is private, these five are the only instances.
 */
package com.torrerio.data;

/**
 * <p>
 * 硬件信息类型
 * </p>
 * 
 */
public final class HardwareKeyType extends Enum {

	private HardwareKeyType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 无效信息
	 */
	public static final HardwareKeyType INVALIDTYPE = new HardwareKeyType(0, 0);

	/**
	 * 单机版
	 */
	public static final HardwareKeyType STANDALONE = new HardwareKeyType(1, 1);

	/**
	 * 单机版临时
	 */
	public static final HardwareKeyType STANDALONETIME = new HardwareKeyType(2, 2);

	/**
	 * 网络版
	 */
	public static final HardwareKeyType NETWORK = new HardwareKeyType(3, 3);

	/**
	 * 网络版临时
	 */
	public static final HardwareKeyType NETWORKTIME = new HardwareKeyType(4, 4);

}

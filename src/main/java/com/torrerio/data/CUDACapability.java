/*
 * Enum-style constants for CUDA availability: one usable state and three reasons it is unusable,
 * namely no device, too low a compute capability or an insufficient driver.
 */
package com.torrerio.data;

/**
 * @enum CUDACapability
 * @brief 枚举类型，CUDA启用的类型。
 */
public final class CUDACapability extends Enum {
	private CUDACapability(int value, int ugcvalue) {
		super(value, ugcvalue);
	}

	/**
	 * 可用
	 */
	public static final CUDACapability CAPABLE = new CUDACapability(1, 1);
	/**
	 * 不可用，无CUDA设备
	 */
	public static final CUDACapability NODEVICE = new CUDACapability(2, 2);
	/**
	 * 不可用，计算能力不足
	 */
	public static final CUDACapability COMPUTECAPABILITYINSUFFICIENT = new CUDACapability(3, 3);
	/**
	 * 不可用，显卡驱动不足
	 */
	public static final CUDACapability DRIVERINSUFFICIENT = new CUDACapability(4, 4);
}

package com.torrerio.data;

/**
 * Whether this computer can run OpenCL computations (see Environment.checkOpenCLCapability),
 * coded like CUDACapability.
 */
public final class OpenCLCapability extends Enum {
	/**
	 * Private, so CAPABLE and NODEVICE are the only instances; no constant uses 0.
	 */
	private OpenCLCapability(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** An OpenCL device is available. */
	public static final OpenCLCapability CAPABLE = new OpenCLCapability(1, 1);

	/** No OpenCL device was found. */
	public static final OpenCLCapability NODEVICE = new OpenCLCapability(2, 2);
}

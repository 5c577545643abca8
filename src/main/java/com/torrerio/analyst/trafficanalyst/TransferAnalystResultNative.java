package com.torrerio.analyst.trafficanalyst;

/**
 * Static JNI bridge for the native result object; the private constructor keeps it from being
 * instantiated.
 */
class TransferAnalystResultNative {
	private TransferAnalystResultNative(){}
	/**
	 * Delete native transfer analyst result object
	 * 
	 * @param analystResultHandle analystResultHandle
	 */
	public native static void jni_Delete(long analystResultHandle);

	/**
	 * Get guide count from native transfer analyst result object
	 * 
	 * @param analystResultHandle analystResultHandle
	 * @return guide count
	 */
	public native static int jni_GetTransferGuideCount(long analystResultHandle);

	/**
	 * Get guide handles from native transfer analyst result object
	 * 
	 * @param analystResultHandle analystResultHandle
	 * @param guidesHandle guidesHandle
	 */
	public native static void jni_GetTransferGuideHandles(long analystResultHandle, long[] guidesHandle);
}

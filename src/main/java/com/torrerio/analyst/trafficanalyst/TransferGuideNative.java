package com.torrerio.analyst.trafficanalyst;

/**
 * Static JNI accessors for a native guide; TransferGuide reads count, items, fare, time, distance
 * and transfer count.
 */
class TransferGuideNative {
	private TransferGuideNative(){}
	/**
	 * Get item count from native TransferGuide object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 * @return item count
	 */
	public  native static int jni_GetItemCount(long nativeHandle);

	/**
	 * Get transfer item handle from native TransferGuide object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 * @param index item index
	 * @return transfer item handle
	 */
	public  native static long jni_GetItemHandle(long nativeHandle, int index);

	/**
	 * Get total weight from native TransferGuide object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 * @return total weight
	 */
	public  native static double jni_GetTotalWeight(long nativeHandle);

	/**
	 * Get total fare from native TransferGuide object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 * @return total fare
	 */
	public  native static double jni_GetTotalFare(long nativeHandle);

	/**
	 * Get total time from native TransferGuide object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 * @return total time
	 */
	public  native static double jni_GetTotalTime(long nativeHandle);

	/**
	 * Get total distance from native TransferGuide object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 * @return total distance
	 */
	public  native static double jni_GetTotalDistance(long nativeHandle);

    /**
     * Get transfer count from native TransferGuide object
     * 
     * @param nativeHandle native TransferGuide handle
     * @return transfer count
     */
    public  native static int jni_GetTransferCount(long nativeHandle);
    
	/**
	 * Delete the native object
	 * 
	 * @param nativeHandle native TransferGuide handle
	 */
	public  native static void jni_Delete(long nativeHandle);
}

package com.torrerio.analyst.trafficanalyst;

/**
 * Static JNI accessors for a native transfer item; weight, line info, stop info and Delete are not
 * called by TransferGuideItem.
 */
class TransferGuideItemNative {
	private TransferGuideItemNative(){}
	/**
	 * Get distance from native transfer item object
	 * 
	 * @param nativeHandle native transfer item handle
	 * @return distance
	 */
	public native static double jni_GetDistance(long nativeHandle);

	/**
	 * Get weight from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return weight
	 */
	public native static double jni_GetWeight(long nativeHandle);

	/**
	 * Get fare from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return fare
	 */
	public native static double jni_GetFare(long nativeHandle);

	/**
	 * Get time from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return time
	 */
	public native static double jni_GetTime(long nativeHandle);

	/**
	 * Get start stop index from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return start index
	 */
	public native static int jni_GetStartIndex(long nativeHandle);

	/**
	 * Get end stop index from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return end index
	 */
	public native static int jni_GetEndIndex(long nativeHandle);

	/**
	 * Get is walking type from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return is walking
	 */
	public native static boolean jni_IsWalking(long nativeHandle);

	/**
	 * Get end position from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @param position position 
	 */
	public native static void jni_GetEndPosition(long nativeHandle, double[] position);

	/**
	 * Get start position from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @param position position 
	 */
	public native static void jni_GetStartPosition(long nativeHandle, double[] position);

	/**
	 * Get pass stop count from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return pass stop count
	 */
	public native static int jni_GetPassStopCount(long nativeHandle);

	/**
	 * Get route from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return route handle
	 */
	public native static long jni_GetRoute(long nativeHandle);

	/**
	 * Get line info from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @param lineId lineId
	 * @return lineinfo handle
	 */
	public native static long jni_GetLineInfo(long nativeHandle, long lineId);

	/**
	 * Get stop info from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @param stopId stopId
	 * @param isStart isStart
	 * @return stopInfo handle
	 */
	public native static long jni_GetStopInfo(long nativeHandle, long stopId, boolean isStart);

	/**
	 * Get line name from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return line name
	 */
	public native static String jni_GetLineName(long nativeHandle);

	/**
	 * Get start stop name from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return start stop name
	 */
	public native static String jni_GetStartName(long nativeHandle);

	/**
	 * Get end stop name from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return end stop name
	 */
	public native static String jni_GetEndName(long nativeHandle);
	
	/**
	 * Get line alias name
	 * 
	 * @param nativeHandle nativeHandle
	 * @return lineAliasName
	 */
    public native static String jni_GetLineNameEx(long nativeHandle);  

    /**
     * Get start stop alias name
     * 
     * @param nativeHandle nativeHandle
     * @return startAliasName
     */
    public native static String jni_GetStartNameEx(long nativeHandle);  

    /**
     * Get end stop alias name
     * 
     * @param nativeHandle native transfer item object handle
     * @return End_Alias Name
     */
    public native static String jni_GetEndNameEx(long nativeHandle);  
	
	/**
	 * Get line type from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return line type
	 */
	public native static int jni_GetLineType(long nativeHandle);


	/**
	 * Delete native object
	 * 
	 * @param nativeHandle native transfer item object handle
	 */
	public native static void jni_Delete(long nativeHandle);

	/**
	 * Get first time from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return first time
	 */
	public native static int[] jni_GetFirstTime(long nativeHandle);
	
	/**
	 * Get last time from native transfer item object
	 * 
	 * @param nativeHandle native transfer item object handle
	 * @return last time
	 */
	public native static int[] jni_GetLastTime(long nativeHandle);
	
}

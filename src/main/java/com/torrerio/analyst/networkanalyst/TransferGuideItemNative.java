/*
 * Declares the static JNI getters for one transfer guide item, each taking its native handle:
 * start and end stop IDs and names, line ID and name, distance, and weight.
 */
package com.torrerio.analyst.networkanalyst;

class TransferGuideItemNative {

	private TransferGuideItemNative() {}

	public static native int jni_GetStartStopID(long handle);

	public static native int jni_GetEndStopID(long handle);

	public static native String jni_GetStartStopName(long handle);

	public static native String jni_GetEndStopName(long handle);

	public static native int jni_GetLineID(long handle);

	public static native String jni_GetLineName(long handle);

	public static native double jni_GetDistance(long handle);

	public static native double jni_GetWeight(long handle);

}

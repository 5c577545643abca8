/*
 * Declares the static JNI calls that read a transfer guide's item count, one item handle by index,
 * and its total weight and distance.
 */
package com.torrerio.analyst.networkanalyst;

class TransferGuideNative {

	private TransferGuideNative() {}

	public static native int jni_GetItemCount(long handle);

	public static native long jni_GetItemHandle(long handle, int index);

	public static native double jni_GetTotalWeight(long handle);

	public static native double jni_GetTotalDistance(long handle);

}

/*
 * Declares the JNI calls that delete a native result and read its transfer-guide count and
 * handles.
 */
package com.torrerio.analyst.networkanalyst;

class TrafficTransferAnalystResultNative {
	
	private TrafficTransferAnalystResultNative(){
	}
		
	public static native void jni_Delete(long handle);
	
	public static native int jni_GetTransferGuideCount(long handle);
	
	public static native void jni_GetTransferGuideHandles(long handle, long[] guideHandles);
	
}

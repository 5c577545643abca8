/*
 * Declares the static JNI calls that create, delete and update a native transfer-path parameter
 * object identified by its handle; each setter in the parameter class forwards to one of them.
 */
package com.torrerio.analyst.networkanalyst;

class TrafficTransferAnalystParameterNative {

	private TrafficTransferAnalystParameterNative() {
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native void jni_SetStartStopID(long handle, int startStopID);
	
	public static native void jni_SetEndStopID(long handle, int endStopID);
	
	public static native void jni_SetTransferCount(long handle, int transferCount);
	
	public static native void jni_SetWeightField(long handle, String weightField);
	
	public static native void jni_SetPriorLines(long handle, int[] priorLines);
	
}

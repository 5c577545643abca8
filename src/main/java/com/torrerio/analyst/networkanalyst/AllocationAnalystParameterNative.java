/*
 * Static JNI entry points for the native allocation parameter object. jni_New returns a handle,
 * and jni_Reset, jni_Delete and the setters all act on that handle.
 */
package com.torrerio.analyst.networkanalyst;

class AllocationAnalystParameterNative {

	/**
	 * The private constructor keeps this holder of static natives from being instantiated.
	 */
	private AllocationAnalystParameterNative() {

	}
		
	public static native long jni_New();
	
	public static native void jni_Reset(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_SetConnected(long handle, boolean isConnected);

	public static native void jni_SetFromCenter(long handle, boolean isFromCenter);

	public static native void jni_SetDemandType(long handle, int demandType);
	
	public static native void jni_SetWeightName(long handle, String weight);

	public static native void jni_SetTurnWeightField(long handle, String weightField);

	public static native void jni_SetBarrierNodes(long handle, int[] barrierNodes);

	public static native void jni_SetBarrierEdges(long handle, int[] barrierEdges);

}

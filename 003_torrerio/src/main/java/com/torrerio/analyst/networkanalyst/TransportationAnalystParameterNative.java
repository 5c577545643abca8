/*
 * Declares the static JNI calls for the native parameter object: create, delete and reset it, plus
 * one setter per setting, each taking the handle first. Points travel as two coordinate arrays of
 * matching order.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystParameterNative {

	private TransportationAnalystParameterNative() {}

	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_Reset(long handle);
	public static native void jni_SetNodes(long handle, int[] nodes);
	public static native void jni_SetPoints(long handle, double[] x, double[] y);
	public static native void jni_SetWeightName(long handle, String weightName);
	public static native void jni_SetBarrierNodes(long handle, int[] values);
	public static native void jni_SetBarrierEdges(long handle, int[] values);
	public static native void jni_SetIsRoutesReturn(long handle, boolean value);
	public static native void jni_SetIsNodesReturn(long handle, boolean value);
	public static native void jni_SetIsEdgesReturn(long handle, boolean value);
	public static native void jni_SetIsPathGuidesReturn(long handle, boolean value);
	public static native void jni_SetIsStopsReturn(long handle, boolean value);
	public static native void jni_SetTurnWeightField(long handle, String turnWeightField);

}

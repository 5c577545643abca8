/*
 * Static native entry points for the parameter object. Every setter takes the handle from jni_New
 * first, and jni_Delete frees that handle.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystParameterNative {
	/**
	 * The private constructor means the class is never instantiated; only its static methods are
	 * used.
	 */
	private TransportationAnalystParameterNative() {
	}
	/**
	 * Returns the handle the Java wrapper stores. The matching jni_Delete releases it.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long objHandle);

	public static native void jni_Reset(long objHandle);

	public static native void jni_SetNodes(long objHandle, int[] nodes);

	/**
	 * x and y are parallel arrays of equal length. The caller builds them from a point collection,
	 * one index per point.
	 */
	public static native void jni_SetPoints(long objHandle, double[] x, double[] y);

	public static native void jni_SetWeightName(long objHandle, String weightName);

	public static native void jni_SetBarrierNodes(long objHandle, int[] barrierNodes);

	public static native void jni_SetBarrierEdges(long objHandle, int[] barrierEdges);

	public static native void jni_SetBarrierPoints(long objHandle, double[] x, double[] y);

	public static native void jni_SetIsRoutesReturn(long objHandle, boolean isRoutesReturn);

	public static native void jni_SetIsNodesReturn(long objHandle, boolean isNodesReturn);

	public static native void jni_SetIsEdgesReturn(long objHandle, boolean isEdgesReturn);

	public static native void jni_SetIsPathGuidesReturn(long objHandle, boolean isPathGuidesReturn);

	public static native void jni_SetIsStopsReturn(long objHandle, boolean isStopsReturn);

	public static native void jni_SetTurnWeightField(long objHandle, String turnWeightField);

	public static native void jni_SetTimeWeight(long objHandle, String timeWeight);

	public static native long jni_SetBuildingPointInfo(int load, double x, double y);

	public static native void jni_SetUCross(long objHandle, int[][] uCross);

	/**
	 * Receives ServiceType.value(), not the enum itself.
	 */
	public static native void jni_SetServiceType(long objHandle, int serviceType);

	public static native void jni_SetVRPRouteCount(long objHandle, int routeCount);
	
	public static native void jni_SetIsAlternative(long objHandle, boolean isAlternative);
	
	public static native void jni_SetServiceBufferRadius(long objHandle, double radius);

}

/*
 * Static native calls that build the settings of a 3D transportation analysis on a handle from
 * jni_New, which jni_Delete frees. jni_Reset acts on the same handle. There are only setters, so
 * values written here cannot be read back through this class.
 */
package com.torrerio.realspace.networkanalyst;

/**
 * JNI calls of TransportationAnalystParameter3D; the engine implements them.
 */
class TransportationAnalystParameter3DNative {
	private TransportationAnalystParameter3DNative() {
	}

	public static native long jni_New();

	public static native void jni_Reset(long handle);

	public static native void jni_SetIsRoutesReturn(long handle, boolean m_isRoutesReturn);

	public static native void jni_SetIsNodesReturn(long handle, boolean m_isNodesReturn);

	public static native void jni_SetIsEdgesReturn(long handle, boolean m_isEdgesReturn);

	public static native void jni_SetIsPathGuidesReturn(long handle, boolean m_isPathGuidesReturn);

	public static native void jni_SetIsStopsReturn(long handle, boolean m_isStopsReturn);

	public static native void jni_SetNodes(long handle, int[] m_nodes);

	/**
	 * Each point is split over three arrays, one per axis, so index i of xs, ys and zs together
	 * gives point i; jni_SetBarrierPoints takes barrier points the same way.
	 */
	public static native void jni_SetPoints(long handle, double[] xs, double[] ys, double[] zs);

	public static native void jni_SetWeightName(long handle, String m_weightName);

	public static native void jni_SetBarrierNodes(long handle, int[] m_barrierNodes);

	public static native void jni_SetBarrierEdges(long handle, int[] m_barrierEdges);

	public static native void jni_SetBarrierPoints(long handle, double[] xs, double[] ys, double[] zs);

	public static native void jni_SetTurnWeightField(long handle, String m_turnWeightField);

	public static native void jni_Delete(long handle);
}

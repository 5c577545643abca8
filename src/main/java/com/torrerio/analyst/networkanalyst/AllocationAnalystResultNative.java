/*
 * JNI entry points that read a native allocation result by handle. The node and edge queries take
 * three calls: the partition count, the size of each partition written into a caller array, and
 * then the contents written into rows the caller has allocated.
 */
package com.torrerio.analyst.networkanalyst;

class AllocationAnalystResultNative {

	private AllocationAnalystResultNative() {

	}

	public static native void jni_Delete(long handle);

	public static native long[] jni_GetRoutes(long handle);

	public static native int jni_GetNodeCount(long handle);

	public static native void jni_GetNodeCounts(long handle, int[] nodeCounts);

	public static native void jni_GetNodes(long handle, Object[] nodes);

	public static native int jni_GetEdgeCount(long handle);

	public static native void jni_GetEdgeCounts(long handle, int[] edgeCounts);

	public static native void jni_GetEdges(long handle, Object[] edges);

	public static native long[] jni_GetDemandResults(long handle);
	
}

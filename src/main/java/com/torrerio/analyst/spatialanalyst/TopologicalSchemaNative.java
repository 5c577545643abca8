/*
 * Static native calls shared by every schema type: releasing the handle, pushing output settings,
 * and the three build variants that return a dataset handle.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
class TopologicalSchemaNative {
	private TopologicalSchemaNative() {
		super();
	}

	public static native void jni_DeleteHandle(long handle);

	public static native void jni_SetOuptputDatasource(long handle, long datasourceHandle);

	public static native void jni_SetOutputDatasetName(long handle, String name);

	/**
	 * Each build returns a dataset handle, positive on success, and may write an error message
	 * into strMessages[0].
	 */
	public static native long jni_Build1(long handle, int[] edgeIDs, int[] fromIDs, int[] toIDs, String[] strMessages);

	public static native long jni_Build2(long handle, long networkDatasetHandle, String[] strMessages);

	public static native long jni_Build3(long handle, int[] edgeItemIDs, int[] fromNodeItemIDs, int[] toNodeItemIDs, long[] edgeHandles,
			int[] nodeItemIDs, long[] nodeHandles, boolean enableTopologicalSearch, double tolerance, String[] strMessages);
}

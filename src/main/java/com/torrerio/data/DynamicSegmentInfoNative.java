/*
 * Declares the static native calls for a dynamic segmentation object. Three calls read dataset
 * names from one native object handle. Three query calls take the source, route, event table,
 * event result and datasource handles plus an id array, and each returns a long handle.
 */
package com.torrerio.data;

/**
 * JNI entry points of DynamicSegmentInfo; each takes the native object handle first, where it has one.
 */
class DynamicSegmentInfoNative {

	private DynamicSegmentInfoNative() {
	}

	public static native String jni_GetRouteDatasetName(long handle);

	public static native String jni_GetEventTableDatasetName(long handle);

	public static native String jni_GetEventResultDatasetName(long handle);

	public static native long jni_QueryRoute(long sourceDatasetHandle, long routeDatasetHandle, long eventTableHandle, long eventResultHandle, long datasourceHandle, int[] idList);

	public static native long jni_QueryEventTable(long sourceDatasetHandle, long routeDatasetHandle, long eventTableHandle, long eventResultHandle, long datasourceHandle, int[] idList);

	public static native long jni_QueryEventResult(long sourceDatasetHandle, long routeDatasetHandle, long eventTableHandle, long eventResultHandle, long datasourceHandle, int[] idList);

}

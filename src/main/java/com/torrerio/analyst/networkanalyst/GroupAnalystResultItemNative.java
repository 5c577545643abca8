/*
 * Static JNI accessors that read one group of a grouping result through its handle. Lines and
 * members are reached by index or through a caller-filled array, with a matching count call.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * Native bindings for one group of a grouping analysis result.
 */
class GroupAnalystResultItemNative {

	private GroupAnalystResultItemNative() {
	}

	public static native int jni_GetGroupCenter(long handle);

	public static native int jni_GetGroupMemberCount(long handle);

	/**
	 * Fills a caller-allocated int array instead of returning one, so the caller must size it
	 * first.
	 */
	public static native void jni_GetGroupMember(long handle, int[] members);

	public static native double jni_GetCost(long handle);

	public static native int jni_GetLineCount(long handle);

	/**
	 * The line is addressed by index and comes back as a long handle. jni_GetLineCount gives the
	 * number of lines.
	 */
	public static native long jni_GetGeoLine(long handle, int index);

	public static native int jni_GetLoadNum(long handle);
}

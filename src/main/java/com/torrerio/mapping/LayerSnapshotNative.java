/*
 * Static native calls behind LayerSnapshot, each taking a native handle first. The private
 * constructor prevents instances. LayerSnapshot passes -1 as the index to append.
 */
package com.torrerio.mapping;

public class LayerSnapshotNative {

	private LayerSnapshotNative() {

	}

	/**
	 * 获取图层快照中图层组或者图层的数目。
	 */
	public static native int jni_GetCount(long layerSnapshot);

	// #region 添加或者移除图层组
	public static native long jni_InsertGroup(long layerSnapshot, String groupName, int index);

	public static native boolean jni_Insert(long layerSnapshot, long layerHandle, int index);

	/**
	 * ifDispose receives LayerSnapshot's clearHandle flag, so false leaves the removed layer's
	 * handle usable for reinsertion.
	 */
	public static native boolean jni_Remove(long layerSnapshot, long layerHandle, boolean ifDispose);

	// #end

	public static native long jni_GetItemByIndex(long layerSnapshot, int index);

	public static native boolean jni_IsLayerSnapshot(long handle);

	/**
	 * 在指定图层名称的基础上，在图层快照中获取一个可用的名称，保证在添加到该图层快照中时不会有重名问题。
	 */
	public static native String jni_FindAvailableCaption(long layerSnapshot, String name);
}

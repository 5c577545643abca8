package com.torrerio.mapping;

/**
 * JNI calls of the native layer group; each takes the group's handle, except jni_IsLayerGroup,
 * which takes any layer's.
 */
class LayerGroupNative {

	/**
	 * Private so this holder of static native methods cannot be instantiated.
	 */
	private LayerGroupNative() {
	}

	public static native boolean jni_IsLayerGroup(long layerHandle);

	public static native int jni_GetCount(long layerGroup);

	/**
	 * Returns a raw native handle. LayerMosaicGroup treats a zero result as no child and skips it.
	 */
	public static native long jni_GetItemByIndex(long layerGroup, int index);

	public static native long jni_InsertGroup(long layerGroup, String groupName, int index);

	public static native boolean jni_Insert(long layerGroup, long layer, int index);

	public static native boolean jni_Remove(long layerGroup, long layer, boolean ifDispose);

	public static native String jni_FindAvailableCaption(long layerGroup, String name);
}

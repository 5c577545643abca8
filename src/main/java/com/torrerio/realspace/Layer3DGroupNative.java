/*
 * Declares the native calls of a 3D layer group: counting and reading its layers, making a group
 * from a caption, and adding, inserting, removing or deleting layers.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Layer3DGroup; the engine implements them.
 */
class Layer3DGroupNative {
	private Layer3DGroupNative() {
	}

	public static native int jni_GetCount(long handle);

	public static native long jni_GetLayer(long handle, int i);

	public static native long jni_New(String caption);

	public static native boolean jni_Delete(long handle, long layerHandle);

	public static native boolean jni_Remove(long handle, long layerHandle);

	public static native void jni_Add(long handle, long layerHandle);

	/**
	 * The index comes before the layer handle, unlike LayerGroupNative.jni_Insert, which takes the
	 * layer first.
	 */
	public static native void jni_Insert(long handle, int index, long layerHandle);

	public static native String jni_FindAvailableCaption(long handle, String layerCaption);
}

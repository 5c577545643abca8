package com.torrerio.mapping;

/**
 * JNI calls of the native Heatmap layer.
 */
class LayerHeatmapNative {
	/**
	 * Private so this holder of a static native method is never instantiated.
	 */
	private LayerHeatmapNative() {
	}

	public static native boolean jni_IsLayerHeatmap(long handle);
}

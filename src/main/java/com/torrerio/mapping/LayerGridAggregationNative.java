package com.torrerio.mapping;

/**
 * JNI calls of the native GridAggregation layer.
 */
class LayerGridAggregationNative {
	private LayerGridAggregationNative() {
	}

	/**
	 * True when the handle refers to a native GridAggregation layer.
	 */
	public static native boolean jni_IsLayerGridAggregation(long handle);
}

package com.torrerio.data.topology;

/**
 * JNI bindings for preprocessing 3D line datasets (see TopologyValidator3D). The long arrays hold
 * the datasets' native handles, one precision order each.
 */
class TopologyValidatorNative3D {
	/**
	 * Holds only static native methods, so it is never instantiated.
	 */
	private TopologyValidatorNative3D() {
	}

	/**
	 * datasetHandles and precisionOrders are read pairwise, so the two arrays need the same
	 * length.
	 */
	public static native boolean jni_preprocess3D1(long[] datasetHandles, int[] precisionOrders, double tolerance);

	public static native boolean jni_preprocess3D2(long[] datasetHandles, int[] precisionOrders,
			boolean arcsInserted, boolean vertexArcInserted, boolean vertexesSnapped, boolean polygonsChecked,
			double tolerance);
}

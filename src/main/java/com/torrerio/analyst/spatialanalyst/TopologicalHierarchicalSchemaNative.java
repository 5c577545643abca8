/*
 * Holds the static native entry points for the hierarchical schema; each method except
 * jni_NewHandle takes the handle that jni_NewHandle returned.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
class TopologicalHierarchicalSchemaNative {
	/**
	 * The private constructor keeps this holder of static native methods from being instantiated.
	 */
	private TopologicalHierarchicalSchemaNative() {
		super();
	}

	/**
	 * Returns the handle that TopologicalHierarchicalSchema stores and later passes to every other
	 * call here.
	 */
	public static native long jni_NewHandle();

	public static native double jni_GetRankNodeSpacing(long handle);

	public static native void jni_SetRankNodeSpacing(long handle, double value);

	public static native double jni_GetNodeSpacing(long handle);

	public static native void jni_SetNodeSpacing(long handle, double value);

	public static native int jni_GetSmooth(long handle);

	public static native void jni_SetSmooth(long handle, int value);

	public static native int jni_GetOrientation(long handle);

	public static native void jni_SetOrientation(long handle, int value);
}

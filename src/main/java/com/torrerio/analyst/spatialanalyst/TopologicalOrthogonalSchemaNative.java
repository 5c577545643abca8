/*
 * Static native calls for the orthogonal schema, keyed by the handle from jni_NewHandle.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
class TopologicalOrthogonalSchemaNative {
	private TopologicalOrthogonalSchemaNative() {
		super();
	}

	public static native long jni_NewHandle();

	public static native double jni_GetNodeSpacing(long handle);

	public static native void jni_SetNodeSpacing(long handle, double value);
}

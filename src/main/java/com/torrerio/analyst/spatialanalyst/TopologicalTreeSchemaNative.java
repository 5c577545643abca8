/*
 * Static native calls for the tree schema, each taking the handle from jni_NewHandle plus the
 * value being set where there is one.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
class TopologicalTreeSchemaNative {
	/**
	 * The private constructor stops this holder of static native methods from being instantiated.
	 */
	private TopologicalTreeSchemaNative() {
		super();
	}

	public static native long jni_NewHandle();

	public static native double jni_GetLevelSpacing(long handle);

	public static native void jni_SetLevelSpacing(long handle, double value);

	public static native double jni_GetNodeSpacing(long handle);

	public static native void jni_SetNodeSpacing(long handle, double value);

	/**
	 * 获取打断半径比
	 */
	public static native double jni_GetBreakRadio(long handle);

	/**
	 * 设置打断半径比
	 */
	public static native void jni_SetBreakRadio(long handle, double ratio);

	public static native int jni_GetOrientation(long handle);

	public static native void jni_SetOrientation(long handle, int value);
}

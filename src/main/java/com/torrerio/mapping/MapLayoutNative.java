/*
 * Declares static native getters and setters for the grid settings of an object identified by a
 * long handle, and each setter pairs with a getter of the same value type. Every method is native,
 * so the backing library must be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.torrerio.mapping;

class MapLayoutNative {
	/**
	 * The private constructor keeps this holder of static methods from being instantiated outside
	 * the class.
	 */
	private MapLayoutNative() {

	}

	public static native boolean jni_IsGridVisible(long handle);

	public static native void jni_SetVisible(long handle, boolean value);

	public static native boolean jni_IsGridSnapable(long handle);

	public static native void jni_SetGridSnapable(long handle, boolean value);

	public static native double jni_GetGridHorizontalSpacing(long handle);

	public static native void jni_SetGridHorizontalSpacing(long handle, double value);

	public static native double jni_GetGridVerticalSpacing(long handle);

	public static native void jni_SetGridVerticalSpacing(long handle, double value);

	public static native boolean jni_IsGridSizeFixed(long handle);

	public static native void jni_SetGridSizeFixed(long handle, boolean value);

	public static native long jni_GetGridSolidStyle(long handle);

	public static native void jni_SetGridSolidStyle(long handle, long value);

	public static native long jni_GetGridDashStyle(long handle);

	public static native void jni_SetGridDashStyle(long handle, long value);

	public static native int jni_GetGridType(long handle);

	public static native void jni_SetGridType(long handle, int value);

}

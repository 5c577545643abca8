/*
 * Declares the JNI entry points behind MapOverlapDisplayedOptions. Every method except jni_New
 * takes the native options handle as its first argument. jni_New returns a handle that must later
 * be freed by jni_Delete. Each get/set pair reads and writes one native field. The overlapped
 * space size is returned through a caller-supplied double array rather than as a return value.
 */
package com.torrerio.mapping;

class MapOverlapDisplayedOptionsNative {
	/**
	 * The private constructor prevents instantiation; the class exists only to hold static native
	 * methods.
	 */
	private MapOverlapDisplayedOptionsNative() {
		// 不提供构造函数
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native boolean jni_GetAllowTextOverlap(long handle);

	public static native void jni_SetAllowTextOverlap(long handle, boolean value);

	public static native boolean jni_GetAllowPointOverlap(long handle);

	public static native void jni_SetAllowPointOverlap(long handle, boolean value);

	public static native boolean jni_GetAllowTextAndPointOverlap(long handle);

	public static native void jni_SetAllowTextAndPointOverlap(long handle, boolean value);

	public static native boolean jni_GetAllowPointWithTextDisplay(long handle);

	public static native void jni_SetAllowPointWithTextDisplay(long handle, boolean value);

	public static native boolean jni_GetAllowThemeGraduatedSymbolOverlap(long handle);

	public static native void jni_SetAllowThemeGraduatedSymbolOverlap(long handle, boolean value);

	public static native boolean jni_GetAllowThemeGraphOverlap(long handle);

	public static native void jni_SetAllowThemeGraphOverlap(long handle, boolean value);

	/**
	 * The caller must pass an array of at least two elements; it receives the width at index 0 and
	 * the height at index 1.
	 */
	public static native void jni_GetOverlappedSpaceSize(long handle, double[] value);

	public static native void jni_SetOverlappedSpaceSize(long handle, double width, double height);
}

/*
 * Declares the static JNI entry points for a native map object that is addressed by a long handle.
 * The entry points cover creation (plain, cloned, or from a name and a handle), deletion, and
 * get/set pairs for the name, shape, border, scale, angle and grid. The workspace has a setter
 * only.
 */
package com.torrerio.data;

class GeoMapNative {
	/**
	 * The private constructor keeps the class from being instantiated, since every member is
	 * static and is reached through the class name.
	 */
	private GeoMapNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	/**
	 * Unlike jni_New, this takes a name and an existing handle and returns a new handle.
	 */
	public static native long jni_New2(String name, long handle);

	public static native long jni_GetShape(long handle);

	public static native void jni_SetShape(long handle, long value);

	public static native void jni_SetWorkspace(long handle, long value);

	public static native String jni_GetMapName(long handle);

	public static native void jni_SetMapName(long handle, String value);

	public static native long jni_GetMapBorder(long handle);

	public static native void jni_SetMapBorder(long handle, long value);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsBorderVisible(long handle);

	public static native void jni_SetBorderVisible(long handle, boolean value);

	public static native double jni_GetMapScale(long handle);

	public static native void jni_SetMapScale(long handle, double value);

	public static native double jni_GetMapAngle(long handle);

	public static native void jni_SetMapAngle(long handle, double value);

	public static native boolean jni_IsGridVisible(long handle);

	public static native void jni_SetGridVisible(long handle, boolean value);

	public static native long jni_GetMapGrid(long handle);

	public static native void jni_SetMapGrid(long handle, long value);
}

/*
 * Native calls on a unique values theme, addressed by item index. Theme3DUnique reads jni_GetCount
 * once when it wraps a theme and makes one item per native item, so the indexes passed here are
 * positions in its item list. Styles cross as long handles.
 */
package com.torrerio.realspace;

/**
 * JNI calls of ThemeUnique3D; the engine implements them.
 */
class ThemeUnique3DNative {
	private ThemeUnique3DNative() {
	}

	public static native String jni_GetUniqueAt(long handle, int index);

	public static native boolean jni_IsExist(long handle, String value);

	public static native void jni_SetUniqueAt(long handle, int index, String value);

	public static native boolean jni_GetIsVisible(long handle, int index);

	public static native void jni_SetIsVisible(long handle, int index, boolean value);

	public static native String jni_GetCaptionAt(long handle, int index);

	public static native void jni_SetCaptionAt(long handle, int index, String caption);

	public static native long jni_GetStyleAt(long handle, int index);

	public static native void jni_SetStyleAt(long handle, int index, long styleTempHandle);

	public static native int jni_GetCount(long handle);
}

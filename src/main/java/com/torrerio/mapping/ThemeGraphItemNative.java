/*
 * Declares the static native entry points ThemeGraphItem calls, each taking the item's native
 * handle first. jni_New and jni_Clone return new handles that jni_Delete releases, and styles and
 * range settings travel as long handles, with 0 meaning none.
 */
package com.torrerio.mapping;

/**
 * JNI methods of ThemeGraphItem.
 */
class ThemeGraphItemNative {

    private ThemeGraphItemNative(){
    }

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetCaption(long handle);

	public static native void jni_SetCaption(long handle, String strValue);

	public static native String jni_GetGraphExpression(long handle);

	public static native void jni_SetGraphExpression(long handle,
			String strValue);

	/**
	 * A 0 result leaves ThemeGraphItem's style cache empty.
	 */
	public static native long jni_GetUniformStyle(long handle);

	public static native void jni_SetUniformStyle(long handle, long styleHandle);

	public static native long jni_GetRangeSetting(long handle);

	/**
	 * A rangeSettingHandle of 0 clears the range setting.
	 */
	public static native void jni_SetRangeSetting(long handle, long rangeSettingHandle);

	public static native double[] jni_GetDoubleMemoryValues(long handle);

	public static native void jni_SetDoubleMemoryValues(long handle, double[] value);

	public static native void jni_Reset(long handle);
}

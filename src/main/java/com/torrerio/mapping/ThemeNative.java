/*
 * Declares static native bindings that each take a theme's native handle and cover its type,
 * export to a dataset, key/value memory data, XML conversion and caption.
 */
package com.torrerio.mapping;

class ThemeNative {
	private ThemeNative() {
		// 工具类，不提供构造函数
	}
	

	// Theme
	public static native int jni_GetType(long themeHandle);

	public static native boolean jni_ToDataset(long themeHandle, long datasetHandle,String newdatasetName,boolean keepVisibility);

	public static native int jni_GetMemoryDataCount(long themeHandle);

	public static native void jni_GetMemoryData(long themeHandle, String[] key, String[] value);

	public static native void jni_SetMemoryData(long themeHandle, String[] key, String[] value);

	public static native boolean jni_FromXML(long themeHandle, String xml, int version);

	public static native String jni_ToXML(long themeHandle, int version);

	public static native String jni_GetCaption(long themeHandle);

	public static native void jni_SetCaption(long themeHandle, String theCaption);

}

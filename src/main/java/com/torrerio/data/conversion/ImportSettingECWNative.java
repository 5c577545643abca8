/*
 * Static native bindings for an ECW import setting that lives on the native side and is addressed
 * by a long handle. jni_New or jni_Clone yields a handle, which every other call takes as its
 * first argument. The private constructor prevents instances.
 */
package com.torrerio.data.conversion;

class ImportSettingECWNative {
	private ImportSettingECWNative() {
		// 不提供外部构造
	}

	// ImportSettingECW 初始化
	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static boolean jni_IsImportingAsGrid(long handle);

	public native static void jni_SetImportingAsGrid(long handle, boolean value);

	// 多波段ECW的导入模式
	public native static int jni_GetMultiBandImportMode(long handle);

	public native static void jni_SetMultiBandImportMode(long handle,
			int mode);

	// 获取目标数据源名字
	public native static String jni_GetTargetName(long handle);

	public native static void jni_SetIgnorMode(long handle, int ignoreValue);

	public native static int jni_GetIgnorMode(long handle);

	public native static int jni_GetIgnoreValueCount(long handle);

	public native static void jni_SetIgnoreValues(long handle,
			double[] ignoreValues);

	/**
	 * Returns nothing, so results can only come back through the passed array;
	 * jni_GetIgnoreValueCount gives the count to size it.
	 */
	public native static void jni_GetIgnoreValues(long handle,
			double[] ignoreValues);
}

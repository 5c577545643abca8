/*
 * Declares the static native calls StopSetting uses: one writes the dataset handle and three field
 * names, one returns the names as a comma-separated string, and one returns the dataset handle.
 */
package com.torrerio.analyst.trafficanalyst;

class StopSettingNative {
	private StopSettingNative() {
		// 空的私有构造函数
	}

	public native static void jni_SetAllToUGC(long handle, long datasetHandle, String stopIDField, String nameField,
			String aliasField);

	public native static String jni_GetAllFromUGC(long handle);

	public native static long jni_GetDataset(long handle);

}

/*
 * Declares native entry points for a shadow query setting, which lives in native memory and is
 * addressed by a long handle from jni_New until jni_Delete. Start and end times cross as strings,
 * the time interval and UTC offset as ints, and the query datasets as an array of their native
 * handles. The color table is read back as a double array of keys and a separate int array of
 * colors.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 日照查询参数native类
 * 
 *
 */
public class ShadowQuerySettingNative {

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetStartTime(long handle, String startTime);

	public static native String jni_GetStartTime(long handle);

	public static native String jni_GetEndTime(long handle);

	public static native void jni_SetEndTime(long handle, String endTime);

	public static native int jni_GetTimeInterval(long handle);

	public static native void jni_SetTimeInterval(long handle, int timeInterval);

	public static native double[] jni_GetColorTable_Keys(long handle);

	public static native int[] jni_GetColotTable_Colors(long handle);

	public static native double jni_GetSegemetThreshold(long handle);

	public static native void jni_SetSegemetThreshold(long handle, double value);

	public static native void jni_SetQueryDatasets(long handle,
			long[] datasetsHandle);

	/**
	 * Unlike the key and color arrays, the color dictionary table is exchanged as a native handle
	 * of its own.
	 */
	public static native long jni_GetColorDictTable(long handle);

	public static native void jni_SetColorDictTable(long handle,
			long colorDictTable);

	public static native void jni_SetBaseUtcOffset(long handle,
			int utcOffsetMinutes);

	public static native int jni_GetBaseUtcOffset(long handle);

	/**
	 * 获取模型阈值
	 * 
	 * @param handle
	 * @return
	 */
	public static native double jni_GetDistanceThreshold(long handle);

	/**
	 * 设置模型阈值
	 * 
	 * @param handle
	 * @param threshold
	 */
	public static native void jni_SetDistanceThreshold(long handle,
			double threshold);

}

/*
 * Static native entry points that LogFile calls to read and set the log level, the maximum size in
 * megabytes and duplicate filtering, and to register and release its event handle.
 */
package com.torrerio.data;

class LogFileNative {

	public static native int jni_GetLogLevel();

	public static native void jni_SetLogLevel(int level);

	public static native int jni_GetMaxSize();

	public static native void jni_SetMaxSize(int maxSize);

	public static native int jni_GetTimeInterval();

	public static native void jni_SetTimeInterval(int timeInterval);

	public static native boolean jni_Open(String logFileFolder, int timeInterval);

	public static native void jni_Close();

	public static native void jni_Test();

	public static native boolean jni_isFilter();

	public static native void jni_setFilter(boolean isFilter);

	/**
	 * The returned handle is kept by LogFile and passed to jni_DeleteSelfEventHandle once the last
	 * listener is removed.
	 */
	public static native long jni_RegisterEventHandle(LogFile logFile);

	public static native void jni_DeleteSelfEventHandle(long eventHandle);
}

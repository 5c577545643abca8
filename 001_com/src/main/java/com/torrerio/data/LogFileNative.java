/*
 * Declares the static native entry points behind LogFile: the log level as an int code, the
 * maximum file size in KB, the filter switch, and entries for time interval, opening, closing and
 * a test.
 */
package com.torrerio.data;

class LogFileNative {

	public native static int jni_GetLogLevel();

	public native static void jni_SetLogLevel(int level);

	public native static int jni_GetMaxSize();

	public native static void jni_SetMaxSize(int maxSize);

	public native static int jni_GetTimeInterval();

	public native static void jni_SetTimeInterval(int timeInterval);

	public native static boolean jni_Open(String sFolder, int timeInterval);

    public native static void jni_Close();
    
    public native static void jni_Test();

    public native static boolean jni_isFilter();

    public native static void jni_setFilter(boolean isFilter);
}

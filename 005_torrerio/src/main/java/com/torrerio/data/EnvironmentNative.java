/*
 * Declares the static native entry points that Environment forwards its settings and queries to,
 * and keeps no state of its own. None of them can run until Environment.LoadWrapJ has loaded the
 * native libraries, because the JVM throws UnsatisfiedLinkError for a native method whose library
 * is not loaded. LoadWrapJ calls jni_InitEnvironment right after loading them and before setting
 * its loaded flag.
 */
package com.torrerio.data;

/**
 * Environment 所用的本地方法声明
 */
class EnvironmentNative {

	/**
	 * Private and empty so the class is never instantiated, since every member is static.
	 */
	private EnvironmentNative() {

	}

    public static native void jni_InitEnvironment();
	/**
	 * Environment sizes an int array from this count, has jni_GetCurrentLoadedEngine fill it, and
	 * reads exactly count entries back.
	 */
	public static native int jni_GetCurrentLoadedEngineCount();
	public static native void jni_GetCurrentLoadedEngine(int[] engineType);
	public static native String jni_GetFileCacheFolder();
	public static native void jni_SetFileCacheFolder(String value);
	public static native boolean jni_GetCustomMapRatioEnabled();
	public static native void jni_SetCustomMapRatioEnabled(boolean value);
	public static native boolean jni_GetCustomDPIEnabled();
	public static native void jni_SetCustomDPIEnabled(boolean value);
	public static native double jni_GetSystemDPI();
	public static native void jni_SetSystemDPI(double value);
	public static native double jni_GetCustomMapRatioX();
	public static native void jni_SetCustomMapRatioX(double value);
	public static native double jni_GetCustomMapRatioY();
	public static native void jni_SetCustomMapRatioY(double value);
	public static native double jni_GetCustomDPIX();
	public static native void jni_SetCustomDPIX(double value);
	public static native double jni_GetCustomDPIY();
	public static native void jni_SetCustomDPIY(double value);
	/**
	 * Environment passes the loop index into the loaded-engine list here, and also to
	 * jni_GetEngineName and jni_GetEngienFamilyType.
	 */
	public static native String jni_GetSupportExtenstions(int engineCount);
	public static native int jni_GetCurrentCharset();
	public static native void jni_SetCurrentCharset(int charset);
	public static native String jni_GetEngineName(int engineCount);
	public static native int jni_GetEngienFamilyType(int engineCount);
	public static native boolean jni_IsUnicodeVersion();
	public static native int jni_GetOMPNumThreads();
	/**
	 * Environment checks that threadsNum is between 1 and 256 before calling, and its one-argument
	 * overload passes true for isSaveToXml.
	 */
	public static native void jni_SetOMPNumThreads(int threadsNum, boolean isSaveToXml);
	public static native int jni_GetSceneAntialiasValue();
	public static native void jni_SetSceneAntialiasValue(int value);
	public static native boolean jni_IsSceneAntialias();
	public static native void jni_SetSceneAntialias(boolean value);
	public static native long jni_GetAnalystMemorySize();
	/**
	 * A false result makes Environment.setAnalystMemorySize throw ObjectsRuntimeException.
	 */
	public static native boolean jni_SetAnalystMemorySize(long size);
	public static native boolean jni_IsMapInflated();
	public static native void jni_SetMapInflated(boolean value);
	public static native String jni_GetBasePath();
	public static native boolean jni_IsCUDAComputingEnabled();
	public static native void jni_SetCUDAComputingEnabled(boolean value);
	public static native int jni_CheckCUDACapability();
	public static native boolean jni_IsOpenCLComputingEnabled();
	public static native void jni_SetOpenCLComputingEnabled(boolean value);
	public static native int jni_CheckOpenCLCapability();
	public static native int jni_GetTileLayerBufferSize();
	public static native void jni_SetTileLayerBufferSize(int bufferSize);
	public static native int jni_GetTileLayerDownLoadThreadCount();
	public static native void jni_SetTileLayerDownLoadThreadCount(int threadCount);
	public static native int jni_GetMaxStdIO();
	public static native void jni_SetMaxStdIO(int value);
	public static native String jni_GetCurrentCulture();
	/**
	 * Environment's static initializer calls this directly when the stored culture is empty or
	 * "system". It passes the default Locale as language-country, e.g. "zh-CN". setCurrentCulture
	 * rejects null or blank ids before it gets here.
	 */
	public static native void jni_SetCurrentCulture(String localeId);
	public static native boolean jni_IsHardwareAccelerationEnable();
	public static native void jni_SetHardwareAccelerationEnable(boolean value);
	public static native boolean jni_IsOneLogFilePerProcess();
	public static native void jni_SetOneLogFilePerProcess(boolean value);
	public static native String jni_GetElementValue(String name);
	public static native void jni_SetElementValue(String name,String value);
	public static native boolean jni_LoadEngine(int engineType);
	public static native int jni_GetQueryTimeout();
	public static native void jni_SetQueryTimeout(int milliSeconds);
}

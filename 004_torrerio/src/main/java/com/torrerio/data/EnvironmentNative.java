/*
 * Declares the static native entry points that Environment calls; each one is bound at run time to
 * the libraries that Environment.LoadWrapJ loads. Calling any of them before those libraries are
 * loaded makes the JVM throw UnsatisfiedLinkError. The class is package-private and its
 * constructor is private, so it is never instantiated and only code in this package reaches it.
 */
package com.torrerio.data;

class EnvironmentNative {
	private EnvironmentNative() {
	}

	/**
	 * Environment.LoadWrapJ calls this after loading the libraries and before marking them loaded.
	 */
	public native static void jni_InitEnvironment();

	public native static int jni_GetCurrentLoadedEngineCount();

	/**
	 * Fills an array that the caller allocates with the length from
	 * jni_GetCurrentLoadedEngineCount.
	 */
	public native static void jni_GetCurrentLoadedEngine(int[] backgroundValues);

	public native static String jni_GetFileCacheFolder();

	public native static void jni_SetFileCacheFolder(String m_fileCacheFolder);

	public native static boolean jni_GetCustomMapRatioEnabled();

	public native static void jni_SetCustomMapRatioEnabled(boolean m_isCustomMapRatioEnabled);

	public native static boolean jni_GetCustomDPIEnabled();

	public native static void jni_SetCustomDPIEnabled(boolean m_isCustomDPIEnabled);

	public native static double jni_GetSystemDPI();

	public native static void jni_SetSystemDPI(double m_systemDPI);

	public native static double jni_GetCustomMapRatioX();

	public native static void jni_SetCustomMapRatioX(double m_customMapRatioX);

	public native static double jni_GetCustomMapRatioY();

	public native static void jni_SetCustomMapRatioY(double m_customMapRatioY);

	public native static double jni_GetCustomDPIX();

	public native static void jni_SetCustomDPIX(double m_customDPIX);

	public native static double jni_GetCustomDPIY();

	public native static void jni_SetCustomDPIY(double m_customDPIY);

	/**
	 * The index is a position in the native loaded-engine list. Environment splits the returned
	 * string on ";".
	 */
	public native static String jni_GetSupportExtenstions(int index);

	public native static int jni_GetCurrentCharset();

	public native static void jni_SetCurrentCharset(int charset);

	public native static String jni_GetEngineName(int index);

	/**
	 * Takes the same index as jni_GetEngineName, and the code it returns is parsed into
	 * EngineFamilyType.
	 */
	public native static int jni_GetEngienFamilyType(int index);

	public native static boolean jni_IsUnicodeVersion();

	public native static int jni_GetOMPNumThreads();

	/**
	 * Environment checks the 1 to 256 range before calling this; the flag says whether the value
	 * is saved.
	 */
	public native static void jni_SetOMPNumThreads(int m_ompNumThreads, boolean isSaveToXml);

	public native static int jni_GetSceneAntialiasValue();

	public native static void jni_SetSceneAntialiasValue(int sceneantialiasvalue);

	public native static boolean jni_IsSceneAntialias();

	public native static void jni_SetSceneAntialias(boolean sceneantialias);

	public native static long jni_GetAnalystMemorySize();

	/**
	 * Returns false when the size is not accepted, and Environment turns that into an exception.
	 */
	public native static boolean jni_SetAnalystMemorySize(long analystMemorySize);

	public native static boolean jni_IsMapInflated();

	public native static void jni_SetMapInflated(boolean isMapInflated);

	public native static String jni_GetBasePath();

	public native static boolean jni_IsCUDAComputingEnabled();
	
	public native static void jni_SetCUDAComputingEnabled(boolean enable);

	public native static int jni_CheckCUDACapability();

	public native static boolean jni_IsOpenCLComputingEnabled();

	public native static void jni_SetOpenCLComputingEnabled(boolean enable);

	public native static int jni_CheckOpenCLCapability();

	public native static int jni_GetTileLayerBufferSize();

	public native static void jni_SetTileLayerBufferSize(int size);

	public native static int jni_GetTileLayerDownLoadThreadCount();
	
	public native static void jni_SetTileLayerDownLoadThreadCount(int size);
	
	public native static int jni_GetMaxStdIO();
	
	public native static void jni_SetMaxStdIO(int value);
	
	public native static String jni_GetCurrentCulture();
	
	/**
	 * Environment.setCurrentCulture guarantees a non-blank value, but the static initializer
	 * passes a built language-country string directly.
	 */
	public native static void jni_SetCurrentCulture(String value);
	
	public native static boolean jni_IsHardwareAccelerationEnable();
	
	public native static void jni_SetHardwareAccelerationEnable(boolean flag);
	
	public native static boolean jni_IsOneLogFilePerProcess();
	
	public native static void jni_SetOneLogFilePerProcess(boolean flag);
	
	public native static String jni_GetElementValue(String key);
	
	public native static void jni_SetElementValue(String key,String value);
}

/*
 * Declares the static native entry points that Environment calls; each one has a matching public
 * wrapper or is used in its engine listing and loading code. None can be called until LoadWrapJ
 * has linked the libraries, and the JVM throws UnsatisfiedLinkError for any call made before that.
 * The private constructor means no instance is ever made.
 */
package com.torrerio.data;

class EnvironmentNative {
	private EnvironmentNative() {		
	}

	/**
	 * Called by LoadWrapJ only after all the optional libraries have loaded.
	 */
	public static native void jni_InitEnvironment();

	public static native int jni_GetCurrentLoadedEngineCount();

	/**
	 * Fills an array that the caller has already sized from jni_GetCurrentLoadedEngineCount.
	 */
	public static native void jni_GetCurrentLoadedEngine(int[] value);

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
	 * The index is the position in the native loaded-engine list; the Java caller returns the
	 * result split on ";".
	 */
	public static native String jni_GetSupportExtenstions(int index);

	public static native int jni_GetCurrentCharset();

	public static native void jni_SetCurrentCharset(int value);

	public static native String jni_GetEngineName(int index);

	/**
	 * Uses the same native index as jni_GetSupportExtenstions and jni_GetEngineName.
	 */
	public static native int jni_GetEngienFamilyType(int index);

	public static native boolean jni_IsUnicodeVersion();

	public static native int jni_GetOMPNumThreads();
	
	public static native void jni_SetOMPNumThreads(int value);
	
	public static native int jni_GetSceneAntialiasValue();
	
	public static native void jni_SetSceneAntialiasValue(int value);
	
	public static native boolean jni_IsSceneAntialias();
	
	public static native void jni_SetSceneAntialias(boolean value);
	
	public static native long jni_GetAnalystMemorySize();
	
	/**
	 * Returns a success flag; Environment throws when it is false.
	 */
	public static native boolean jni_SetAnalystMemorySize(long value);
	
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
	
	public static native void jni_SetTileLayerBufferSize(int size);
	
	public static native int jni_GetTileLayerDownLoadThreadCount();
	
	public static native void jni_SetTileLayerDownLoadThreadCount(int size);
	
	public static native int jni_GetMaxStdIO();

	public static native void jni_SetMaxStdIO(int value);

	public static native String jni_GetCurrentCulture();

	/**
	 * Environment.setCurrentCulture calls this before it changes the Java default Locale.
	 */
	public static native void jni_SetCurrentCulture(String value);
	
}

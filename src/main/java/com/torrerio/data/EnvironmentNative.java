/*
 * Declares the JNI entry points that Environment forwards to. Every method is static native, so
 * each call needs the engine libraries that Environment.LoadWrapJ loads, and it throws
 * UnsatisfiedLinkError when they are missing. Getter and setter pairs mirror Environment's
 * accessors. A few methods return int codes or success flags that Environment turns into enums or
 * exceptions. The loaded-engine methods are meant to be called in order: count first, then fill,
 * then the per-index queries.
 */
package com.torrerio.data;

/**
 * Package-private, so only classes in this package, such as Environment, reach the raw native
 * calls.
 */
class EnvironmentNative {
	/**
	 * The private constructor blocks instantiation, since the class only holds static natives.
	 */
	private EnvironmentNative() {

	}

	/**
	 * Called by LoadWrapJ after the libraries load, followed by WorkspaceNative.jni_InitPlugins;
	 * wrapjLoaded is set only when both return.
	 */
	public static native void jni_InitEnvironment();

	/**
	 * Gives the size the caller must use for the array passed to jni_GetCurrentLoadedEngine.
	 */
	public static native int jni_GetCurrentLoadedEngineCount();

	/**
	 * Fills the caller-allocated array in place with engine codes; Environment sizes it from
	 * jni_GetCurrentLoadedEngineCount, and positions in it are the indices passed to
	 * jni_GetSupportExtenstions, jni_GetEngineName and jni_GetEngienFamilyType.
	 */
	public static native void jni_GetCurrentLoadedEngine(int[] loadedEngines);

	/**
	 * 获取缓存影像瓦片的文件夹。
	 */
	public static native String jni_GetFileCacheFolder();

	/**
	 * 设置缓存影像瓦片的文件夹。
	 */
	public static native void jni_SetFileCacheFolder(String value);

	/**
	 * 返回是否开启了自定义地图比例尺
	 */
	public static native boolean jni_GetCustomMapRatioEnabled();

	/**
	 * 设置是否开启自定义地图比例尺
	 */
	public static native void jni_SetCustomMapRatioEnabled(boolean value);

	/**
	 * 返回是否开启了自定义分辨率
	 */
	public static native boolean jni_GetCustomDPIEnabled();

	/**
	 * 设置是否开启自定义分辨率
	 */
	public static native void jni_SetCustomDPIEnabled(boolean value);

	/**
	 * 返回当前操作系统的DPI
	 */
	public static native double jni_GetSystemDPI();

	/**
	 * 设置当前操作系统的DPI
	 */
	public static native void jni_SetSystemDPI(double value);

	/**
	 * 返回自定义地图比例尺的X值
	 */
	public static native double jni_GetCustomMapRatioX();

	/**
	 * 设置自定义地图比例尺的X值
	 */
	public static native void jni_SetCustomMapRatioX(double value);

	/**
	 * 返回自定义地图比例尺的Y值
	 */
	public static native double jni_GetCustomMapRatioY();

	/**
	 * 设置自定义地图比例尺的Y值
	 */
	public static native void jni_SetCustomMapRatioY(double value);

	/**
	 * 返回自定义分辨率的X值
	 */
	public static native double jni_GetCustomDPIX();

	/**
	 * 设置自定义分辨率的X值
	 */
	public static native void jni_SetCustomDPIX(double value);

	/**
	 * 返回自定义分辨率的Y值
	 */
	public static native double jni_GetCustomDPIY();

	/**
	 * 设置自定义分辨率的Y值
	 */
	public static native void jni_SetCustomDPIY(double value);

	/**
	 * 返回指定索引的引擎支持的数据格式，各个格式之间用 ";" 分隔。
	 * 
	 * @param index
	 *            引擎的索引值。
	 */
	public static native String jni_GetSupportExtenstions(int index);

	/**
	 * 返回当前系统使用的 Charset。
	 */
	public static native int jni_GetCurrentCharset();

	/**
	 * 设置当前系统使用的 Charset
	 */
	public static native void jni_SetCurrentCharset(int value);

	/**
	 * 返回指定索引的引擎名字。
	 */
	public static native String jni_GetEngineName(int index);

	/**
	 * 返回指定索引的引擎族。
	 */
	public static native int jni_GetEngienFamilyType(int index);

	/**
	 * 返回是否为 UNICODE 版本。
	 */
	public static native boolean jni_IsUnicodeVersion();

	/**
	 * 返回并行运算的线程数。
	 */
	public static native int jni_GetOMPNumThreads();

	/**
	 * 设置并行运算的线程数。
	 * 
	 * @param threadCount
	 *            线程数
	 * @param saveToXml
	 *            是否保存到配置文件
	 */
	public static native void jni_SetOMPNumThreads(int threadCount,
			boolean saveToXml);

	/**
	 * Antialias level as an int, read and written unchanged by Environment.getSceneAntialiasValue
	 * and setSceneAntialiasValue, and kept apart from the on/off flag of jni_IsSceneAntialias.
	 */
	public static native int jni_GetSceneAntialiasValue();
	/**
	 * No range check is made on the Java side before this call, so any int reaches native code.
	 */
	public static native void jni_SetSceneAntialiasValue(int value);
	
	/**
	 * 返回是否设置了场景抗锯齿。
	 */
	public static native boolean jni_IsSceneAntialias();

	/**
	 * 设置是否对场景抗锯齿
	 */
	public static native void jni_SetSceneAntialias(boolean value);

	/**
	 * 获取分析模块各个分析前允许使用的最大内存数。
	 * 
	 * @return 返回分析模块所允许使用的最大内存，单位为字节。
	 */
	public static native long jni_GetAnalystMemorySize();

	/**
	 * 设置分析模块各个分析前允许使用的最大内存数，单位为字节。
	 * 
	 * @return 设置是否成功。
	 */
	public static native boolean jni_SetAnalystMemorySize(long size);
	
	/**
	 * 返回是否启用地图 Inflated 处理
	 */
	public static native boolean jni_IsMapInflated();
	
	/**
	 * 设置是否启用地图 Inflated 处理
	 */
	
	public static native void jni_SetMapInflated(boolean value);
	
	/**
	 * 获取引擎基本路径
	 * 
	 */
	public static native String jni_GetBasePath();
	
	/**
	 * 获取引擎在硬编解码时是否支持GPU加速。
	 */
	public static native boolean jni_IsCUDAComputingEnabled();
	
	/**
	 * 设置引擎在硬编解码时是否支持GPU加速。
	 */
	public static native void jni_SetCUDAComputingEnabled(boolean value);
	
	/**
	 * 返回当前计算机是否满足CUDA计算的环境要求
	 */
	public static native int jni_CheckCUDACapability();
	
	/**
	 * 获取当前是否启用OpenCL计算模式。
	 */ 
	public static native boolean jni_IsOpenCLComputingEnabled();
	
	/**
	 * 设置是否启用OpenCL计算模式。
	 */
	public static native void jni_SetOpenCLComputingEnabled(boolean value);
	
	/**
	 * 返回当前计算机是否满足OpenCL计算的环境要求
	 */
	public static native int jni_CheckOpenCLCapability();
	
	/**
	 * 获取瓦片图层缓冲区大小
	 */
    public static native int jni_GetTileLayerBufferSize();

    /**
     * 设置瓦片图层缓冲区大小
     *
     */
    public static native void jni_SetTileLayerBufferSize(int value);

	/**
	 * 获取瓦片加载多线程下载数量
	 */
	public static native int jni_GetTileLayerDownLoadThreadCount();
	/**
	 * 设置瓦片加载并发下载线程数
	 */
	public static native void jni_SetTileLayerDownLoadThreadCount(int value);
	
	/**
	 * 获取最多同时读取的文件数
	 */
	public static native int jni_GetMaxStdIO();
	/**
	 * 设置最多同时读取的文件数
	 */
	public static native void jni_SetMaxStdIO(int value);
	
	/**
	 * 获取当前环境的 Culture Name
	 */
	public static native String jni_GetCurrentCulture();

	/**
	 * 设置当前环境的 Culture Name
	 */
	public static native void jni_SetCurrentCulture(String value);
	
	/**
	 * 获取是否开启硬件加速
	 */
	public static native boolean jni_IsHardwareAccelerationEnable();
	/**
	 * 设置是否开启硬件加速
	 */
	public static native void jni_SetHardwareAccelerationEnable(boolean value);
	
	/**
	 * 获取是否每个进程一个日志文件
	 */
	public static native boolean jni_IsOneLogFilePerProcess();
	/**
	 * 设置是否每个进程一个日志文件
	 */
	public static native void jni_SetOneLogFilePerProcess(boolean value);
	/**
	* 获取配置中指定 key 对应的 value 值。
	*/
	public static native String jni_GetElementValue(String key);
	/**
	* 设置配置中指定 key 对应的 value 值。
	*/
	public static native void jni_SetElementValue(String key, String value);
	/**
	 * 加载指定类型的引擎
	 * */
	public static native boolean jni_LoadEngine(int engineType);
	
	
}

/*
 * Holds process-wide settings for a native engine and loads the native libraries that serve them.
 * The static initializer resolves a binary path, calls LoadWrapJ, and then, only if loading
 * succeeded, syncs the native culture with the JVM locale. Almost every accessor forwards straight
 * to an EnvironmentNative call, so any of them needs LoadWrapJ to have succeeded first. The only
 * state kept on the Java side is the two zero-precision bounds, the load flag and the binary path.
 * Engine queries turn raw native integer codes into EngineType and EngineInfo values and drop
 * codes they cannot parse.
 */
package com.torrerio.data;

import java.awt.Canvas;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Environment {
	protected Environment() {
	}
	
	/**
	 * 最大的近似零范围
	 */
	public static final double DEFAULT_MAX_EQUAL_ZERO_PRECISION = 0.0000000001d;// 1e-10

	/**
	 * 最小的近似零范围
	 */
	public static final double DEFAULT_MIN_EQUAL_ZERO_PRECISION = -0.0000000001d;// -1e-10

	/**
	 * Held only in this Java field and never passed to native code here; the setter accepts any
	 * value without checks.
	 */
	private static double maxEqualZeroPrecision = DEFAULT_MAX_EQUAL_ZERO_PRECISION;
	private static double minEqualZeroPrecision = DEFAULT_MIN_EQUAL_ZERO_PRECISION;
	/**
	 * Becomes true only after library loading and both native init calls return normally, so a
	 * failed attempt leaves it false and the next LoadWrapJ call tries again.
	 */
	private static boolean isWrapJLoaded = false;
	/**
	 * Read only by LoadWrapJ on Linux; when non-empty, libraries load from this directory by
	 * absolute path instead of by library name.
	 */
	private static String binPath = "";
	
	static {
		// The path must be set before LoadWrapJ runs, since the Linux branch reads it.
		binPath = LibraryBinPath.getBinPath();

		LoadWrapJ();
		if (isWrapJLoaded) {
			// If the native side reports no culture, or the word "system", it is set from the JVM
			// default locale as language-country, for example "en-US". Otherwise the stored
			// culture goes through setCurrentCulture, which also changes the JVM default locale.
			String culture = getCurrentCulture();
			if (culture.isEmpty() || culture.equalsIgnoreCase("system")) {
				EnvironmentNative.jni_SetCurrentCulture(java.util.Locale.getDefault().getLanguage() + "-" + java.util.Locale.getDefault().getCountry());
			} else {
				setCurrentCulture(culture);
			}
		}
	}

	public static double getMaxEqualZeroPrecision() {
		return maxEqualZeroPrecision;
	}

	public static void setMaxEqualZeroPrecision(double value) {
		maxEqualZeroPrecision = value;
	}

	public static double getMinEqualZeroPrecision() {
		return minEqualZeroPrecision;
	}

	public static void setMinEqualZeroPrecision(double value) {
		minEqualZeroPrecision = value;
	}

	public static String getFileCacheFolder() {
		return EnvironmentNative.jni_GetFileCacheFolder();
	}

	/**
	 * <p>
	 * 设置输出应用程序结果时的文件的缓存目录，此目录主要用于浏览应用程序输出的结果，如WMS服务结果的预览文件的存放目录等等。
	 * </p>
	 * 
	 * @param value
	 *            设定的缓存目录的路径。
	 */
	public static void setFileCacheFolder(String value) {
		// A null path is passed to native code as an empty string, so native code never gets null.
		if (null == value) {
			value = "";
		}

		EnvironmentNative.jni_SetFileCacheFolder(value);
	}

	/**
	 * <p>
	 * 获得用户自定义输出的地图比例数与实际比例数的比例是否生效。
	 * </p>
	 * 
	 * @return 如果为 true，自定义比例尺生效。如果为 false，使用默认比例。
	 */
	@Deprecated
	public static boolean isCustomMapRatioEnabled() {
		return EnvironmentNative.jni_GetCustomMapRatioEnabled();
	}

	/**
	 * <p>
	 * 设置是否启用输出的比例数。
	 * </p>
	 * 
	 * @param value
	 *            如果为 true，用户自定义的输出比例数生效。
	 * @see #setCustomMapRatioX(double)
	 * @see #setCustomMapRatioY(double)
	 */
	@Deprecated
	public static void setCustomMapRatioEnabled(boolean value) {
		EnvironmentNative.jni_SetCustomMapRatioEnabled(value);
	}

	/**
	 * 设定是否使用自定义的 DPI 设置。
	 * 
	 * @param value
	 *            是否使用自定义的 DPI 设置。
	 */
	public static void setCustomDPIEnabled(boolean value) {
		EnvironmentNative.jni_SetCustomDPIEnabled(value);
	}

	/**
	 * <p>
	 * 获得是否使用自定义的 DPI 设置。
	 * </p>
	 * 
	 * @return 是否使用自定义的 DPI 设置 。
	 */
	public static boolean isCustomDPIEnabled() {
		return EnvironmentNative.jni_GetCustomDPIEnabled();
	}

	/**
	 * <p>
	 * 获得系统 DPI 。
	 * </p>
	 * 
	 * @return 系统 DPI 。
	 */
	public static double getSystemDPI() {
		return EnvironmentNative.jni_GetSystemDPI();
	}

	/**
	 * <p>
	 * 设置系统 DPI 。
	 * </p>
	 * 
	 * @param value
	 *            要设置的 DPI 值。
	 */
	public static void setSystemDPI(double value) {
		EnvironmentNative.jni_SetSystemDPI(value);
	}

	/**
	 * <p>
	 * 是否支持 ClearType。现在无效将始终返回为false。
	 * </p>
	 * 
	 * @return 如果为 true，支持 ClearType 。
	 */
	@Deprecated
	public static boolean isClearTypeSupported() {
		return false;
	}

	/**
	 * <p>
	 * 设置地图的文字是否使用 ClearType，现在无效。
	 * </p>
	 * 
	 * @param value
	 *            如果为 true，地图的文字使用 ClearType 。
	 */
	@Deprecated
	public static void setClearTypeSupported(boolean value) {
	}

	/**
	 * <p>
	 * 获取自定义横向（X方向）设备输出时地图比例数与实际比例数的比例。
	 * </p>
	 * 
	 * @return 地图显示时X方向上绘制地图时地图比例数与实际比例数的比值。
	 */
	@Deprecated
	public static double getCustomMapRatioX() {
		return EnvironmentNative.jni_GetCustomMapRatioX();
	}

	/**
	 * <p>
	 * 设置自定义横向（X方向）设备输出时地图比例数与实际比例数的比例。
	 * </p>
	 * 
	 * @param value
	 *            设定地图显示时X方向上绘制地图时地图比例数与实际比例数的比值。
	 */
	@Deprecated
	public static void setCustomMapRatioX(double value) {
		EnvironmentNative.jni_SetCustomMapRatioX(value);
	}

	/**
	 * 获取自定义纵向（Y方向）设备输出时地图比例数与实际比例数的比例。
	 * 
	 * @return 地图显示时Y方向上绘制地图时地图比例数与实际比例数的比值。
	 */
	@Deprecated
	public static double getCustomMapRatioY() {
		return EnvironmentNative.jni_GetCustomMapRatioY();
	}

	/**
	 * <p>
	 * 设置自定义纵向（Y方向）设备输出的比例数与实际比例数之间的比例。
	 * </p>
	 * 
	 * @param value
	 *            设定地图显示时Y方向上绘制地图时地图比例数与实际比例数的比值。
	 */
	@Deprecated
	public static void setCustomMapRatioY(double value) {
		EnvironmentNative.jni_SetCustomMapRatioY(value);
	}

	/**
	 * <p>
	 * 获取自定义横向（X方向）设备输出 DPI 。
	 * </p>
	 * 
	 * @return 自定义横向（X方向）设备输出 DPI 。
	 */
	public static double getCustomDPIX() {
		return EnvironmentNative.jni_GetCustomDPIX();
	}

	/**
	 * <p>
	 * 设置自定义横向（X方向）设备输出时 DPI 。
	 * </p>
	 * 
	 * @param value
	 *            设定地图显示时自定义横向（X方向）设备输出时 DPI 。
	 */
	public static void setCustomDPIX(double value) {
		EnvironmentNative.jni_SetCustomDPIX(value);
	}

	/**
	 * <p>
	 * 获取自定义纵向（Y方向）设备输出 DPI 。
	 * </p>
	 * 
	 * @return 自定义纵向（Y方向）设备输出 DPI 。
	 */
	public static double getCustomDPIY() {
		return EnvironmentNative.jni_GetCustomDPIY();
	}

	/**
	 * <p>
	 * 设置自定义纵向（Y方向）设备输出时 DPI 。
	 * </p>
	 * 
	 * @param value
	 *            设定地图显示时自定义纵向（Y方向）设备输出时 DPI 。
	 */
	public static void setCustomDPIY(double value) {
		EnvironmentNative.jni_SetCustomDPIY(value);
	}

	public static boolean isUnicodeVersion() {
		return EnvironmentNative.jni_IsUnicodeVersion();

	}

	/**
	 * 获取当前已经加载的引擎信息
	 */
	public static EngineInfo[] getCurrentLoadedEngineInfos() {
		// The native call fills a caller-sized array, so the count must be read first. The loop
		// index i is also the index for the per-engine native calls, so it stays the position in
		// the native list even when entries are skipped.
		int count = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		List<EngineInfo> engineInfos = new ArrayList<EngineInfo>();
		int[] backgroundValues = new int[count];
		EngineInfo info = null;
		EngineType engineType = null;
		EngineFamilyType engineFamilyType = null;

		EnvironmentNative.jni_GetCurrentLoadedEngine(backgroundValues);

		for (int i = 0; i < count; i++) {
			// Raw codes 1001 and 226 are left out of the result.
			if (backgroundValues[i] == 1001 || backgroundValues[i] == 226)
				continue;
			try {
				engineType = (EngineType) Enum.parseUGCValue(EngineType.class, backgroundValues[i]);
				String[] strSupportExtensions = Toolkit.splitString(EnvironmentNative.jni_GetSupportExtenstions(i), ";");
				String name = EnvironmentNative.jni_GetEngineName(i);
				int familyValue = EnvironmentNative.jni_GetEngienFamilyType(i);
				engineFamilyType = (EngineFamilyType) Enum.parseUGCValue(EngineFamilyType.class, familyValue);
				info = new EngineInfo(engineType, strSupportExtensions, name, engineFamilyType);
				engineInfos.add(info);
			} catch (RuntimeException e) {
				continue;
			}

		}
		EngineInfo[] retEngineInfos = new EngineInfo[engineInfos.size()];
		retEngineInfos = engineInfos.toArray(retEngineInfos);
		return retEngineInfos;
	}

	/**
	 * 获取当前已经加载的引擎类型，只读属性。
	 */
	public static EngineType[] getCurrentLoadedEngine() {
		// Unlike getCurrentLoadedEngineInfos, this method makes sure the libraries are loaded
		// before querying.
		LoadWrapJ();
		int n = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		List<EngineType> engineTypes = new ArrayList<EngineType>();
		int[] workspaceTypes = new int[n];
		EnvironmentNative.jni_GetCurrentLoadedEngine(workspaceTypes);
		EngineType workspaceType;
		for (int i = 0; i < n; i++) {
			if (workspaceTypes[i] == 1001 || workspaceTypes[i] == 226)
				continue;

			// A raw code of 221 adds HIGHGODB here and then also goes through the normal parse
			// below, so it can add two entries if that parse also succeeds.
			if (workspaceTypes[i] == 221) {
				engineTypes.add(EngineType.HIGHGODB);
			}
			try {
				workspaceType = (EngineType) Enum.parseUGCValue(EngineType.class, workspaceTypes[i]);
				engineTypes.add(workspaceType);
			} catch (RuntimeException e) {
				continue;
			}
		}
		EngineType[] ret = new EngineType[engineTypes.size()];
		for (int i = 0; i < ret.length; i++)
			ret[i] = engineTypes.get(i);
		return ret;
	}

	/**
	 * 获取当前的字符集
	 * 
	 * @return 返回当前的字符集
	 */
	public static Charset getCurrentCharset() {
		int value = EnvironmentNative.jni_GetCurrentCharset();
		return (Charset) Enum.parse(Charset.class, value);
	}

	/**
	 * 设置当前的字符集
	 * 
	 * @param charset
	 */
	public static void setCurrentCharset(Charset charset) {
		// A null charset is rejected before it could reach charset.value().
		if (null == charset) {
			String message = InternalResource.loadString("charset", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		EnvironmentNative.jni_SetCurrentCharset(charset.value());
	}

	public static void LoadWrapJ() {
		if (!isWrapJLoaded) {
			// Only Linux gets the special loading path; every other OS name skips straight to
			// loading the Wrapj set by library name, without SuBase.
			String osName = System.getProperty("os.name").toLowerCase();

			try {
				// An AWT Canvas is built and discarded before any native library is loaded.
				new Canvas();
				boolean loadByLibPath = true;
				if (osName.startsWith("linux")) {
					String tempBinPath = binPath;
					// With a binPath of "/opt/bin", a trailing slash is added and
					// "/opt/bin/libWrapjCore.so" is loaded by absolute path. loadLibrary is then
					// skipped, because loadByLibPath becomes false.
					if (!tempBinPath.isEmpty()) {
						if (!tempBinPath.endsWith("/")) {
							tempBinPath = tempBinPath + "/";
						}
						loadByLibPath = false;
						load(tempBinPath + "libSuBase.so");
						load(tempBinPath + "libWrapjCore.so");
						load(tempBinPath + "libWrapjAnalyst.so");
						load(tempBinPath + "libWrapjChart.so");
						load(tempBinPath + "libWrapjNav.so");
						load(tempBinPath + "libWrapjMapping.so");
						load(tempBinPath + "libWrapjPlot.so");
						load(tempBinPath + "libWrapjMObjects.so");
						load(tempBinPath + "libWrapjRealspace.so");
					}
					else{
						// With an empty binPath on Linux, SuBase is loaded by name, and the Wrapj
						// set is then loaded by name below.
						loadLibrary("SuBase");						
					}
				}
				if (loadByLibPath) {
					loadLibrary("WrapjCore");
					loadLibrary("WrapjAnalyst");
					loadLibrary("WrapjChart");
					loadLibrary("WrapjNav");
					loadLibrary("WrapjMapping");
					loadLibrary("WrapjPlot");
					loadLibrary("WrapjMObjects");
					loadLibrary("WrapjRealspace");
				}
				// load and loadLibrary swallow their own errors, so a missing library usually
				// shows up here as an UnsatisfiedLinkError from the first native call. That leaves
				// isWrapJLoaded false.
				EnvironmentNative.jni_InitEnvironment();
				WorkspaceNative.jni_InitPlugins();
				isWrapJLoaded = true;
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Catches every Throwable and only prints it, so a failed load never stops LoadWrapJ from
	 * going on to the next library.
	 */
	private static void loadLibrary(String wrapjName) {
		try {
			System.loadLibrary(wrapjName);
		} catch (Throwable e) {
			System.out.println("an exception caught at Environment.loadLibrary(), program will continue running.");
			e.printStackTrace();
		}
	}
	
	private static void load(String wrapjName) {
		try {
			System.load(wrapjName);
		} catch (Throwable e) {
			System.out.println("an exception caught at Environment.load(), program will continue running.");
			e.printStackTrace();
		}
	}

	protected static void InternalLoadWrapJ() {
		LoadWrapJ();
	}

	/**
	 * 获取或设置并行运算时的最大线程数目
	 */
	public static int getOMPNumThreads() {
		return EnvironmentNative.jni_GetOMPNumThreads();
	}

	public static void setOMPNumThreads(int value) {
		// The accepted range is 1 to 256 inclusive: 0 or 257 throws IllegalArgumentException, and
		// 256 passes. This overload always asks the native side to save the value, by passing
		// true.
		if (value <= 0) {
			String message = InternalResource.loadString("OMPNumThreads",
					"OMPNumThreads_CannotLessOrEqualsZero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (value > 256) {
			String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_OutOfRange",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		EnvironmentNative.jni_SetOMPNumThreads(value, true);
	}

	public static void setOMPNumThreads(int value, boolean isSaveToXml) {
		if (value <= 0) {
			String message = InternalResource.loadString("OMPNumThreads",
					"OMPNumThreads_CannotLessOrEqualsZero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (value > 256) {
			String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_OutOfRange",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		EnvironmentNative.jni_SetOMPNumThreads(value, isSaveToXml);
	}

	public static int getSceneAntialiasValue() {
		return EnvironmentNative.jni_GetSceneAntialiasValue();
	}

	public static void setSceneAntialiasValue(int sceneantialiasvalue) {
		EnvironmentNative.jni_SetSceneAntialiasValue(sceneantialiasvalue);
	}

	public static void setSceneAntialias(boolean sceneantialias) {
		EnvironmentNative.jni_SetSceneAntialias(sceneantialias);
	}

	public static boolean isSceneAntialias() {
		return EnvironmentNative.jni_IsSceneAntialias();
	}

	public static long getAnalystMemorySize() {
		return EnvironmentNative.jni_GetAnalystMemorySize();
	}

	public static void setAnalystMemorySize(long analystMemorySize) {
		// The native setter reports failure through its return value, and that failure becomes an
		// ObjectsRuntimeException.
		if (!EnvironmentNative.jni_SetAnalystMemorySize(analystMemorySize)) {
			String message = InternalResource.loadString("AnalystMemorySize", "SettingAnalystMemorySizeFailed", "data_resources");
			throw new ObjectsRuntimeException(message);
		}
	}
	
	public static void setMapInflated(boolean isMapInflated){
		  EnvironmentNative.jni_SetMapInflated(isMapInflated);
	}

	public static boolean isMapInflated(){
		  return EnvironmentNative.jni_IsMapInflated();
	}

	public static String getUGOBasePath() {
		return EnvironmentNative.jni_GetBasePath();
	}
	
	/**
	 * 设置是否开启CUDA并行计算。
	 */
	public static void setCUDAComputingEnabled(boolean enabled) {
		EnvironmentNative.jni_SetCUDAComputingEnabled(enabled);
	}

	/**
	 * 获取当前是否开启CUDA并行计算。
	 */
	public static boolean isCUDAComputingEnabled() {
		boolean flag = EnvironmentNative.jni_IsCUDAComputingEnabled();
		return flag;
	}

	/**
	 * 判断当前引擎是否支持CUDA并行计算。
	 * 
	 * @return 返回当前CUDA版本
	 */
	public static CUDACapability checkCUDACapability() {
		int value = EnvironmentNative.jni_CheckCUDACapability();
		return (CUDACapability) Enum.parseUGCValue(CUDACapability.class, value);
	}
	
	/**
	 * 设置是否开启OpenCL并行计算。
	 */
	public static void setOpenCLComputingEnabled(boolean enabled) {
		EnvironmentNative.jni_SetOpenCLComputingEnabled(enabled);
	}

	/**
	 * 获取当前是否开启OpenCL并行计算。
	 */
	public static boolean isOpenCLComputingEnabled() {
		boolean flag = EnvironmentNative.jni_IsOpenCLComputingEnabled();
		return flag;
	}

	/**
	 * 获取当前OpenCL支持的版本
	 * 
	 * @return 返回当前OpenCL版本
	 */
	public static OpenCLCapability checkOpenCLCapability() {
		int value = EnvironmentNative.jni_CheckOpenCLCapability();
		return (OpenCLCapability) Enum.parseUGCValue(OpenCLCapability.class, value);
	}

	/**
	 * 设置瓦片图层一次下载的数据缓存大小。
	 */
	public static void SetTileLayerBufferSize(int size) {
		EnvironmentNative.jni_SetTileLayerBufferSize(size);
	}

	/**
	 * 获取瓦片图层一次下载的数据缓存大小。
	 */
	public static int GetTileLayerBufferSize() {
		return EnvironmentNative.jni_GetTileLayerBufferSize();
	}

	/**
	 * 设置瓦片下载的同时线程数。
	 */
	public static void SetTileLayerDownLoadThreadCount(int size) {
		EnvironmentNative.jni_SetTileLayerDownLoadThreadCount(size);
	}

	/**
	 * 获取瓦片下载的同时线程数。
	 */
	public static int GetTileLayerDownLoadThreadCount() {
		return EnvironmentNative.jni_GetTileLayerDownLoadThreadCount();
	}
	
	/**
	 * 设置进行数据引擎访问时的io读取。
	 */
	public static void setMaxStdIO(int value) {
		EnvironmentNative.jni_SetMaxStdIO(value);
	}
	
	public static int getMaxStdIO() {
		return EnvironmentNative.jni_GetMaxStdIO();
	}
	
	/**
	 * 设置当前 JVM 的区域语言。
	 */
	public static void setCurrentCulture(String value) {
		// Null, empty and whitespace-only values are rejected before any native call.
		if(null == value||value.trim().length() == 0){
			String message = InternalResource.loadString("value","Global_StringIsNullOrEmpty","data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native culture is set before the value is split, so it changes even when the JVM
		// locale below does not.
		EnvironmentNative.jni_SetCurrentCulture(value);
		{//设置当前运行容器的区域
			String[] strLanguage = value.split("-");
			// "zh-CN" sets Locale("zh", "CN"). A value with no dash, such as "zh", or with more
			// parts, such as "zh-Hans-CN", leaves the JVM default locale unchanged.
			if (strLanguage.length == 2) {
				java.util.Locale.setDefault(new java.util.Locale(strLanguage[0], strLanguage[1]));
			}
		}
	}
	
	public static String getCurrentCulture(){
		return EnvironmentNative.jni_GetCurrentCulture();
	}
	
	/**
	 * <p>
	 * 硬件加速运算开关
	 * </p>
	 * 
	 * @return  硬件加速
	 */
	public static boolean isHardwareAccelerationEnable() {
		return EnvironmentNative.jni_IsHardwareAccelerationEnable();
	}
	
	/**
	 * <p>
	 * 硬件加速运算开关
	 * </p>
	 * 
	 * @param flag 硬件加速
	 */

	public static void setHardwareAccelerationEnable(boolean flag) {
		EnvironmentNative.jni_SetHardwareAccelerationEnable(flag);
	}
	
	/**
	 * <p>
	 * 每个进程是否创建一份日志文件
	 * </p>
	 * 
	 */

	public static boolean isOneLogFilePerProcess() {
		return EnvironmentNative.jni_IsOneLogFilePerProcess();
	}
	
	/**
	 * <p>
	 * 每个进程是否创建一份日志文件
	 * </p>
	 * 
	 */

	public static void setOneLogFilePerProcess(boolean flag) {
		EnvironmentNative.jni_SetOneLogFilePerProcess(flag);
	}
	
	/**
	 * 获取配置文件中标签的值。
	 * 
	 * @return 标签的值。
	 */
	public static String getElementValue(String key){
		return EnvironmentNative.jni_GetElementValue(key);
	}
	
	/**
	 * 设置配置文件中标签的值。
	 */
	public static void setElementValue(String key,String value){
		EnvironmentNative.jni_SetElementValue(key, value);
	}
}

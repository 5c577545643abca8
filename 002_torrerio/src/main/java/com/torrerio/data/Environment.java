/*
 * Exposes process-wide settings of a native library as static methods, most of which forward
 * straight to a matching EnvironmentNative call. A static initializer finds the library folder,
 * loads the native libraries through LoadWrapJ and then passes a culture string to the native side
 * so that the native and Java locales agree. LoadWrapJ checks a static flag, so once a load has
 * succeeded, later calls return at once. The two zero-tolerance bounds live only in Java fields.
 * The engine listings are built by reading a count, filling an int array and then asking for
 * details by index.
 */
package com.torrerio.data;

import java.awt.Canvas;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds only static state and methods; the protected constructor keeps it from being created
 * outside the package or subclasses.
 */
public class Environment{

	/**
	 * The default bounds are symmetric, ±1e-10; nothing in this class passes them to native code.
	 */
	public static final double DEFAULT_MAX_EQUAL_ZERO_PRECISION  = 1.0E-10;
	public static final double DEFAULT_MIN_EQUAL_ZERO_PRECISION  = -1.0E-10;
	/**
	 * Set to true only when LoadWrapJ finishes without an exception in the required loads. A
	 * failure among the optional libraries still sets it.
	 */
	private static boolean isWrapJLoaded = false;
	private static double maxEqualZeroPrecision = DEFAULT_MAX_EQUAL_ZERO_PRECISION;
	private static double minEqualZeroPrecision = DEFAULT_MIN_EQUAL_ZERO_PRECISION;
	/**
	 * An empty value makes the Linux branch load libraries by name from java.library.path; any
	 * other value is used as a folder for absolute .so paths. Non-Linux loading ignores it.
	 */
	private static String binPath = "";

	static {
		// The path has to be set before LoadWrapJ runs, because LoadWrapJ reads it.
		binPath = LibraryBinPath.getBinPath();
		LoadWrapJ();
		if (isWrapJLoaded) {
			String strCulture = getCurrentCulture();
			// Compared without regard to case. In this branch the culture is built from the JVM
			// default, for example "zh" and "CN" give "zh-CN", and Locale.getDefault is left as it
			// is.
			if (strCulture.equalsIgnoreCase("system")) {
				// 使用 Java 默认的语言与国家作为底层的语言环境
				String culture = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
				EnvironmentNative.jni_SetCurrentCulture(culture);
			} else {
				setCurrentCulture(strCulture);
			}
		}
	}

	protected Environment(){}

	public static double getMaxEqualZeroPrecision(){
		return maxEqualZeroPrecision;
	}

	/**
	 * No check is made, so a caller can set the maximum below the minimum.
	 */
	public static void setMaxEqualZeroPrecision(double value){
		maxEqualZeroPrecision = value;
	}

	public static double getMinEqualZeroPrecision(){
		return minEqualZeroPrecision;
	}

	public static void setMinEqualZeroPrecision(double value){
		minEqualZeroPrecision = value;
	}

	public static String getFileCacheFolder() {
		return EnvironmentNative.jni_GetFileCacheFolder();
	}		

	public static void setFileCacheFolder(String value) {
		// A null folder is sent to native code as an empty string.
		if (value == null) {
			value = "";
		}
		EnvironmentNative.jni_SetFileCacheFolder(value);
	}

	/**
	 * 返回是否启用自定义地图比例尺
	 */
	@Deprecated
	public static boolean isCustomMapRatioEnabled() {
		return EnvironmentNative.jni_GetCustomMapRatioEnabled();
	}

	@Deprecated
	public static void setCustomMapRatioEnabled(boolean value) {
		EnvironmentNative.jni_SetCustomMapRatioEnabled(value);
	}

	/**
	 * 设置是否启用自定义dpi（每英寸点数）
	 */
	public static void setCustomDPIEnabled(boolean value) {
		EnvironmentNative.jni_SetCustomDPIEnabled(value);
	}

	public static boolean isCustomDPIEnabled() {
		return EnvironmentNative.jni_GetCustomDPIEnabled();
	}
	/**
	 * 获取和设置当前系统的每英寸点数
	 */

	public static double getSystemDPI() {
		return EnvironmentNative.jni_GetSystemDPI();
	}

	public static void setSystemDPI(double value) {
		EnvironmentNative.jni_SetSystemDPI(value);
	}

	/**
	 * 标识当前系统是否支持 ClearType,Java 该功能不可用！
	 */
	@Deprecated
	public static boolean isClearTypeSupported() {
		return false;
	}

	/**
	 * Java 中该设置不起作用
	 */
	@Deprecated
	public static void setClearTypeSupported(boolean value) {
	}

	/**
	 * 获取或设置自定义地图比例尺x方向比例关系
	 */
	@Deprecated
	public static double getCustomMapRatioX() {
		return EnvironmentNative.jni_GetCustomMapRatioX();
	}

	@Deprecated
	public static void setCustomMapRatioX(double value) {
		EnvironmentNative.jni_SetCustomMapRatioX(value);
	}

	/**
	 * 获取或设置自定义地图比例尺y方向比例关系
	 */
	@Deprecated
	public static double getCustomMapRatioY() {
		return EnvironmentNative.jni_GetCustomMapRatioY();
	}

	@Deprecated
	public static void setCustomMapRatioY(double value) {
		EnvironmentNative.jni_SetCustomMapRatioY(value);
	}

	/**
	 * 获取或设置自定义地图x方向每英寸点数
	 */
	public static double getCustomDPIX() {
		return EnvironmentNative.jni_GetCustomDPIX();
	}

	public static void setCustomDPIX(double value) {
		EnvironmentNative.jni_SetCustomDPIX(value);
	}

	/**
	 * 获取或设置自定义地图y方向每英寸点数
	 */
	public static double getCustomDPIY() {
		return EnvironmentNative.jni_GetCustomDPIY();
	}

	public static void setCustomDPIY(double value) {
		EnvironmentNative.jni_SetCustomDPIY(value);
	}
	/**
	 * 标识当前 WrapJ 是否适用于Unicode 字符集，该属性为只读属性。
	 */
	public static boolean isUnicodeVersion() {
		return EnvironmentNative.jni_IsUnicodeVersion();
	}

	/**
	 * 获取当前加载的所有 STEngine 引擎信息， 包括引擎支持的扩展名、引擎名称以及引擎所对应的族类名。
	 */
	public static EngineInfo[] getCurrentLoadedEngineInfos() {
		// Native code first gives the count and then fills an array of that size, so the array has
		// to be created from the count before the fill call.
		int ugcEngineCount = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		ArrayList<EngineInfo> infoList = new ArrayList<EngineInfo>();
		int[] ugcEngineValues = new int[ugcEngineCount];
		EnvironmentNative.jni_GetCurrentLoadedEngine(ugcEngineValues);

		for (int i = 0; i < ugcEngineCount; i++) {
			// 跳过取值为 1001 和 226 的引擎
			if (ugcEngineValues[i] == 1001 || ugcEngineValues[i] == 226) {
				continue;
			}

			EngineType engineType = (EngineType) Enum.parseUGCValue(EngineType.class, ugcEngineValues[i]);
			
			// Details are asked for by the native index i, not by the number of entries kept, so
			// the skipped entries do not shift the names or extensions. For example, values [a,
			// 1001, b] give two infos, read from indices 0 and 2.
			String ugString = EnvironmentNative.jni_GetSupportExtenstions(i);
			String[] supportExtenstions = Toolkit.splitString(ugString, ";");
			
			String name = EnvironmentNative.jni_GetEngineName(i);
			
			int familyValue = EnvironmentNative.jni_GetEngienFamilyType(i);
			EngineFamilyType familyType = (EngineFamilyType) Enum.parseUGCValue(EngineFamilyType.class, familyValue);

			EngineInfo engineInfo = new EngineInfo(engineType, supportExtenstions, name, familyType);
			infoList.add(engineInfo);
		}

		EngineInfo[] infos = new EngineInfo[infoList.size()];
		return infoList.toArray(infos);
	}

	/**
	 * 获取当前加载的引擎。
	 */
	public static EngineType[] getCurrentLoadedEngine() {
		// Unlike getCurrentLoadedEngineInfos, this method makes sure the libraries are loaded
		// before it asks for the count.
		LoadWrapJ();
		int ugcEngineCount = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		ArrayList<EngineType> tempLoadedEngines = new ArrayList<EngineType>();
		int[] ugcEngineValues = new int[ugcEngineCount];
		EnvironmentNative.jni_GetCurrentLoadedEngine(ugcEngineValues);
		for (int i = 0; i < ugcEngineCount; i++) {
			// 跳过取值为 1001 和 226 的引擎
			if (ugcEngineValues[i] == 1001 || ugcEngineValues[i] == 226) {
				continue;
			}
			// 取值为 221 的引擎同时作为 HIGHGODB 返回
			if (ugcEngineValues[i] == 221) {
				tempLoadedEngines.add(EngineType.HIGHGODB);
			}
			// A value of 221 thus adds two entries, HIGHGODB followed by its own parsed type. For
			// example, native values [221, 226] give an array of length 2.
			tempLoadedEngines.add(
					(EngineType) Enum.parseUGCValue(EngineType.class, ugcEngineValues[i]));
		}

		int javaEngineCount = tempLoadedEngines.size();
		EngineType[] currentLoadedEngines = new EngineType[javaEngineCount];
		for (int k = 0; k < javaEngineCount; k++) {
			currentLoadedEngines[k] = (EngineType) tempLoadedEngines.get(k);
		}
		return currentLoadedEngines;
	}

	/**
	 * 获取当前字符集
	 */
	public static Charset getCurrentCharset(){
		int  ugcValue = EnvironmentNative.jni_GetCurrentCharset();
		// Maps the native integer with Enum.parse, whereas the engine and capability lookups use
		// parseUGCValue.
		return (Charset) Enum.parse(Charset.class, ugcValue);
	}

	/**
	 * 设置当前字符集
	 */
	public static void setCurrentCharset(Charset charset){
		 // A null charset is rejected with a localized message before any native call is made.
		 if (charset == null)        
         {        	
        	 String message = InternalResource.loadString("charset", "Global_ArgumentNull", "data_resources");	 
             throw new NullPointerException(message);           
         }

         EnvironmentNative.jni_SetCurrentCharset(charset.value());
	}
	/**
	 * Loads the native libraries once. On Linux, SuBase and WrapjGeo are required; elsewhere only
	 * WrapjGeo is. The engine, conversion and main wrapper libraries, together with environment
	 * and plugin initialization, are optional, and their failures are dropped without trace.
	 */
	public static void LoadWrapJ(){
		if(isWrapJLoaded){
			return;
		}
		String osName = System.getProperty("os.name").toLowerCase();
		try {
			// An AWT Canvas is created before any native load; an exception thrown here skips all
			// loading and leaves the flag false.
			new Canvas();
			if(osName.startsWith("linux")){
				String path = binPath;
				if (path.isEmpty()) {
					System.loadLibrary("SuBase");
					System.loadLibrary("WrapjGeo");
					// 以下库加载失败时忽略
					try {							
						System.loadLibrary("WrapjEngine");							
						System.loadLibrary("WrapjConversion");
						System.loadLibrary("Wrapj");
						EnvironmentNative.jni_InitEnvironment();
						WorkspaceNative.jni_InitPlugins();
					} catch (Exception ex) {
					} catch (Error exx) {
					}
				} else {
					// Makes sure a separator is present, so "/opt/lib" becomes
					// "/opt/lib/libSuBase.so".
					if (!path.endsWith("/")) {
						path += "/";
					}
					System.load(path + "libSuBase.so");
					System.load(path + "libWrapjGeo.so");
					// 以下库加载失败时忽略
					try {
						System.load(path + "libWrapjEngine.so");
						System.load(path + "libWrapjConversion.so");
						System.load(path + "libWrapj.so");
						EnvironmentNative.jni_InitEnvironment();
						WorkspaceNative.jni_InitPlugins();
					} catch (Exception ex) {
					} catch (Error exx) {
					}
				}
			}
			else{
				System.loadLibrary("WrapjGeo");
				// 以下库加载失败时忽略
				try {
					System.loadLibrary("WrapjEngine");
					System.loadLibrary("WrapjConversion");
					System.loadLibrary("Wrapj");
					EnvironmentNative.jni_InitEnvironment();
					WorkspaceNative.jni_InitPlugins();
				}catch(Exception ex){
				}catch(Error exx){
				}
			}

			// Reached only when the required libraries loaded; the optional ones may still be
			// missing.
			isWrapJLoaded = true;
		} catch (UnsatisfiedLinkError ex){
			ex.printStackTrace();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Lets subclasses and package code trigger the same load-once logic.
	 */
	protected static void InternalLoadWrapJ(){
		LoadWrapJ();
	}
	
	public static int getOMPNumThreads(){
		return EnvironmentNative.jni_GetOMPNumThreads();
	}
		
	public static void setOMPNumThreads(int value)
	{
		// Only the values 1 to 16 are accepted; for example, 0 or 17 throws
		// IllegalArgumentException before native code is reached.
		if (value <= 0)
		{
		     String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_CannotLessOrEqualsZero", "data_resources");
			 throw new IllegalArgumentException(message);
		}
		if (value > 16)
		{
		     String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_OutOfRange", "data_resources");
			 throw new IllegalArgumentException(message);
		}
		EnvironmentNative.jni_SetOMPNumThreads(value);
	}
	
	public static int getSceneAntialiasValue()
	{
		return EnvironmentNative.jni_GetSceneAntialiasValue();
	}

	public static void setSceneAntialiasValue(int value)
	{
		EnvironmentNative.jni_SetSceneAntialiasValue(value);
	}

	public static void setSceneAntialias(boolean value)
	{
		EnvironmentNative.jni_SetSceneAntialias(value);
	}
	
	public static boolean isSceneAntialias()
	{
		return EnvironmentNative.jni_IsSceneAntialias();
	}
	
	public static long getAnalystMemorySize()
	{
		return EnvironmentNative.jni_GetAnalystMemorySize();
	}	

	public static void setAnalystMemorySize(long value)
	{
		// Native code reports failure through its return value, which is turned into an
		// ObjectsRuntimeException here.
		boolean bRes = EnvironmentNative.jni_SetAnalystMemorySize(value);
		if(!bRes)
		{
			String msg = InternalResource.loadString("AnalystMemorySize", "SettingAnalystMemorySizeFailed", "data_resources");
			throw new ObjectsRuntimeException(msg);
		}
	}
	
	public static void setMapInflated(boolean value)
	{
		EnvironmentNative.jni_SetMapInflated(value);
	}	

	public static boolean isMapInflated()
	{
		return EnvironmentNative.jni_IsMapInflated();
	}
	
	public static String getUGOBasePath() {
		return EnvironmentNative.jni_GetBasePath();
	}
	
	public static void setCUDAComputingEnabled(boolean value) {
		EnvironmentNative.jni_SetCUDAComputingEnabled(value);
	}

	public static boolean isCUDAComputingEnabled() {
		return EnvironmentNative.jni_IsCUDAComputingEnabled();
	}	

	public static CUDACapability checkCUDACapability() {
		int ugcValue = EnvironmentNative.jni_CheckCUDACapability();
		return (CUDACapability) Enum.parseUGCValue(CUDACapability.class, ugcValue);
	}

	public static void setOpenCLComputingEnabled(boolean value) {
		EnvironmentNative.jni_SetOpenCLComputingEnabled(value);
	}

	public static boolean isOpenCLComputingEnabled() {
		return EnvironmentNative.jni_IsOpenCLComputingEnabled();
	}

	public static OpenCLCapability checkOpenCLCapability() {
		int ugcValue = EnvironmentNative.jni_CheckOpenCLCapability();
		return (OpenCLCapability) Enum.parseUGCValue(OpenCLCapability.class, ugcValue);
	}

	/**
	 * 设置动态切片的图层内存大小
	 */
public static void SetTileLayerBufferSize(int size)
	{
		EnvironmentNative.jni_SetTileLayerBufferSize(size);
	}

	/**
	 * 返回动态切片的图层内存大小
	 */
	public static int GetTileLayerBufferSize()
	{ 
		return EnvironmentNative.jni_GetTileLayerBufferSize();
	}

	/**
	 * 设置动态切片图层的下载线程数
	 */
	public static void SetTileLayerDownLoadThreadCount(int size)
	{
		EnvironmentNative.jni_SetTileLayerDownLoadThreadCount(size);
	}

	/**
	 * 返回动态切片图层的下载线程数
	 */
	public static int GetTileLayerDownLoadThreadCount()
	{
		return EnvironmentNative.jni_GetTileLayerDownLoadThreadCount();
	}

	/**
	 * 设置可以打开的最多的文件个数
	 */
	public static void setMaxStdIO(int value)
	{
		EnvironmentNative.jni_SetMaxStdIO(value);
	}
	public static int getMaxStdIO()
	{
		return EnvironmentNative.jni_GetMaxStdIO();
	}

	/**
	 * The value goes to native code first; the Java default Locale then changes only when the
	 * value splits into exactly two parts on "-". For example, "en-US" sets Locale("en","US"),
	 * while "en" or "zh-Hans-CN" leaves the default unchanged.
	 */
	public static void setCurrentCulture(String value) {
		EnvironmentNative.jni_SetCurrentCulture(value);
		// 设置本地化，与底层同步
		String[] splits = value.split("-");
		if (splits.length == 2){
			Locale.setDefault(new Locale(splits[0], splits[1]));
		}
	}
	
	public static String getCurrentCulture() {
		return EnvironmentNative.jni_GetCurrentCulture();
	}

}

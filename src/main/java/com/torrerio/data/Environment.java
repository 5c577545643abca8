/*
 * Sets up and exposes process-wide settings of a native GIS engine through static methods only.
 * Class initialization first decides whether library-load failures are printed, then resolves the
 * library directory and loads the native wrapper libraries through LoadWrapJ. It then aligns the
 * native culture with either its stored setting or the JVM default locale. Almost every accessor
 * forwards straight to a matching EnvironmentNative call, so those calls work only once the
 * libraries are loaded. The two zero-precision bounds are the only settings held purely in Java
 * fields, and a few setters check input before or after the native call.
 */
package com.torrerio.data;

import java.awt.Canvas;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ServiceLoader;

/**
 * <p>
 * 是 UGC 引擎的运行环境类。
 * </p>
 * <p>
 * UGC 所有的对象，如地图、场景、图层、风格等等所有对象的创建、编辑、销毁等都需要依托于 Environment
 * 对象才可以进行。因此我们创建的任何一个对象都需要调用 Environment 对象。
 * </p>
 *
 */
public class Environment {
    /**
     * Name read both as a JVM system property and as an environment variable by
     * readLoadErrorSetting.
     */
    private static final String loadErrorPropertyKey = "dontPrintLoadLibraryError";
    /**
     * Default band around zero is symmetric: the max bound is 1e-10 and the min bound is its
     * negative, -1e-10.
     */
    public static final double DEFAULT_MAX_EQUAL_ZERO_PRECISION = 0.0000000001d;
    public static final double DEFAULT_MIN_EQUAL_ZERO_PRECISION = -0.0000000001d;
    /**
     * The current bounds live only in these static fields; the setters change them without checks,
     * so nothing here keeps min below max or fixes their signs.
     */
    private static double maxEqualZeroPrecision = DEFAULT_MAX_EQUAL_ZERO_PRECISION;
    private static double minEqualZeroPrecision = DEFAULT_MIN_EQUAL_ZERO_PRECISION;
    /**
     * Becomes true only after both native init calls in LoadWrapJ return; while it is false, each
     * LoadWrapJ call attempts the whole load again.
     */
    private static boolean wrapjLoaded = false;
    /**
     * Directory used for full-path loading on Linux; an empty string makes LoadWrapJ load the
     * libraries by name instead.
     */
    private static String binPath = "";
    /**
     * When true, loadLibraryQuietly and loadLibraryFileQuietly swallow failures without printing
     * anything.
     */
    private static boolean suppressLoadErrors = false;


    static {
        // Must run before LoadWrapJ so the suppress flag already governs the very first library
        // loads.
        readLoadErrorSetting();

        // Resolved before LoadWrapJ, which reads binPath to choose between full-path and by-name
        // loading.
        binPath = LibraryBinPath.getBinPath();
         // 加载核心动态库
        LoadWrapJ();

        // Culture is touched only when loading succeeded, because both branches below call native
        // methods.
        if (wrapjLoaded) {
            // A stored culture that is neither empty nor "system" (compared case-insensitively) is
            // re-applied through setCurrentCulture, which also sets the Java default Locale; for
            // example "zh-CN" yields Locale("zh", "CN").
            String culture = Environment.getCurrentCulture();
            if (!culture.isEmpty()
                    && !culture.equalsIgnoreCase("system")) {
                Environment.setCurrentCulture(culture);
            }
            else {
                // Otherwise the JVM default locale is pushed to native code as
                // language-dash-country: language "en" with country "US" gives "en-US", and a
                // locale with no country gives "en-" because the dash is always appended.
                String language = java.util.Locale.getDefault().getLanguage();
                String country = java.util.Locale.getDefault().getCountry();
                EnvironmentNative.jni_SetCurrentCulture(language + "-"
                        + country);
            }
        }

        // Hands the base path reported by native code to License during class initialization.
        com.torrerio.License.setUGOBasePath(Environment.getUGOBasePath());
    }

    /**
     * Decides suppressLoadErrors: a present, non-blank system property wins, otherwise the
     * environment variable of the same name is read. Only "true" in any letter case enables
     * suppression, e.g. -DdontPrintLoadLibraryError=TRUE; a blank property such as "  " falls
     * through to the environment variable.
     */
    private static void readLoadErrorSetting() {
        String value = null;
        if (System.getProperties().containsKey(loadErrorPropertyKey)) {
            value = System.getProperty(loadErrorPropertyKey);
        }
        if(value == null || value.trim().equals("")){
            value = System.getenv(loadErrorPropertyKey);
        }

        if(value!=null && "true".equalsIgnoreCase(value)){
            System.out.println("Environment: do not print UnsatisfiedLinkError .");
            suppressLoadErrors = true;
        }
    }


    /**
     * Protected and empty, since every member is static and an instance carries no state.
     */
    protected Environment() {
    }

    /**
     * 获取在实际产品中用于判断一个很小的值是否等于零的最大精度，即该值与零的差值的绝对值小于该精度时即认为相等。 默认值为
     * Environment.DEFAULT_MAX_EQUAL_ZERO_PRECISION (0.0000000001)。
     */
    public static double getMaxEqualZeroPrecision() {
        return maxEqualZeroPrecision;
    }

    /**
     * 设置在实际产品中用于判断一个很小的值是否等于零的最大精度，即该值与零的差值的绝对值小于该精度时即认为相等。 默认值为
     * Environment.DEFAULT_MAX_EQUAL_ZERO_PRECISION (0.0000000001)
     *
     * @param value 最大精度。
     */
    public static void setMaxEqualZeroPrecision(double value) {
        // Any double is stored as given, including negative values or values below the min bound.
        maxEqualZeroPrecision = value;
    }

    /**
     * 获取在实际产品中用于判断一个很小的值是否等于零的最小精度。 默认值为
     * Environment.DEFAULT_MIN_EQUAL_ZERO_PRECISION（-0.0000000001）
     */
    public static double getMinEqualZeroPrecision() {
        return minEqualZeroPrecision;
    }

    /**
     * 设置在实际产品中用于判断一个很小的值是否等于零的最小精度。 默认值为
     * Environment.DEFAULT_MIN_EQUAL_ZERO_PRECISION（-0.0000000001）
     *
     * @param value 最小精度。
     */
    public static void setMinEqualZeroPrecision(double value) {
        minEqualZeroPrecision = value;
    }

    /**
     * 获取缓存影像瓦片的文件夹。
     */
    public static String getFileCacheFolder() {
        return EnvironmentNative.jni_GetFileCacheFolder();
    }

    /**
     * 设置缓存影像瓦片的文件夹。
     *
     * @param value 指定文件夹。
     */
    public static void setFileCacheFolder(String value) {
        if (value == null) {// null 按空字符串处理。
            value = "";
        }
        EnvironmentNative.jni_SetFileCacheFolder(value);
    }

    /**
     * 是否启用了自定义地图比例尺。
     */
    @Deprecated
    public static boolean isCustomMapRatioEnabled() {
        return EnvironmentNative.jni_GetCustomMapRatioEnabled();
    }

    /**
     * 设置是否启用自定义地图比例尺。
     *
     * @param value 设置为 true 时则启用自定义比例尺，即地图按照外部给定的地图比例尺来显示；设置为 false 时则不启用
     *              自定义比例尺。
     */
    @Deprecated
    public static void setCustomMapRatioEnabled(boolean value) {
        EnvironmentNative.jni_SetCustomMapRatioEnabled(value);
    }

    /**
     * <p>
     * 设置是否启用自定义 DPI。
     * </p>
     * <p>
     * DPI(Dots Per Inch)，是指每英寸长度内的像素值，
     * 是表征图像精细程度的一个参数。
     * </p>
     *
     * @param value 设置为 true 时则启用自定义 DPI；设置为 false 时则不启用自定义 DPI。
     */
    public static void setCustomDPIEnabled(boolean value) {
        EnvironmentNative.jni_SetCustomDPIEnabled(value);
    }

    /**
     * 获取是否已启用自定义 DPI。
     */
    public static boolean isCustomDPIEnabled() {
        return EnvironmentNative.jni_GetCustomDPIEnabled();
    }

    /**
     * 获取当前操作系统的DPI。
     */
    public static double getSystemDPI() {
        return EnvironmentNative.jni_GetSystemDPI();
    }

    /**
     * 设置当前操作系统的DPI。
     *
     * @param value 系统 DPI 值。
     */
    public static void setSystemDPI(double value) {
        EnvironmentNative.jni_SetSystemDPI(value);
    }

    /**
     * 返回当前系统是否支持ClearType，始终返回 false。
     *
     * @deprecated
     */
    @Deprecated
    public static boolean isClearTypeSupported() {
        return  false;
    }

    /**
     * 设置当前系统是否支持ClearType，不做任何处理。
     *
     * @param value 是否支持ClearType。
     * @deprecated
     */
    @Deprecated
    public static void setClearTypeSupported(boolean value) {
    }

    /**
     * 自定义地图显示比例，针对水平方向。该比例尺决定的是图上距离与实地距离之比, 如 1:100 万。而不是屏幕距离与实地距离之比。
     */
    @Deprecated
    public static double getCustomMapRatioX() {
        return EnvironmentNative.jni_GetCustomMapRatioX();
    }

    /**
     * <p>
     * 设置自定义地图显示比例，针对水平方向。
     * </p>
     * <p>
     * 该比例尺决定的是图上距离与实地距离之比, 如 1:100 万。而不是屏幕距离与实地距离之比。
     * </p>
     *
     * @param value 水平方向的地图显示比例。
     */
    @Deprecated
    public static void setCustomMapRatioX(double value) {
        EnvironmentNative.jni_SetCustomMapRatioX(value);
    }

    /**
     * 获取自定义地图显示比例，针对垂直方向。 该比例尺决定的是图上距离与实地距离之比, 如 1:100 万。而不是屏幕距离与实地距离之比。
     */
    @Deprecated
    public static double getCustomMapRatioY() {
        return EnvironmentNative.jni_GetCustomMapRatioY();
    }

    /**
     * 设置自定义地图显示比例，针对垂直方向。该比例尺决定的是图上距离与实地距离之比, 如 1:100 万。而不是屏幕距离与实地距离之比。
     *
     * @param value 垂直方向的地图显示比例。
     */
    @Deprecated
    public static void setCustomMapRatioY(double value) {
        EnvironmentNative.jni_SetCustomMapRatioY(value);
    }

    /**
     * 获取 DPI(Dots Per Inch)在屏幕水平方向的自定义设置值。
     * <p>
     * DPI(Dots Per Inch)，是指每英寸长度内的像素值， 是表征图像精细程度的一个参数。
     */
    public static double getCustomDPIX() {
        return EnvironmentNative.jni_GetCustomDPIX();
    }

    /**
     * 设置 DPI(Dots Per Inch) 在屏幕水平方向的自定义设置值。
     * <p>
     * DPI(Dots Per Inch)，是指每英寸长度内的像素值， 是表征图像精细程度的一个参数。
     *
     * @param value 水平方向的 DPI 值。
     */
    public static void setCustomDPIX(double value) {
        EnvironmentNative.jni_SetCustomDPIX(value);
    }

    /**
     * 获取 DPI(Dots Per Inch)在屏幕垂直方向上的自定义设置值。
     * <p>
     * DPI(Dots Per Inch)，是指每英寸长度内的像素值， 是表征图像精细程度的一个参数。
     */
    public static double getCustomDPIY() {
        return EnvironmentNative.jni_GetCustomDPIY();
    }

    /**
     * 设置 DPI(Dots Per Inch)在屏幕垂直方向上的自定义设置值。
     * <p>
     * DPI(Dots Per Inch)，是指每英寸长度内的像素值， 是表征图像精细程度的一个参数。
     *
     * @param value 垂直方向的 DPI 值。
     */
    public static void setCustomDPIY(double value) {
        EnvironmentNative.jni_SetCustomDPIY(value);
    }

    /**
     * 返回是否为 UNICODE 字符串的版本。
     */
    public static boolean isUnicodeVersion() {
        return EnvironmentNative.jni_IsUnicodeVersion();
    }

    /**
     * 获取当前已加载的引擎的应用信息对象的数组。
     *
     * @return 当前已加载的引擎的应用信息对象的数组。
     */
    public static EngineInfo[] getCurrentLoadedEngineInfos() {
        // Builds one EngineInfo for each loaded engine code that parses: the count is read first,
        // then native code fills an array of exactly that size. Unlike getCurrentLoadedEngine this
        // method does not call LoadWrapJ, so it relies on the libraries already being loaded.
        EngineInfo[] engineInfoArray = null;
        int loadedEnginesCount = EnvironmentNative
                .jni_GetCurrentLoadedEngineCount();

        ArrayList<EngineInfo> engineInfos = new ArrayList<>();
        // The array must be sized from the count just read, because the native call fills it in
        // place.
        int[] loadedEngines = new int[loadedEnginesCount];
        EnvironmentNative.jni_GetCurrentLoadedEngine(loadedEngines);

        for (int i = 0; i < loadedEnginesCount; i++) {
            // Codes 1001 and 226 are left out of the result before any parsing is tried.
            if (loadedEngines[i] == 1001
                    || loadedEngines[i] == 226) {
                continue;
            }

            // A RuntimeException from parsing or from the per-engine native queries drops only
            // this engine; the loop goes on with the next index.
            try {
                int value = loadedEngines[i];
                EngineType engineType = (EngineType) Enum.parseUGCValue(EngineType.class,
                        value);

                // The per-engine native queries take the loop index i, the position in
                // loadedEngines, not the engine code itself.
                String extensions = EnvironmentNative
                        .jni_GetSupportExtenstions(i);
                // Extensions arrive as one ';'-separated string, so "a;b" becomes two format
                // entries.
                String[] formats = Toolkit.splitString(extensions, ";");

                String name = EnvironmentNative.jni_GetEngineName(i);

                int familyType = EnvironmentNative.jni_GetEngienFamilyType(i);
                EngineFamilyType engineFamilyType = (EngineFamilyType) Enum.parseUGCValue(
                        EngineFamilyType.class, familyType);

                EngineInfo engineInfo = new EngineInfo(engineType, formats,
                        name, engineFamilyType);
                engineInfos.add(engineInfo);
            } catch (RuntimeException ex) {
                // 忽略无法解析的引擎
            }
        }
        // An empty list gives a zero-length array, never null.
        engineInfoArray = engineInfos
                .toArray(new EngineInfo[engineInfos.size()]);

        return engineInfoArray;
    }

    /**
     * 返回当前已加载的引擎。
     *
     * @return 当前已加载的引擎类型数组。
     */
    public static EngineType[] getCurrentLoadedEngine() {
        EngineType[] engineTypeArray = null;

        // Makes sure the libraries are loaded before querying; loading is retried only while
        // wrapjLoaded is false, but service providers are initialised on every call.
        LoadWrapJ();
        int loadedEnginesCount = EnvironmentNative
                .jni_GetCurrentLoadedEngineCount();
        ArrayList<EngineType> engineTypes = new ArrayList<>();

        int[] loadedEngines = new int[loadedEnginesCount];
        EnvironmentNative.jni_GetCurrentLoadedEngine(loadedEngines);

        for (int i = 0; i < loadedEnginesCount; i++) {

            // Same exclusions as in getCurrentLoadedEngineInfos.
            if (loadedEngines[i] == 1001
                    || loadedEngines[i] == 226) {
                continue;
            }

            // Code 221 adds HIGHGODB directly; the parse below still runs for this code, so if 221
            // also parses, the list gets a second entry from it.
            if (loadedEngines[i] == 221) {
                engineTypes.add(EngineType.HIGHGODB);
            }
            // Codes that fail to parse are dropped without any message.
            try {
                EngineType engineType = (EngineType) Enum.parseUGCValue(EngineType.class,
                        loadedEngines[i]);

                engineTypes.add(engineType);
            } catch (RuntimeException ex) {
                // 忽略无法解析的引擎类型。
            }

        }

        // Copied element by element into an array of exact size, which is empty when nothing
        // parsed.
        engineTypeArray = new EngineType[engineTypes.size()];
        for (int i = 0; i < engineTypeArray.length; i++) {
            engineTypeArray[i] = engineTypes.get(i);
        }
        return engineTypeArray;
    }

    /**
     * 加载引擎。
     *
     * @param engineType 指定加载的引擎类型。
     */
    public static boolean LoadEngine(EngineType engineType) {
        // Passes the engine's UGC code to native code and returns its success flag; a null
        // engineType throws NullPointerException at getUGCValue.
        return EnvironmentNative.jni_LoadEngine(engineType.getUGCValue());
    }

    /**
     * 获取当前系统的语言代码页。
     */
    public static Charset getCurrentCharset() {
        // The native int is mapped with Enum.parse, the counterpart of charset.value() in
        // setCurrentCharset, rather than with parseUGCValue as the engine methods use.
        int value = EnvironmentNative.jni_GetCurrentCharset();
        return (Charset) Enum.parse(Charset.class, value);
    }

    /**
     * 设置当前系统的语言代码页。
     *
     * @param charset 将当前系统的语言代码页设为指定的值。
     */
    public static void setCurrentCharset(Charset charset) {
        // Null is rejected with a localized message before anything reaches native code.
        if (charset == null) {
            String msg = InternalResource.loadString("charset", //$NON-NLS-1$
                    "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(msg);
        }
        EnvironmentNative.jni_SetCurrentCharset(charset.value());
    }

    /**
     * 加载 WrapJ 动态链接库。
     */
    public static void LoadWrapJ() {
         // Runs on every call, even after loading has succeeded: init is invoked on each
         // IWrapjEnvironment provider that ServiceLoader finds, before the loaded check.
         ServiceLoader.load(IWrapjEnvironment.class).forEach(IWrapjEnvironment::init);
        // Libraries load and native init runs until one attempt succeeds; a failed attempt leaves
        // the flag false, so a later call tries again.
        if (!wrapjLoaded) {

            //初始化可能用到的 native。
            try{
                // Creating a Canvas loads the AWT native side ahead of the engine libraries; any
                // Throwable is printed and loading continues.
                Canvas dummy = new Canvas();
            }catch (Throwable ex){
                System.out.println("an exception caught at new Canvas(), program will continue running.");
                ex.printStackTrace();
            }

            // Only OS names starting with "linux" take the full-path branch; any other OS goes
            // straight to loading by name.
            String os = System.getProperty("os.name").toLowerCase();
            try {

                boolean hasPathLoad = false;
                if (os.startsWith("linux")) {

                    // With a binPath, a trailing '/' is added if missing, so "/opt/bin" becomes
                    // "/opt/bin/", and each library then loads by full file name in fixed order
                    // with SuBase first.
                    String path = binPath;
                    if (!path.isEmpty()) {
                        if (!path.endsWith("/")) {
                            path += "/";
                        }
                        hasPathLoad = true;

                        // Each failure here is swallowed (printed unless suppressed), so the later
                        // libraries still attempt to load.
                        loadLibraryFileQuietly(path + "libSuBase.so");
                        loadLibraryFileQuietly(path + "libWrapjCore.so");
                        loadLibraryFileQuietly(path + "libWrapjAnalyst.so");
                        loadLibraryFileQuietly(path + "libWrapjChart.so");
                        loadLibraryFileQuietly(path + "libWrapjNav.so");
                        loadLibraryFileQuietly(path + "libWrapjMapping.so");
                        loadLibraryFileQuietly(path + "libWrapjPlot.so");
                        loadLibraryFileQuietly(path + "libWrapjAnimation.so");
                        loadLibraryFileQuietly(path + "libWrapjRealspace.so");

                        try {
                            // libWrapjRS.so is loaded outside the quiet helper, so its failure is
                            // never printed, even when suppression is off.
                            System.load(path + "libWrapjRS.so");
                        } catch (Throwable ex) {
                        }
                    } else {
                        // Linux without a binPath loads SuBase by name, then falls through to the
                        // by-name list below.
                        loadLibraryQuietly("SuBase");
                    }

                }

                // Reached on non-Linux systems and on Linux without a binPath; System.loadLibrary
                // maps each name to the platform file name and searches java.library.path.
                if (!hasPathLoad) {
                    //未按路径加载时，按库名从系统库路径加载。
                    loadLibraryQuietly("WrapjCore");
                    loadLibraryQuietly("WrapjAnalyst");
                    loadLibraryQuietly("WrapjChart");
                    loadLibraryQuietly("WrapjNav");
                    loadLibraryQuietly("WrapjMapping");
                    loadLibraryQuietly("WrapjPlot");
                    loadLibraryQuietly("WrapjAnimation");
                    loadLibraryQuietly("WrapjRealspace");

                    try {
                        System.loadLibrary("WrapjRS");
                    } catch (Throwable ex) {
                    }
                }

                // Native init runs only after the load attempts; if a needed library failed
                // quietly, these calls throw UnsatisfiedLinkError, which is caught below and
                // leaves wrapjLoaded false.
                EnvironmentNative.jni_InitEnvironment();
                WorkspaceNative.jni_InitPlugins();
                // Set last, so a true flag means both init calls returned.
                wrapjLoaded = true;


            } catch (UnsatisfiedLinkError ex) {
                // Load and init failures are printed, not rethrown; Errors other than
                // UnsatisfiedLinkError are not caught here.
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 按库名加载某个 native library，失败时忽略异常。
     */
    private static void loadLibraryQuietly(String libraryName) {
        // Catches Throwable, so any failure, including UnsatisfiedLinkError, leaves the caller
        // free to continue with the remaining loads.
        try {
            System.loadLibrary(libraryName);
        } catch (Throwable ex) {
            if(!suppressLoadErrors) {
                System.out.println("an exception caught at Environment.loadLibrary(), program will continue running.");
                ex.printStackTrace();
            }
        }
    }

    /**
     * 使用全路径加载某个 native library 文件，失败时忽略异常。
     */
    private static void loadLibraryFileQuietly(String libraryFile) {
        // Same contract as loadLibraryQuietly, but takes an absolute file path through
        // System.load.
        try {
            System.load(libraryFile);
        } catch (Throwable ex) {
            if(!suppressLoadErrors) {
                System.out.println("an exception caught at Environment.load(), program will continue running.");
                ex.printStackTrace();
            }
        }
    }

    protected static void InternalLoadWrapJ() {
        // Non-public entry point that only delegates to LoadWrapJ, with the same retry and
        // provider-init behaviour.
        LoadWrapJ();
    }

    /**
     * 获取并行运算的线程数。
     *
     * @return 并行运算的线程数。
     */
    public static int getOMPNumThreads() {
        return EnvironmentNative.jni_GetOMPNumThreads();
    }

    /**
     * 设置并行运算的线程数，取值范围为 1 到 256。
     *
     * @param value 并行线程数。
     */
    public static void setOMPNumThreads(int value) {

        // Accepted range is 1 to 256 inclusive: 0 or -3 fail the first check and 257 fails the
        // second, and both throw IllegalArgumentException before native code is called.
        if (value <= 0) {
            String msg = InternalResource
                    .loadString(
                            "OMPNumThreads", "OMPNumThreads_CannotLessOrEqualsZero", "data_resources"); //$NON-NLS-1$
            throw new IllegalArgumentException(msg);
        }

        if (value > 256) {
            String msg = InternalResource
                    .loadString(
                            "OMPNumThreads", "OMPNumThreads_OutOfRange", "data_resources"); //$NON-NLS-1$
            throw new IllegalArgumentException(msg);
        }
        // The one-argument form always asks native code to save the count to its configuration.
        EnvironmentNative.jni_SetOMPNumThreads(value, true);
    }

    /**
     * Same range checks as the one-argument overload, but the caller chooses whether native code
     * persists the value.
     */
    public static void setOMPNumThreads(int value, boolean isSaveToXml) {

        if (value <= 0) {
            String msg = InternalResource
                    .loadString(
                            "OMPNumThreads", "OMPNumThreads_CannotLessOrEqualsZero", "data_resources"); //$NON-NLS-1$
            throw new IllegalArgumentException(msg);
        }

        if (value > 256) {
            String msg = InternalResource
                    .loadString(
                            "OMPNumThreads", "OMPNumThreads_OutOfRange", "data_resources"); //$NON-NLS-1$
            throw new IllegalArgumentException(msg);
        }
        EnvironmentNative.jni_SetOMPNumThreads(value, isSaveToXml);
    }

    /**
     * @return 获取场景抗锯齿级别
     */
     public static int getSceneAntialiasValue() {
         return EnvironmentNative.jni_GetSceneAntialiasValue();
     }

    /**
     * 设置场景抗锯齿级别。
     *
     * @param value 抗锯齿级别。
     */
    public static void setSceneAntialiasValue(int value) {
        EnvironmentNative.jni_SetSceneAntialiasValue(value);
    }

    /**
     * 设置是否在场景中进行抗锯齿处理。
     *
     * @param value 是否进行抗锯齿处理。
     */
    public static void setSceneAntialias(boolean value) {
        EnvironmentNative.jni_SetSceneAntialias(value);
    }

    /**
     * 返回场景窗口抗锯齿状态是否开启。
     */
    public static boolean isSceneAntialias() {
        return EnvironmentNative.jni_IsSceneAntialias();
    }

    /**
     * 获取分析模块各个分析前允许使用的最大内存数，此方法不对算法中间数据占用的内存进行统计，所以真实占用的内存会比返回结果大一些。
     *
     * @return 允许的最大的内存大小，以字节为单位。
     */
    public static long getAnalystMemorySize() {
        return EnvironmentNative.jni_GetAnalystMemorySize();
    }

    /**
     * 设置分析模块各个分析前允许使用的最大内存数，此方法不对算法中间数据占用的内存进行统计，所以真实占用的内存会比设置值大一些。
     * 设置失败时抛出 ObjectsRuntimeException。
     *
     * @param value 所允许使用的最大内存。
     */
    public static void setAnalystMemorySize(long value) {
        // Native code reports success as a boolean; false becomes an ObjectsRuntimeException, and
        // a normal return means the value was accepted.
        if (!EnvironmentNative.jni_SetAnalystMemorySize(value)) {
            String msg = InternalResource
                    .loadString(
                            "AnalystMemorySize", "SettingAnalystMemorySizeFailed", "data_resources"); //$NON-NLS-1$
            throw new ObjectsRuntimeException(msg);
        }
    }

    /**
     * 设置是否启用地图 Inflated 处理。
     *
     * @param value 设置为 true 时启用，设置为 false 时不启用。
     */
    public static void setMapInflated(boolean value) {
        EnvironmentNative.jni_SetMapInflated(value);
    }

    /**
     * 获取是否启用地图 Inflated 处理。
     */
    public static boolean isMapInflated() {
        return EnvironmentNative.jni_IsMapInflated();
    }

    /**
     * 获取引擎基本路径。
     */
    public static String getUGOBasePath() {
        return EnvironmentNative.jni_GetBasePath();
    }

    /**
     * 获取引擎在硬编解码时是否支持GPU加速。
     */
    public static boolean isCUDAComputingEnabled() {
        return EnvironmentNative.jni_IsCUDAComputingEnabled();
    }

    /**
     * 设置引擎在硬编解码时是否支持GPU加速。
     *
     * @param value 设置为 true 时表示打开 GPU 加速，设置为 false 时表示关闭 GPU 加速。
     */
    public static void setCUDAComputingEnabled(boolean value) {
        EnvironmentNative.jni_SetCUDAComputingEnabled(value);
    }

    /**
     * 检测当前机器是否支持CUDA计算。
     */
    public static CUDACapability checkCUDACapability() {
        // The native int result is mapped to the enum with parseUGCValue.
        return (CUDACapability) Enum.parseUGCValue(CUDACapability.class,EnvironmentNative.jni_CheckCUDACapability());
    }

    /**
     * 获取当前是否启用OpenCL计算模式。
     */
    public static boolean isOpenCLComputingEnabled() {
        return EnvironmentNative.jni_IsOpenCLComputingEnabled();
    }

    /**
     * 设置是否启用OpenCL计算模式。
     *
     * @param value 设置为 true 时表示启用OpenCL计算模式。设置为 false 时表示关闭。
     */
    public static void setOpenCLComputingEnabled(boolean value) {
        EnvironmentNative.jni_SetOpenCLComputingEnabled(value);
    }

    /**
     * 返回当前计算机是否满足OpenCL计算环境要求。
     */
    public static OpenCLCapability checkOpenCLCapability() {
        return (OpenCLCapability) Enum.parseUGCValue(OpenCLCapability.class,EnvironmentNative.jni_CheckOpenCLCapability());
    }

    /**
     * 设置瓦片图层的缓冲区大小。
     *
     * @param size 缓冲区大小。
     */
    public static void SetTileLayerBufferSize(int size) {
        EnvironmentNative.jni_SetTileLayerBufferSize(size);
    }

    /**
     * 返回瓦片图层的缓冲区大小，即 SetTileLayerBufferSize 方法设置的值。
     */
    public static int GetTileLayerBufferSize() {
        return EnvironmentNative.jni_GetTileLayerBufferSize();
    }

    /**
     * 设置加载瓦片图层同时下载的线程数。
     *
     * @param size 设置加载瓦片影像时同时开启的线程数。
     */
    public static void SetTileLayerDownLoadThreadCount(int size) {
        EnvironmentNative.jni_SetTileLayerDownLoadThreadCount(size);
    }

    /**
     * 返回加载瓦片图层同时下载的线程数。
     */
    public static int GetTileLayerDownLoadThreadCount() {
        return EnvironmentNative.jni_GetTileLayerDownLoadThreadCount();
    }

    /**
     * 设置最多同时读取的文件数。
     *
     * @param max 设置最多同时读取的文件数。
     */
    public static void setMaxStdIO(int max) {
        EnvironmentNative.jni_SetMaxStdIO(max);
    }

    /**
     * 获取最多同时读取的文件数，详见 setMaxStdIO。
     */
    public static int getMaxStdIO() {
        return EnvironmentNative.jni_GetMaxStdIO();
    }

    /**
     * 设置当前程序的文化环境（语言或地区）对应的 Culture Name。
     * 形如 "语言-地区" 时同时设置 Java 的默认 Locale。
     *
     * @param value Culture Name，不能为 null 或空。
     */
    public static void setCurrentCulture(String value) {
        // Null, empty or whitespace-only names such as "  " are rejected; a name with content is
        // passed on untrimmed.
        if (value == null || value.trim().length() == 0) {
            String msg = InternalResource
                    .loadString(
                            "value", "Global_StringIsNullOrEmpty", "data_resources"); //$NON-NLS-1$
            throw new IllegalArgumentException(msg);
        }
        // The native culture is set first; the Java Locale changes afterwards, and only for names
        // with exactly one dash.
        EnvironmentNative.jni_SetCurrentCulture(value);
        // Splitting on "-" turns "zh-CN" into two parts and sets Locale zh_CN, while "zh" or
        // "zh-Hans-CN" leaves the Java default Locale as it was.
        String[] strValue = value.split("-");
        if (strValue.length == 2) {
            java.util.Locale.setDefault(new java.util.Locale(strValue[0], strValue[1]));
        }
    }

    /**
     * 获取当前程序的文化环境（语言或地区）对应的 Culture Name。
     *
     * @return 当前的 Culture Name。
     */
    public static String getCurrentCulture() {
        return EnvironmentNative.jni_GetCurrentCulture();
    }

    /**
     * 获取硬件加速是否开启，适用于渲染过程。
     *
     * @return 硬件加速是否开启。
     */
    public static boolean isHardwareAccelerationEnable() {
        return EnvironmentNative.jni_IsHardwareAccelerationEnable();
    }

    /**
     * 设置是否开启硬件加速，适用于渲染过程。
     *
     * @param hardwareAccEnable 是否开启硬件加速。
     */
    public static void setHardwareAccelerationEnable(boolean hardwareAccEnable) {
        EnvironmentNative
                .jni_SetHardwareAccelerationEnable(hardwareAccEnable);
    }

    /**
     * 获取是否每个进程一个日志文件。
     *
     * @return 是否每个进程一个日志文件。
     */
    public static boolean isOneLogFilePerProcess() {
        return EnvironmentNative.jni_IsOneLogFilePerProcess();
    }

    /**
     * 设置是否每个进程一个日志文件。
     *
     * @param value 是否每个进程一个日志文件。
     */
    public static void setOneLogFilePerProcess(boolean value) {
        EnvironmentNative.jni_SetOneLogFilePerProcess(value);
    }

    /**
     * 获取配置中指定 name 对应的 value。
     *
     * @param name 指定配置项的键。
     * @return name 对应的 value 值。
     */
    public static String getElementValue(String name) {
        // The key goes to the native configuration unchanged; no null or empty check is made here.
        return EnvironmentNative.jni_GetElementValue(name);
    }

    /**
     * 设置配置中指定 name 对应的 value 值。
     *
     * @param name  指定配置项的键。
     * @param value 指定 name 对应的 value 值。
     */
    public static void setElementValue(String name, String value) {
        // Neither argument is checked here before the native call.
        EnvironmentNative.jni_SetElementValue(name, value);
    }
}

package com.torrerio.data;

import java.awt.Canvas;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ServiceLoader;

/**
 * 提供 <i> SuperMap GIS </i> 的环境信息的类。 环境信息可能与当前Java虚拟机是兼容的。
 * <p>
 * </p>
 */
public class Environment {
	private static final String dontPrintLoadLibraryErrorProperty = "dontPrintLoadLibraryError";

	/**
	 * 1.0E-10 度，最大近似0。在 <i> SuperMap Objects </i>
	 * 中，两个点的经纬度小于该值就被认为相等。
	 */
	public static final double DEFAULT_MAX_EQUAL_ZERO_PRECISION = 0.0000000001;
	/**
	 * -1.0E-10 度，最小近似0。在 <i> SuperMap Objects </i>
	 * 中，两个点的经纬度小于该值就被认为相等。
	 */
	public static final double DEFAULT_MIN_EQUAL_ZERO_PRECISION = -0.0000000001;
	/**
	 * These Java-side fields are not passed to native code. The setters accept any value without a
	 * range check.
	 */
	private static double maxEqualZeroPrecision = DEFAULT_MAX_EQUAL_ZERO_PRECISION;
	private static double minEqualZeroPrecision = DEFAULT_MIN_EQUAL_ZERO_PRECISION;

	private static boolean wrapjLoaded = false;
	// 本地库所在路径
	private static String binPath = "";
	private static boolean suppressLoadErrors = false;

	static {
		// The load-error flag is read first so every library load attempt below already knows
		// whether to print its failure.
		readLoadErrorSetting();
		// dll/so 的加载路径

		binPath = LibraryBinPath.getBinPath();

		LoadWrapJ();

		// Culture is pushed to native code only once the native libraries are in; before that any
		// jni_ call would fail to link.
		if (wrapjLoaded) {
			String currentCulture = getCurrentCulture();
			// An empty culture or "system" (any case) falls back to the JVM default locale,
			// formatted as language-country, for example "zh-CN".
			if (currentCulture.isEmpty() || currentCulture.equalsIgnoreCase("system")) {
				// This calls the native setter directly rather than setCurrentCulture, so
				// Locale.setDefault is not touched again.
				EnvironmentNative.jni_SetCurrentCulture(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
			} else {
				setCurrentCulture(currentCulture);
			}
		}
		// This runs even if the native libraries failed to load, in which case getUGOBasePath
		// throws UnsatisfiedLinkError and class initialisation fails.
		com.torrerio.License.setUGOBasePath(getUGOBasePath());
	}

	/**
	 * Reads dontPrintLoadLibraryError, first as a system property and then, if that is absent or
	 * blank, from the environment variable of the same name. Only the exact text "true", in any
	 * case, silences library load errors.
	 */
	private static void readLoadErrorSetting() {
		String property = null;
		if(System.getProperties().containsKey(dontPrintLoadLibraryErrorProperty)) {
			property = System.getProperty(dontPrintLoadLibraryErrorProperty);
		}
		// A property that is present but blank does not count as set, so the environment variable
		// can still decide.
		if(property == null || property.trim().equals("")) {
			property = System.getenv(dontPrintLoadLibraryErrorProperty);
		}
		if(property != null && "true".equalsIgnoreCase(property)) {
			System.out.println("Environment: do not print UnsatisfiedLinkError .");
			suppressLoadErrors = true;
 		}
	}

	/**
	 * 创建Environment类型的新实例
	 */
	protected Environment() {
	}

	/**
	 * 获取最大近似0的经纬度精度。默认是1.0E-10度。在 <i> SuperMap Objects </i>
	 * 中，两个点的经纬度小于该值就被认为相等。
	 *
	 * @return 最大近似0的经纬度精度。默认是1.0E-10度。在 <i> SuperMap Objects </i>
	 *         中，两个点的经纬度小于该值就被认为相等。
	 */
	public static double getMaxEqualZeroPrecision() {
		return maxEqualZeroPrecision;
	}

	/**
	 * 设置最大近似0的经纬度精度。默认是1.0E-10度。在 <i> SuperMap Objects </i>
	 * 中，两个点的经纬度小于该值就被认为相等。
	 *
	 * @param value
	 *            double 型的值
	 */
	public static void setMaxEqualZeroPrecision(double value) {
		maxEqualZeroPrecision = value;
	}

	/**
	 * 获取最小近似0的经纬度精度。默认是-1.0E-10度。在 <i> SuperMap Objects </i>
	 * 中，两个点的经纬度小于该值就被认为相等。
	 *
	 * @return 最小近似0的经纬度精度。默认是-1.0E-10度。在 <i> SuperMap Objects </i>
	 *         中，两个点的经纬度小于该值就被认为相等。
	 */
	public static double getMinEqualZeroPrecision() {
		return minEqualZeroPrecision;
	}

	/**
	 * 设置最小近似0的经纬度精度。默认是-1.0E-10度。在 <i> SuperMap Objects </i>
	 * 中，两个点的经纬度小于该值就被认为相等。
	 *
	 * @param value
	 *            最小近似0的经纬度精度。默认是-1.0E-10度。在 <i> SuperMap
	 *            Objects </i> 中，两个点的经纬度小于该值就被认为相等。
	 */
	public static void setMinEqualZeroPrecision(double value) {
		minEqualZeroPrecision = value;
	}

	/**
	 * 获取文件缓存路径。供某些引擎在读取数据源或数据集时存放的缓存路径，如Interlnet等。
	 *
	 * @return 文件缓存路径。
	 */
	public static String getFileCacheFolder() {
		return EnvironmentNative.jni_GetFileCacheFolder();
	}

	/**
	 * 设置文件缓存路径。供某些引擎在读取数据源或数据集时存放的缓存路径，如Interlnet等。
	 *
	 * @param value
	 *            文件缓存路径。
	 */
	public static void setFileCacheFolder(String value) {
		// Null becomes an empty string, so the native side clears the cache folder instead of
		// receiving null.
		if (value == null) {
			value = ""; // 设置为空，内核也会清空缓存路径
		}
		EnvironmentNative.jni_SetFileCacheFolder(value);
	}

	/**
	 * 获取是否自定义显示地图屏幕分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 该功能仅用于在外面已经调用{@link com.torrerio.data.Environment#setCustomDPIEnabled(boolean)}开启放大的情况下使用。
	 * <p>
	 * 当调用Map的{@link com.torrerio.data.Map#setDPI(double)}
	 * 设置地图输出分辨率为72。若用户选择的显示屏幕分辨率在某种比例尺级别下为960,
	 * 960。由于地图输出分辨率与用户选择的显示屏幕分辨率相差很大。
	 * 所以在显示时要将地图输出分辨率调整为该比例尺下的显示屏幕分辨率（960×960）后再缩小输出到显示屏幕分辨率（96×96）上。
	 * 比例尺越高，缩小的程度越大。如2比2， 5比5，很多时候还可能为10比10,甚至于15比15，20比20等。
	 * </p>
	 * <p>
	 * 系统默认不自定义分辨率即显示本地地图屏幕分辨率，除了例外特殊情况，默认不去改变他的值。
	 * </p>
	 *
	 * @return 如果定义显示屏幕分辨率，则为True，否则为False，表示用本地屏幕分辨率进行显示。
	 */
	@Deprecated
	public static boolean isCustomMapRatioEnabled() {
		return EnvironmentNative.jni_GetCustomMapRatioEnabled();
	}

	/**
	 * <p>
	 * 设置是否自定义地图显示屏幕分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 当调用Map的{@link com.torrerio.data.Map#setDPI(double)}
	 * 设置地图输出分辨率为72。若用户选择的显示屏幕分辨率在某种比例尺级别下为960,
	 * 960。由于地图输出分辨率与用户选择的显示屏幕分辨率相差很大。
	 * 所以在显示时要将地图输出分辨率调整为该比例尺下的显示屏幕分辨率（960×960）后再缩小输出到显示屏幕分辨率（96×96）上。
	 * 比例尺越高，缩小的程度越大。如2比2，5比5，很多时候还可能为10比10,甚至于15比15，20比20等。
	 * </p>
	 * <p>
	 * 系统默认不自定义分辨率即显示本地地图屏幕分辨率，除了例外特殊情况，默认不去改变他的值。地图屏幕分辨率即地图输出分辨率应该与实际的物理设备分辨率相同。比如显示系统的DPI为72的设备，就应将地图输出分辨率定义为72。
	 * setCustomMapRatioEnabled的true和false之间的切换过程跟ZoomAtFixedPoint方法很有关系。
	 * setCustomMapRatioEnabled设为true的情况下显示的地图跟ZoomAtFixedPoint(XX,
	 * YY)放大后的图是等效的。
	 * setCustomMapRatioEnabled设为false的情况下显示的地图跟ZoomAtFixedPoint(XX,
	 * YY)缩小后的图是等效的。
	 * </p>
	 * <p>
	 * 地图感光物体的环境设置暂时只取其一。即就是为不同比例尺级别设置不同的地图输出分辨率，也不能区别到图层本身，只能够设置为针对整个地图的输出分辨率。因为目前多数情况下他的设置不需要那么复杂，而且为不同比例尺级别设置地图的分辨率对数据的精度本身也没有多大的影响。所以不需要录入那么多的分辨率。需要指出的是MapRatioX和MapRatioY通常应该设为同样的值，否则就会产生相应的几何变形现象。
	 * </p>
	 *
	 * @param value 如果需要自定义系统分辨率则为True，否则为False。
	 */
	@Deprecated
	public static void setCustomMapRatioEnabled(boolean value) {
		EnvironmentNative.jni_SetCustomMapRatioEnabled(value);
	}

	/**
	 * 设置是否自定义显示地图屏幕分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 当调用Map的{@link com.torrerio.data.Map#setDPI(double)}
	 * 设置地图输出分辨率为72。若用户选择的显示屏幕分辨率在某种比例尺级别下为960,
	 * 960。由于地图输出分辨率与用户选择的显示屏幕分辨率相差很大。
	 * 所以在显示时要将地图输出分辨率调整为该比例尺下的显示屏幕分辨率（960×960）后再缩小输出到显示屏幕分辨率（96×96）上。
	 * 比例尺越高，缩小的程度越大。如2比2，5比5，很多时候还可能为10比10,甚至于15比15，20比20等。
	 * </p>
	 * <p>
	 * 系统默认不自定义分辨率即显示本地地图屏幕分辨率，除了例外特殊情况，默认不去改变他的值。地图屏幕分辨率即地图输出分辨率应该与实际的物理设备分辨率相同。比如显示系统的DPI为72的设备，就应将地图输出分辨率定义为72。
	 * setCustomDPIEnabled的true和false之间的切换过程跟ZoomAtFixedPoint方法很有关系。
	 * setCustomDPIEnabled设为true的情况下显示的地图跟ZoomAtFixedPoint(XX,
	 * YY)放大后的图是等效的。
	 * setCustomDPIEnabled设为false的情况下显示的地图跟ZoomAtFixedPoint(XX,
	 * YY)缩小后的图是等效的。
	 * </p>
	 * <p>
	 * 地图自定义分辨率的环境设置暂时只取其一。即就是为不同比例尺级别设置不同的地图输出分辨率，也不能区别到图层本身，只能够设置为针对整个地图的输出分辨率。因为目前多数情况下他的设置不需要那么复杂，而且为不同比例尺级别设置地图的分辨率对数据的精度本身也没有多大的影响。
	 * </p>
	 *
	 * @param value 如果需要自定义系统分辨率则为True，否则为False。
	 */
	public static void setCustomDPIEnabled(boolean value) {
		EnvironmentNative.jni_SetCustomDPIEnabled(value);
	}

	/**
	 * 获取是否自定义显示地图屏幕分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 该功能仅用于在外面已经调用{@link com.torrerio.data.Environment#setCustomDPIEnabled(boolean)}开启自定义分辨率的情况下使用。
	 * <p>
	 * 当调用Map的{@link com.torrerio.data.Map#setDPI(double)}
	 * 设置地图输出分辨率为72。若用户选择的显示屏幕分辨率在某种比例尺级别下为960,
	 * 960。由于地图输出分辨率与用户选择的显示屏幕分辨率相差很大。
	 * 所以在显示时要将地图输出分辨率调整为该比例尺下的显示屏幕分辨率（960×960）后再缩小输出到显示屏幕分辨率（96×96）上。
	 * 比例尺越高，缩小的程度越大。如2比2， 5比5，很多时候还可能为10比10,甚至于15比15，20比20等。
	 * </p>
	 * <p>
	 * 系统默认不自定义分辨率即显示本地地图屏幕分辨率，除了例外特殊情况，默认不去改变他的值。
	 * </p>
	 *
	 * @return 如果定义显示屏幕分辨率，则为True，否则为False，表示用本地屏幕分辨率进行显示。
	 */
	public static boolean isCustomDPIEnabled() {
		return EnvironmentNative.jni_GetCustomDPIEnabled();
	}

	/**
	 * 获取当前设备屏幕分辨率对应的Dpi。
	 *
	 * @return double 型的值。
	 */
	public static double getSystemDPI() {
		return EnvironmentNative.jni_GetSystemDPI();
	}

	/**
	 * 设置当前设备屏幕分辨率对应的Dpi。
	 *
	 * @param value
	 *            double 型的值。
	 */
	public static void setSystemDPI(double value) {
		EnvironmentNative.jni_SetSystemDPI(value);
	}

	/**
	 * 获取ClearType方式是否打开。
	 *
	 * @return 始终返回False。
	 */
	@Deprecated
	public static boolean isClearTypeSupported() {
		// This always returns false, and the matching setter does nothing.
		return false;
	}

	/**
	 * 设置是否打开ClearType方式。该设置不产生任何作用。
	 *
	 * @param value
	 *            如果需要打开ClearType方式则为True，否则为False。
	 */
	@Deprecated
	public static void setClearTypeSupported(boolean value) {
	}

	/**
	 * 获取地图屏幕分辨率在 X 方向的分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了MapRatioX和MapRatioY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时MapRatioX和MapRatioY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomMapRatioEnabled(boolean)
	 * <p>
	 * 通常改变MapRatioX和MapRatioY的方法为根据手册设置页面或提供设置对话框让用户进行设置，
	 * </p>
	 * 进一步完成setCustomMapRatioEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。
	 * 同样为了匹配设备的不同分辨率，通常需要用户进行设置。如果MapRatioX只设置为负数且MapRatioY不等于1,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @return 地图屏幕分辨率在 X 方向的分辨率。默认为-1，即禁用。
	 */
	@Deprecated
	public static double getCustomMapRatioX() {
		return EnvironmentNative.jni_GetCustomMapRatioX();
	}

	/**
	 * 设置地图屏幕分辨率在 X 方向的分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了MapRatioX和MapRatioY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时MapRatioX和MapRatioY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomMapRatioEnabled(boolean)
	 * <p>
	 * 通常改变MapRatioX和MapRatioY的方法为根据手册设置页面或提供设置对话框让用户进行设置
	 * </p>
	 * ，进一步完成setCustomMapRatioEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。
	 * 同样为了匹配设备的不同分辨率，通常需要用户进行设置。如果MapRatioX只设置为负数且MapRatioY不等于1,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @param value
	 *            地图屏幕分辨率在 X 方向的分辨率。默认为-1，即禁用。
	 */
	@Deprecated
	public static void setCustomMapRatioX(double value) {
		EnvironmentNative.jni_SetCustomMapRatioX(value);
	}

	/**
	 * 获取地图屏幕分辨率在 Y 方向的分辨率。 地图屏幕分辨率（即地图输出分辨率），指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了MapRatioX和MapRatioY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时MapRatioX和MapRatioY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomMapRatioEnabled(boolean)
	 * <p>
	 * 通常改变MapRatioX和MapRatioY的方法为根据手册设置页面或提供设置对话框让用户进行设置，
	 * </p>
	 * 进一步完成setCustomMapRatioEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。
	 * 同样为了匹配设备的不同分辨率，通常需要用户进行设置。如果MapRatioX只设置为负数且MapRatioY不等于1,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @return 地图屏幕分辨率在 Y 方向的分辨率。默认为-1，即禁用。
	 */
	@Deprecated
	public static double getCustomMapRatioY() {
		return EnvironmentNative.jni_GetCustomMapRatioY();
	}

	/**
	 * 设置地图屏幕分辨率在 Y 方向的分辨率。 地图屏幕分辨率（即地图输出分辨率）
	 * ，指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,
	 * 000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm
	 * 000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了MapRatioX和MapRatioY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时MapRatioX和MapRatioY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomMapRatioEnabled(boolean)
	 * <p>
	 * 通常改变MapRatioX和MapRatioY的方法为根据手册设置页面或提供设置对话框让用户进行设置，
	 * </p>
	 * 进一步完成setCustomMapRatioEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。
	 * 同样为了匹配设备的不同分辨率，通常需要用户进行设置。如果MapRatioX只设置为负数且MapRatioY不等于1,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @param value
	 *            地图屏幕分辨率在 Y 方向的分辨率。默认为-1，即禁用。
	 */
	@Deprecated
	public static void setCustomMapRatioY(double value) {
		EnvironmentNative.jni_SetCustomMapRatioY(value);
	}

	/**
	 * 获取地图屏幕分辨率在 X 方向的分辨率。 地图屏幕分辨率（即地图输出分辨率）
	 * ，指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50, 000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm
	 * 000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了DpiX和DpiY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时DpiX和DpiY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomDPIEnabled(boolean)
	 * <p>
	 * 通常改变DpiX和DpiY的方法为根据手册设置页面或提供设置对话框让用户进行设置，进一步完成setCustomDPIEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。同样为了匹配设备的不同分辨率，通常需要用户进行设置。如果DpiX只设置为负数且DpiY不等于1
	 * ,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @return 地图屏幕分辨率在 X 方向的分辨率。默认为-1，即禁用。
	 */
	public static double getCustomDPIX() {
		return EnvironmentNative.jni_GetCustomDPIX();
	}

	/**
	 * 设置地图屏幕分辨率在 X方向的分辨率。 地图屏幕分辨率（即地图输出分辨率）
	 * ，指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,
	 * 000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm
	 * 000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了DpiX和DpiY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时DpiX和DpiY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomDPIEnabled(boolean)
	 * <p>
	 * 通常改变DpiX和DpiY的方法为根据手册设置页面或提供设置对话框让用户进行设置，
	 * 进一步完成setCustomDPIEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。
	 * 同样为了匹配设备的不同分辨率，通常需要用户进行设置。
	 * 如果DpiX只设置为负数且DpiY不等于1,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @param DpiX
	 *            地图屏幕分辨率在 X 方向的分辨率。默认为-1，即禁用。
	 */
	public static void setCustomDPIX(double DpiX) {
		EnvironmentNative.jni_SetCustomDPIX(DpiX);
	}

	/**
	 * 获取地图屏幕分辨率在 Y 方向的分辨率。 地图屏幕分辨率（即地图输出分辨率）
	 * ，指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50, 000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm
	 * 000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了DpiX和DpiY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时DpiX和DpiY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomDPIEnabled(boolean)
	 * <p>
	 * 通常改变DpiX和DpiY的方法为根据手册设置页面或提供设置对话框让用户进行设置，进一步完成setCustomDPIEnabled(true)。
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。同样为了匹配设备的不同分辨率，通常需要用户进行设置。如果DpiX只设置为负数且DpiY不等于1
	 * ,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @return 地图屏幕分辨率在 Y 方向的分辨率。默认为-1，即禁用。
	 */
	public static double getCustomDPIY() {
		return EnvironmentNative.jni_GetCustomDPIY();
	}

	/**
	 * 设置地图屏幕分辨率在 Y方向的分辨率。 地图屏幕分辨率（即地图输出分辨率）
	 * ，指在各自比例尺级别下，应输出的地图像素数。即如果某个级别的比例尺为1:50,
	 * 000，则地图在X方向分辨率为100，Y方向分辨率为100时，那么在该种比例尺下输出的地图图片大小为实地尺寸的50,mm
	 * 000/100=500mm，50,000/100=5000mm。
	 * <p>
	 * 同时设置了DpiX和DpiY时，地图才用X，Y向实现分辨率显示地图。
	 * 系统默认同时DpiX和DpiY都是默认的-1,处于禁用态。
	 * <p>
	 *
	 * @see com.torrerio.data.Environment#setCustomDPIEnabled(boolean)
	 * <p>
	 * 通常改变DpiX和DpiY的方法为根据手册设置页面或提供设置对话框让用户进行设置，
	 * </p>
	 * 进一步完成setCustomDPIEnabled(true)。
	 * <p>
	 * 地图屏幕分辨率应该与实际的物理设备分辨率相同。
	 * 同样为了匹配设备的不同分辨率，通常需要用户进行设置。
	 * 如果DpiX只设置为负数且DpiY不等于1,或者反之，则显示的地图有拉伸的可能。
	 * </p>
	 *
	 * @param DpiY
	 *            地图屏幕分辨率在 Y 方向的分辨率。默认为-1，即禁用。
	 */
	public static void setCustomDPIY(double DpiY) {
		EnvironmentNative.jni_SetCustomDPIY(DpiY);
	}

	/**
	 * 判断当前宿主工程是否使用UNICODE编码的数据提供程序。
	 * <p>
	 * 当前数据提供程序有以UTF-8编码的OracleGDB和以
	 * UNICODE编码的（UTF-16LE编码）MiniGDB与OracleGDB提供程序。 OracleGDB与
	 * MiniGDB是以UTF-8编码还是以UTF-16LE编码，取决于宿主工程是否选用 UNICODE。
	 * </p>
	 *
	 * @return 如果当前宿主工程是UNICODE版的则为True，否则为False。
	 */
	public static boolean isUnicodeVersion() {
		return EnvironmentNative.jni_IsUnicodeVersion();
	}

	/**
	 * 获取当前应用程序目录下的引擎所支持的引擎的信息，以及当前加载的引擎列表。
	 *
	 * @return 当前加载的引擎的信息。
	 * @see com.torrerio.data.Environment#getCurrentLoadedEngine()
	 */
	public static EngineInfo[] getCurrentLoadedEngineInfos() {
		// The count and the type array come from two native calls. The loaded engines must not
		// change between them, or the indexes no longer match.
		int count = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		ArrayList<EngineInfo> engines = new ArrayList<EngineInfo>();
		int[] engineTypes = new int[count];
		EnvironmentNative.jni_GetCurrentLoadedEngine(engineTypes);
		for (int i = 0; i < count; i++) {
			// Types 1001 and 226 are always left out of the result.
			if (engineTypes[i] == 1001
					|| engineTypes[i] == 226) {
				continue;
			}
			// An engine whose type or family has no Java enum value is silently dropped.
			try {
				EngineType type = (EngineType) Enum.parseUGCValue(EngineType.class, engineTypes[i]);
				// Extensions, name and family are fetched by the raw native index i, not by the
				// position in the filtered list.
				String exts = EnvironmentNative.jni_GetSupportExtenstions(i);
				String[] strings = Toolkit.splitString(exts, ";");
				String name = EnvironmentNative.jni_GetEngineName(i);
				int familyType = EnvironmentNative.jni_GetEngienFamilyType(i);
				EngineFamilyType enginFamilyType = (EngineFamilyType) Enum.parseUGCValue(EngineFamilyType.class, familyType);
				engines.add(new EngineInfo(type, strings, name, enginFamilyType));
			} catch (RuntimeException exception) {
			}
		}
		return engines.toArray(new EngineInfo[engines.size()]);
	}

	/**
	 * 获取已加载的引擎的类型。
	 *
	 * @return 当前加载的引擎的类型。
	 */
	public static EngineType[] getCurrentLoadedEngine() {
		// The libraries are loaded first, so this call works even before the class initialiser has
		// loaded them.
		LoadWrapJ();
		int count = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		ArrayList<EngineType> engines = new ArrayList<EngineType>();
		int[] engineTypes = new int[count];
		EnvironmentNative.jni_GetCurrentLoadedEngine(engineTypes);
		for (int i = 0; i < count; i++) {
			if (engineTypes[i] == 1001
					|| engineTypes[i] == 226) {
				continue;
			}
			// For type 221, HIGHGODB is added first. Then 221 is also parsed normally below, so it
			// can produce two entries.
			if (engineTypes[i] == 221) {
				engines.add(EngineType.HIGHGODB);
			}
			try {
				engines.add((EngineType) Enum.parseUGCValue(EngineType.class, engineTypes[i]));
			} catch (RuntimeException exception) {
			}
		}
		int size = engines.size();
		EngineType[] result = new EngineType[size];
		for (int i = 0; i < size; i++) {
			result[i] = engines.get(i);
		}
		return result;
	}

	/**
	 * 加载引擎。
	 *
	 * @param type 要加载的引擎类型。
	 * @return 加载成功则为true，否则为false。
	 */
	public static boolean LoadEngine(EngineType type) {
		return EnvironmentNative.jni_LoadEngine(type.getUGCValue());
	}

	/**
	 * 获取当前地图对象的字符集编码。
	 *
	 * @return 当前字符集类型。
	 */
	public static Charset getCurrentCharset() {
		int currentCharset = EnvironmentNative.jni_GetCurrentCharset();
		return (Charset) Enum.parse(Charset.class, currentCharset);
	}

	/**
	 * 设置当前地图对象的字符集编码。
	 *
	 * @param value
	 *            当前字符集类型。
	 */
	public static void setCurrentCharset(Charset value) {
		// A null charset is rejected here, before it reaches native code.
		if (value == null) {
			String message = InternalResource.loadString("charset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		EnvironmentNative.jni_SetCurrentCharset(value.value());
	}

	/**
	 * 加载 Wrapj 本地库并初始化环境。
	 */
	public static void LoadWrapJ() {
		// Every IWrapjEnvironment found by ServiceLoader is initialised on each call, including
		// calls made after the libraries are already loaded.
		ServiceLoader<IWrapjEnvironment> wrapjEnvironments = ServiceLoader.load(IWrapjEnvironment.class);
		wrapjEnvironments.forEach(IWrapjEnvironment::init);

		// The native libraries are loaded only once. Later calls return here after running the
		// service initialisers above.
		if (wrapjLoaded) {
			return;
		}
		// Creating a Canvas appears to make sure the AWT native libraries are present before the
		// Wrapj libraries. Failure is only logged, so headless runs go on.
		try {
			new Canvas();
		} catch (Throwable e) {
			System.out.println("an exception caught at new Canvas(), program will continue running.");
			e.printStackTrace();
		}
		String appName = System.getProperty("os.name").toLowerCase();
		try {
			int importLibSuccess = 0;
			// On Linux with a known bin path, libraries load by absolute path. Otherwise SuBase
			// loads by name on Linux, and on other systems the Wrapj libraries load by name below.
			if (appName.startsWith("linux")) {
				if (!binPath.isEmpty()) {
					String path = binPath;
					if (!path.endsWith("/")) {
						path += "/";
					}

					// SuBase is loaded before the Wrapj libraries, so they can be resolved against
					// it when they load.
					loadLibraryByPath(path + "libSuBase.so");

					loadLibraryByPath(path + "libWrapjCore.so");
					loadLibraryByPath(path + "libWrapjAnalyst.so");
					loadLibraryByPath(path + "libWrapjChart.so");
					loadLibraryByPath(path + "libWrapjNav.so");
					loadLibraryByPath(path + "libWrapjMapping.so");
					loadLibraryByPath(path + "libWrapjPlot.so");
					loadLibraryByPath(path + "libWrapjAnimation.so");
					loadLibraryByPath(path + "libWrapjRealspace.so");
					loadLibraryByPath(path + "libWrapjReviewer.so");
					// WrapjRS is optional, so its failure is swallowed even when load errors are
					// meant to be printed.
					try {
						System.load(path + "libWrapjRS.so");
					}catch (Throwable e) {

					}
					// Marks the path-based load as done so the name-based block below is skipped.
					// It is set even if some single loads failed, because those failures are only
					// logged.
					importLibSuccess = 1;
				} else {
					loadSystemLibrary("SuBase");
				}
			}
			if (importLibSuccess == 0) {
				loadSystemLibrary("WrapjCore");
				loadSystemLibrary("WrapjAnalyst");
				loadSystemLibrary("WrapjChart");
				loadSystemLibrary("WrapjNav");
				loadSystemLibrary("WrapjMapping");
				loadSystemLibrary("WrapjPlot");
				loadSystemLibrary("WrapjAnimation");
				loadSystemLibrary("WrapjRealspace");
				loadSystemLibrary("WrapjReviewer");
				try {
					System.loadLibrary("WrapjRS");
				}catch (Throwable e) {

				}
			}
			// wrapjLoaded becomes true only when both native init calls return. A link error here
			// leaves it false, so a later call retries the whole load.
			EnvironmentNative.jni_InitEnvironment();
			WorkspaceNative.jni_InitPlugins();
			wrapjLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按库名加载本地库，失败时按设置打印错误日志
	 * @param lib lib的名称
	 */
	private static void loadSystemLibrary(String lib) {
		// Any Throwable is caught, so one missing library never stops the rest from loading. The
		// only effect is an optional log line.
		try {
			System.loadLibrary(lib);
		} catch (Throwable e) {
			if(!suppressLoadErrors) {
				System.out.println("an exception caught at Environment.loadLibrary(), program will continue running.");
				e.printStackTrace();
			}
		}
	}

	/**
	 * 按指定路径加载本地库，失败时按设置打印错误日志
	 * @param path lib的路径
	 */
	private static void loadLibraryByPath(String path) {
		// Same as loadSystemLibrary, but the argument must be an absolute file path.
		try {
			System.load(path);
		} catch (Throwable e) {
			if(!suppressLoadErrors) {
				System.out.println("an exception caught at Environment.load(), program will continue running.");
				e.printStackTrace();
			}
		}
	}

	/**
	 * 用于其它包加载wrapj用。
	 */
	protected static void InternalLoadWrapJ() {
		LoadWrapJ();
	}

	/**
	 * 获取内核计算所需要的线程数目
	 *
	 * @return 所需要的线程数
	 */
	public static int getOMPNumThreads() {
		return EnvironmentNative.jni_GetOMPNumThreads();
	}

	/**
	 * 设置内核计算所需要的线程数目
	 *
	 * @param threadsNum
	 *            所需要的线程数,设置线程数界于1到256之间
	 */
	public static void setOMPNumThreads(int threadsNum) {
		// Accepted range is 1 to 256 inclusive. This overload always saves the value to the XML
		// configuration.
		if (threadsNum <= 0) {
			String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_CannotLessOrEqualsZero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (threadsNum > 256) {
			String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_OutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}
		EnvironmentNative.jni_SetOMPNumThreads(threadsNum, true);
	}

	/**
	 * 设置内核计算所需要的线程数目
	 *
	 * @param threadsNum
	 *            所需要的线程数
	 * @param isSaveToXml
	 *            是否将此设置值保存到XML环境配置文件中
	 */
	public static void setOMPNumThreads(int threadsNum, boolean isSaveToXml) {
		// Same 1 to 256 check as the one-argument overload; isSaveToXml decides whether the value
		// is saved.
		if (threadsNum <= 0) {
			String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_CannotLessOrEqualsZero", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (threadsNum > 256) {
			String message = InternalResource.loadString("OMPNumThreads", "OMPNumThreads_OutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}
		EnvironmentNative.jni_SetOMPNumThreads(threadsNum, isSaveToXml);
	}

	/**
	 * 获取二维三维视图统一抗锯齿程度，主要用于SceneControl和MapControl的布局控件的重绘方式为手动默认重绘即为Normal（普通重绘）
	 * 的方式时，如该参数的值设置为10，则“普通重绘”的方式下的普通重绘+放大的操作的总抗锯齿程度为10，该参数的最大值为16，最小值默认为4
	 *
	 * @return 二维三维的抗锯齿程度统一设置的值
	 */
	public static int getSceneAntialiasValue() {
		return EnvironmentNative.jni_GetSceneAntialiasValue();
	}

	/**
	 * 设置二维三维抗锯齿程度的统一设置值，主要用于SceneControl和MapControl的布局控件的重绘方式为手动默认重绘即为Normal（普通重绘）
	 * 的方式时，如该参数的值设置为10，则“普通重绘”的方式下的普通重绘+放大的操作的总抗锯齿程度为10，该参数的最大值为16，最小值默认为4
	 * <p>
	 * 该设置可影响SceneControl或MapControl的抗锯齿和放大速度
	 * </p>
	 *
	 * @param value
	 *            二维三维抗锯齿程度统一设置值
	 */
	public static void setSceneAntialiasValue(int value) {
		EnvironmentNative.jni_SetSceneAntialiasValue(value);
	}

	/**
	 * 设置二维三维是否采用统一的抗锯齿程度，用于SceneControl和MapControl的布局控件的重绘方式为手动默认重绘即为Normal（普通重绘）
	 * 的方式时，重绘的操作可实现重绘抗锯齿，如果设置为true将下次重绘的抗锯齿程度固定为{@link #setSceneAntialiasValue(int)}
	 * 设定的值,而不从Scene场景中的Tag值获取
	 *
	 * @param value
	 *            boolean值，如为true 则将二维三维抗锯齿程度统一为
	 *            {@link #setSceneAntialiasValue(int)} 的值
	 */
	public static void setSceneAntialias(boolean value) {
		EnvironmentNative.jni_SetSceneAntialias(value);
	}

	/**
	 * 获取二维三维视图是否采用统一抗锯齿程度，主要用于SceneControl和MapControl的布局控件的重绘方式为手动默认重绘即为Normal（普通重绘）
	 * 的方式时，重绘的操作可实现重绘抗锯齿，如果设置为true将下次重绘的抗锯齿程度固定为{@link #setSceneAntialiasValue(int)}
	 * 设定的值,而不从Scene场景中的Tag值获取
	 *
	 * @return boolean值，如为true则二维三维抗锯齿程度为
	 *         {@link #setSceneAntialiasValue(int)} 设定的值
	 */
	public static boolean isSceneAntialias() {
		return EnvironmentNative.jni_IsSceneAntialias();
	}

	/**
	 * 获取分析计算时所用的内存数，单位为Mb 默认为物理内存的3/4，最小为1024Mb 一般情况下（分析非异常数据文件）建议使用默认值即可，在处理异常数据且出现内存占用过高导致的系统卡死或崩溃等可在分析时优先调整此内存限额看是否能解决相关问题，处理异常数据时即使调用此函数进行限制也仍可能出现分析失败或异常的情况，请酌情限制，谢谢
	 * 例：如果分析时局部结果文件超过限额数据量，则分析不能进行，如系统可用物理内存一定而此限额值尽量调大，则可能分析不被中断但出现内存异常或系统卡死现象，如此值允许调小则尽量调一下看分析是否正常进行，注意如超出可用物理内存仍不会正常分析，但如被调整偏小则影响局部分析时的处理效率，可视具体情况调整，以局部结果文件不被写入本地磁盘即可进行系统分析为最佳效率
	 *
	 * @return 做分析时所用内存数字，默认为最大可用物理内存的3/4
	 */
	public static long getAnalystMemorySize() {
		return EnvironmentNative.jni_GetAnalystMemorySize();
	}

	/**
	 * 设置分析计算时所用的内存数，单位为Mb 当发现分析计算时内存占用过高导致系统卡死或崩溃时建议调整此差选项，允许设置的内存数不能小于当前系统可用的物理内存
	 * 例：如果分析时局部结果文件超过限额数据量，则分析不能进行，如系统可用物理内存一定而此限额值尽量调大，则可能分析不被中断但出现内存异常或系统卡死现象，如此值允许调小则尽量调一下看分析是否正常进行，注意如超出可用物理内存仍不会正常分析，但如被调整偏小则影响局部分析时的处理效率，可视具体情况调整，以局部结果文件不被写入本地磁盘即可进行系统分析为最佳效率
	 *
	 * @param size
	 *            要做分析时的内存限额，单位为MB
	 */
	public static void setAnalystMemorySize(long size) {
		// A false result from native code becomes an ObjectsRuntimeException, so a rejected size
		// is never silently ignored.
		boolean bSuccess = EnvironmentNative.jni_SetAnalystMemorySize(size);
		if (!bSuccess) {
			String message = InternalResource.loadString("AnalystMemorySize", "SettingAnalystMemorySizeFailed", "data_resources");
			throw new ObjectsRuntimeException(message);
		}
	}

	/**
	 * 在将矢量类型的地图（或场景）输出为图片时，是否将地图（或场景）的范围放大到某一合适大小后再输出为图片，不管在此后设置的输出图片大小多小，文件多大,输出的效果都不会失真。
	 * 如我们在设置了地图文件名为/xx/xx.png大小为{10,20,500,300}后,输出了此图。
	 * 如果我们isMapInflated设置为false(默认为false)的话，程序会将地图（或场景）的范围按设置的输出文件大小进行输出
	 * （此例中输出为宽500高300的图片），再之，程序会根据此图片制作一张透明背景的PNG图来覆盖Png文件（此例即为制作宽500高300的透明PNG图）来输出/
	 * xx
	 * /xx.png的小尺寸PNG图。如果放大此图，则图将会有失真（不清晰）的效果。此功能可在地图客户端输出论文等对图片大小有严格要求的论文插图时使用。
	 *
	 * @param isInflated
	 * 矢量类型的地图文件在输出图片时是否放大图片
	 */
	public static void setMapInflated(boolean isInflated) {
		EnvironmentNative.jni_SetMapInflated(isInflated);
	}

	/**
	 * 在将矢量类型的地图（或场景）输出为图片时，是否将地图（或场景）的范围放大到某一合适大小后再输出为图片，不管在此后设置的输出图片大小多小，文件多大,输出的效果都不会失真。
	 * 如我们在设置了地图文件名为/xx/xx.png大小为{10,20,500,300}后,输出了此图。 如果我们isMapInflated设置为false(默认为
	 * false)的话，程序会将地图（或场景）的范围按设置的输出文件大小进行输出（此例中输出为宽500高300的图片），再之，程序会根据此图片制作一张透明背景的PNG图来覆盖Png文件（此例即为制作宽500高300的透明PNG图
	 * ）来输出/xx/xx.png的小尺寸PNG图。如果放大此图，则图将会有失真（不清晰）的效果。此功能可在地图客户端输出论文等对图片大小有严格要求的论文插图时使用。
	 *
	 * @return 是否在输出图片时放大地图或场景范围。
	 * @see com.torrerio.data.Environment#setMapInflated(boolean)
	 */
	public static boolean isMapInflated() {
		return EnvironmentNative.jni_IsMapInflated();
	}

	/**
	 * 获取UGO所在目录路径，用于给需要UGO基本功能的平台读取配置使用
	 *
	 * @return UGO路径
	 * */
	public static String getUGOBasePath() {
		return EnvironmentNative.jni_GetBasePath();
	}

	/**
	 * 设置是否用GPU进行密集计算
	 *
	 * @param value
	 *            是否用GPU进行密集计算
	 */
	public static void setCUDAComputingEnabled(boolean value) {
		EnvironmentNative.jni_SetCUDAComputingEnabled(value);
	}

	/**
	 * 获取是否用GPU进行密集计算
	 *
	 * @return 是否用GPU进行密集计算
	 */
	public static boolean isCUDAComputingEnabled() {
		return EnvironmentNative.jni_IsCUDAComputingEnabled();
	}

	/**
	 * 获取GPU计算能力
	 *
	 * @return GPU计算能力
	 */
	public static CUDACapability checkCUDACapability() {
		int enumType = EnvironmentNative.jni_CheckCUDACapability();
		return (CUDACapability) Enum.parseUGCValue(CUDACapability.class, enumType);
	}

	/**
	 * 设置是否用OPENCL进行密集计算，暂只支持ISIS分析
	 *
	 * @param value
	 *            是否用OPENCL进行密集计算
	 */
	public static void setOpenCLComputingEnabled(boolean value){
		EnvironmentNative.jni_SetOpenCLComputingEnabled(value);
	}

	/**
	 * 获取是否用OPENCL进行密集计算，暂只支持ISIS分析
	 *
	 * @return 是否用OPENCL进行密集计算
	 */
	public static boolean isOpenCLComputingEnabled(){
		return EnvironmentNative.jni_IsOpenCLComputingEnabled();
	}

	/**
	 * 获取OPENCL计算能力
	 *
	 * @return OPENCL计算能力
	 */
	public static OpenCLCapability checkOpenCLCapability(){
		int enumType = EnvironmentNative.jni_CheckOpenCLCapability();
		return (OpenCLCapability) Enum.parseUGCValue(OpenCLCapability.class, enumType);
	}
	/**
	 * 设置对影像的缓存，建议在创建服务端的执行代码前调用
	 *
	 * @param bufferSize
	 *            所缓存的影像的图片个数
	 * 图片个数支持（0,2000]范围内的值，小于或等于0时，不进行缓存，大于2000时按2000进行处理
	 * 对影像进行地图渲染时，如重复渲染同一地区的影像时，设置缓存之后，系统会先在内存中查找，如之前已经渲染过了，则不会二次渲染
	 */

	public static void SetTileLayerBufferSize(int bufferSize){
		EnvironmentNative.jni_SetTileLayerBufferSize(bufferSize);
	}

	/**
	 * 获取TileLayer类型的数据中所缓存的图片个数
	 */
	public static int GetTileLayerBufferSize(){
		return EnvironmentNative.jni_GetTileLayerBufferSize();
	}

	/**
	 * 设置TileLayer类型的数据的多线程下载线程个数
	 *
	 * @param threadCount
	 *            默认线程数目8个，此参数的范围为[-3,8],其中3表示MaxThreadsPerProcessor*3+3,通过乘以3加3来设置下载线程数目
	 */
	public static void SetTileLayerDownLoadThreadCount(int threadCount){
		EnvironmentNative.jni_SetTileLayerDownLoadThreadCount(threadCount);
	}
	/**
	 * 获取TileLayer类型的数据的多线程下载线程个数
	 */
	public static int GetTileLayerDownLoadThreadCount(){
		return EnvironmentNative.jni_GetTileLayerDownLoadThreadCount();
	}

	/**
	 * 设置设备所允许最大的文件句柄数
	 * <p>
	 * 调用此函数通常用于服务器做过客户端的请求并发测试情况下，默认数值2048，建议与平台对应比例调整
	 * 注意：非特殊情况下此函数请不要轻易调用，谢谢
	 * 调用此函数乘以1.5后在linux平台与Max open files的值对应上
	 * 例如此函数设置为2048，则可以认为Max open files设置为3072
	 * 如果linux本身提前设置了Max open files但设置此函数设置时是需要注意，相差倍数最好是设置函数比设置Max open files大一点
	 *
	 * @param value
	 * 非负整数
	 */
	public static void setMaxStdIO(int value){
		EnvironmentNative.jni_SetMaxStdIO(value);
	}
	/**
	 * 获取设备所允许最大的文件句柄数
	 */
	public static int getMaxStdIO(){
		return EnvironmentNative.jni_GetMaxStdIO();
	}
	/**
	 * 设置当前本地区语言信息
	 *
	 * @param value
	 * 本地区语言id，设置的id必须符合.Net framework支持的国家id，当id为空或系统默认值"System"时,获取系统的id
	 */
	public static void setCurrentCulture(String value){
		// Null, empty or all-whitespace values are rejected. Unlike startup, "system" is passed on
		// to native code as it is.
		if (value == null || value.trim().isEmpty()) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		EnvironmentNative.jni_SetCurrentCulture(value);
		// Only a value of the form "xx-YY" also changes the JVM default Locale. Other forms, such
		// as "zh" or "zh-Hans-CN", only update the native culture.
		String[] cultureInfos=value.split("-");
		if(cultureInfos.length==2){
			Locale culture=new Locale(cultureInfos[0], cultureInfos[1]);
			Locale.setDefault(culture);
		}
	}
	/**
	 * 获取当前本地区语言信息
	 *
	 * @return 本地区语言id
	 */
	public static String getCurrentCulture(){
		return EnvironmentNative.jni_GetCurrentCulture();
	}

	/**
	 * <p>是否支持硬件加速。</p>
	 * <p>许可激活后，首先判断系统的显卡、显示驱动是否符合硬件加速的条件。若符合，则继续判断是否从注册表中读到了硬件加速的开关，
	 * 即：读取"SOFTWARE\SuperMap\Config\Environment"路径下的dword值“HardwareAcceleration”，该值属于Config的子节点。</p>
	 * <ul>
	 *     <li>若 HardwareAcceleration 的值为1，则开启硬件加速开关，支持硬件加速。</li>
	 *     <li>若 HardwareAcceleration 的值为0，或者没有在Config下创建 HardwareAcceleration，则关闭硬件加速开关，
	 *     不支持硬件加速。
	 * </ul>
	 * <p>
	 *
	 * @return 是否以硬件加速。
	 *
	 * @see com.torrerio.data.Environment#setHardwareAccelerationEnable
	 */
	public static boolean isHardwareAccelerationEnable(){
		return EnvironmentNative.jni_IsHardwareAccelerationEnable();
	}

	/**
	 * <p>设置是否支持硬件加速。</p>
	 * <p>设置硬件加速，首先判断系统的显卡、显示驱动是否符合硬件加速的条件，若符合。判断硬件加速的开关标识，即：
	 * 读注册表中的"SOFTWARE\SuperMap\Config\Environment"路径下的dword值“HardwareAcceleration”，
	 * 该值属于Config的子节点。则开启硬件加速开关。
	 * <p>
	 *
	 * @param value 是否开启硬件加速。
	 *
	 * @see com.torrerio.data.Environment#isHardwareAccelerationEnable
	 */
	public static void setHardwareAccelerationEnable(boolean value){
		EnvironmentNative.jni_SetHardwareAccelerationEnable(value);
	}

	/**
	 * <p>是否为每一个进程生成一个日志。</p>
	 * <p>默认值为 true</p>
	 *
	 * @return 是否一个进程生成一个日志。
	 *
	 * @see com.torrerio.data.Environment#setOneLogFilePerProcess
	 */
	public static boolean isOneLogFilePerProcess() {
		return EnvironmentNative.jni_IsOneLogFilePerProcess();
	}

	/**
	 * <p>设置是否为每一个进程生成一个日志。</p>
	 *
	 * <p>若此处设置为false，相当于UGLOG3_INIT。即多个进程共同使用单个日志。</p>
	 *
	 * @param value 是否开启多进程共用单个日志。
	 *
	 * @see com.torrerio.data.Environment#isOneLogFilePerProcess()
	 */
	public static void setOneLogFilePerProcess(boolean value) {
		EnvironmentNative.jni_SetOneLogFilePerProcess(value);
	}

	/**
	 * <p>获取扩展字段</p>
	 *
	 * @param name 字段名称。
	 *
	 * @return 字段值。
	 */
	public static String getElementValue(String name){
		return EnvironmentNative.jni_GetElementValue(name);
	}

	/**
	 * <p>设置扩展字段</p>
	 *
	 * @param name 字段名称。
	 *
	 * @param value 字段的值。
	 */
	public static void setElementValue(String name, String value){
		EnvironmentNative.jni_SetElementValue(name, value);
	}

	/**
	 * 设置当所有记录被查询出来所花费的时间的最大值
	 * @param milliSeconds int型的值。
	 */
	public static void setQueryTimeout(int milliSeconds){
		EnvironmentNative.jni_SetQueryTimeout(milliSeconds);
	}
	/**
	 * 获取当所有记录被查询出来所花费的时间的最大值
	 * @return setQueryTimeout()所设定的值。
	 */
	public static int getQueryTimeout(){
		return EnvironmentNative.jni_GetQueryTimeout();
	}
}

/*
 * Holds process-wide static settings, namely a cache folder path and a lower and upper bound
 * around zero, and loads the native library on demand before asking it which engines are loaded.
 * getCurrentLoadedEngine first calls LoadWrapJ, then reads a count from native code and fills an
 * int array of that size. It keeps only five engine codes and converts each one to its enum value.
 * The setters store values as given, with no range checks.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * Environment 类为运行环境参数设置类。
 */
public class Environment {
	/** 
	 * 默认情况下产生异常的最小精度值，为 -1e-10。
	 */
	static public final double DEFAULT_MIN_EQUAL_ZERO_PRECISION = -1e-10;
	/** 
	 * 默认情况下产生异常的最大精度值，为 1e-10 。
	 */
	static public final double DEFAULT_MAX_EQUAL_ZERO_PRECISION = 1e-10;

	private static String fileCacheFolder = "";
	private static double maxEqualZeroPrecision = DEFAULT_MAX_EQUAL_ZERO_PRECISION;
	private static double minEqualZeroPrecision = DEFAULT_MIN_EQUAL_ZERO_PRECISION;
	/**
	 * Set only after both the library load and the native init succeed, so a failed attempt leaves
	 * it false and the next call tries again.
	 */
	private static boolean isWrapJLoaded = false;


	/**
	 * 该构造函数体为空，具体用法参见静态成员变量和方法。
	 */
	protected Environment() {

	}

	/**
	 * 产生异常的最大限定精度值，默认为1e-10，当大于该值时不产生异常，
	 * 超出该范围时产生异常。
	 * @return 产生异常的最大限定精度值。
	 */
	static public double getMaxEqualZeroPrecision() {
		return maxEqualZeroPrecision;
	}

	/**
	 * 设置产生异常的最大限定精度值。
	 * @param maxEqualZeroPrecision 最大限定精度值。
	 */
	static public void setMaxEqualZeroPrecision(double maxEqualZeroPrecision) {
		Environment.maxEqualZeroPrecision = maxEqualZeroPrecision;
	}

	/**
	 * 产生异常的最小限定精度值，默认为-1e-10，当大于该值时不产生异常，
	 * 超出该范围时产生异常。
	 * @return 产生异常的最小限定精度值。
	 */
	static public double getMinEqualZeroPrecision() {
		return minEqualZeroPrecision;
	}

	/**
	 * 设置产生异常的最小限定精度值。
	 * @param minEqualZeroPrecision 最小限定精度值。
	 */
	static public void setMinEqualZeroPrecision(double minEqualZeroPrecision) {
		Environment.minEqualZeroPrecision = minEqualZeroPrecision;
	}

	/**
	 * 获取 Web 引擎缓存对应的文件路径。
	 * @return Web 引擎缓存对应的文件路径。
	 */
	static public String getFileCacheFolder() {
		return fileCacheFolder; 
	}

	/**
	 * 设置 Web 引擎缓存对应的文件路径。
	 * @param fileCacheFolder Web 缓存文件路径。
	 */
	static public void setFileCacheFolder(String fileCacheFolder) {
		Environment.fileCacheFolder = fileCacheFolder;
	}

	/**
	 * 获取当前程序所加载的特定引擎。
	 * @return 程序所加载的特定引擎。
	 */
	static public EngineType[] getCurrentLoadedEngine() {
		LoadWrapJ();

		// The count must be read first, because the native fill writes into an array of exactly
		// this length.
		int length = EnvironmentNative.jni_GetCurrentLoadedEngineCount();
		ArrayList<EngineType> engineTypeList = new ArrayList<EngineType>();
		int[] engineTypeArray = new int[length];
		EnvironmentNative.jni_GetCurrentLoadedEngine(engineTypeArray);

		for (int i = 0; i < length; i++) {
			// Any code outside these five is dropped, so the result can be shorter than the count:
			// with a count of 3 and one matching code, the returned array has one element.
			if (engineTypeArray[i] == EngineType.IMAGEPLUGINS.getUGCValue()
					|| engineTypeArray[i] == EngineType.ORACLEPLUS.getUGCValue()
					|| engineTypeArray[i] == EngineType.SDBPLUS.getUGCValue()
					|| engineTypeArray[i] == EngineType.SQLPLUS.getUGCValue()
					|| engineTypeArray[i] == EngineType.WEB.getUGCValue()) {
				engineTypeList.add((EngineType) Enum.parseUGCValue(EngineType.class, engineTypeArray[i]));
			}
		}

		EngineType[] engineTypes = new EngineType[engineTypeList.size()];
		for (int i = 0; i < engineTypes.length; i++) {
			engineTypes[i] = engineTypeList.get(i);
		}

		return engineTypes;
	}

	/**
	 * 加载本地库并初始化运行环境，仅在首次成功时执行。
	 */
	static void LoadWrapJ() {
		if (!isWrapJLoaded) {
			try {
				System.loadLibrary("Wrapj200");
				EnvironmentNative.jni_InitEnvironment();

				isWrapJLoaded = true;
			}catch (UnsatisfiedLinkError e) {
				// Load failures are only printed, so the caller carries on to the native calls
				// even when loading failed.
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Protected entry point that lets subclasses outside this package trigger the package-private
     * load.
     */
    static protected void InternalLoadWrapJ() {
    	LoadWrapJ();
    }
}

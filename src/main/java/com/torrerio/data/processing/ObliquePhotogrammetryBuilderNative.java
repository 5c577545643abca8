package com.torrerio.data.processing;

/**
 * <p>
 * 【Chinese】ObliquePhotogrammetryBuilder类的JNI方法类，该类的所有方法均为native方法，但该类不提供加载so/dll的方法。
 * </p>
 * <p>
 * 【English】JNI method class of ObliquePhotogrammetryBuilder class. All methods of this class are native methods, but this class does not provide the method of loading so / DLL.
 * <br>The external method will use ObliquePhotogrammetryBuilder class;
 * </p>
 * <b>ObliquePhotogrammetryBuilderNative类的JNI方法描述信息介绍</b>
 * <hr />
 * <ul>
 * <li><b>ObliquePhotogrammetryBuilderNative.jni_New()</b> 构造函数</li>
 * <li><b>ObliquePhotogrammetryBuilderNative.jni_SetObliqueBuilderParams()</b> 设置参数</li>
 * <li><b>ObliquePhotogrammetryBuilderNative.jni_SetParametersToJson()</b> 将参数写入Json</li>
 * <li><b>ObliquePhotogrammetryBuilderNative.jni_BuildSubProcess()</b> 进行构建子过程</li>
 * <li><b>ObliquePhotogrammetryBuilderNative.jni_GetParametersFromJson()</b> 从Json获取参数</li>
 * <li><b>ObliquePhotogrammetryBuilderNative.jni_Delete()</b> 释放实例资源</li>
 * <li><b>ObliquePhotogrammetryBuilderNative.setWatermark()</b> 设置水印</li>
 * </ul>
 */
class ObliquePhotogrammetryBuilderNative {
	native static long jni_New();
	/**
	 * Arguments must keep exactly this order and these types to match the native signature; long
	 * arguments such as regions, controlDataset, parameter and progressCallBack are native
	 * handles, not values.
	 */
	native static void jni_SetObliqueBuilderParams(long jniHandle, String inputImagesFolder, String[] subFolders,
			String controlPointsFile, int sceneMode, String outputFolder, String outputLevels, boolean[] models, int[] exportTypes, int tileSize, int fileSize, int tileFormat,
			long[] regions, long controlDataset, String controlField, double[] precision, int smoothMethod, long parameter, int boundaryKeeping, int formatKeeping, int photometricMode, long progressCallBack,
			int levels, double isoFactor, int isoRadiusThreshold, int rdpMode, int modelQuality, boolean recordHandler, int clearLimit, String parameterName, double offsetZ, long colorStretchParameter, int colorAdjustMode, boolean tfsToLocal);
	/**
	 * Returns false when writing the file fails.
	 */
	native static boolean jni_SetParametersToJson(long jniObject, String filePath);
	native static boolean jni_BuildSubProcess(long jniObject);
	/**
	 * Returns false when the file cannot be read.
	 */
	native static boolean jni_GetParametersFromJson(long jniObject, String filePath);
	native static void jni_Delete(long handle);
	/**
	 * Unlike the others this method has no jni_ prefix, so its native symbol name differs from
	 * theirs.
	 */
	native static void setWatermark(long jniObject, String filePath, double fontSize, int color, double height, int density, int renderStyle, int textColor, int textStyle, int textDensity, int textRenderStyle);
}

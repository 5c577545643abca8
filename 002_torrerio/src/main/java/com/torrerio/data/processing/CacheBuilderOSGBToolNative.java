/*
 * Declares the JNI entry points behind CacheBuilderOSGBTool, each a static native method. jni_New
 * returns a handle that the tool stores and passes first to jni_Initialise, jni_setCompressType
 * and the handle overload of jni_osgb2s3m until jni_Delete releases it. The other methods take no
 * handle and work from an SCP configuration file path and an output folder. Option types cross as
 * their int value() and points as separate x, y and z doubles. Results come back as a boolean
 * success flag, or as an int count for jni_SplitScpFile.
 */
package com.torrerio.data.processing;

/**
 * Package-private, so only classes in com.torrerio.data.processing can reach these bindings; a
 * call made before the native library is loaded fails with UnsatisfiedLinkError.
 */
class CacheBuilderOSGBToolNative
{
	/**
	 * Every member is static, and the private constructor keeps the class from being instantiated
	 * outside itself.
	 */
	private CacheBuilderOSGBToolNative()
	{
		// 不需要实现
	}

	// 构造函数
	public native static long jni_New();

	// 帮助类对象析构
	public native static void jni_Delete(long handle);

	// 导入配置文件
	public native static boolean jni_Initialise(long handle, String scpFileName);

	// 生产s3m缓存方法
	public native static boolean jni_osgb2s3m(long handle, String scpFileName, String outFolder);

	// 设置纹理压缩格式方法
	public native static boolean jni_setCompressType(long handle, int textureCompressType);

	// 三维模型的轻量化处理。
	public native static boolean jni_Discret(String scpFileName, String outputFolder, long outputDatasetHandle,
			String description);

	// s3m 压缩方法
	public native static boolean jni_osgb2s3m(String scpFileName, String outputFolder, int textureCompressType);

	// 纹理压缩方法。输出路径支持修改。
	public native static boolean jni_CompressTextures(String scpFileName, String outputFolder, int textureCompressType);

	// 三维模型的 combine 文件处理。
	public native static boolean jni_CombineFile(String scpFileName, String outputFolder, int combineLevel,
			int textureCompressType, int factor);

	// 将 osgb 转换为 s3m。
	public native static boolean jni_osgb2s3m(String scpFileName, String outputFolder);

	// 将 osgb 转换为 3dTiles。
	public native static boolean jni_osgbTo3dTiles(String scpFileName, String outputFolder);

	// osgb 历史文件整合
	public native static boolean jni_OSGBCreateHistoryFiles(String[] scpFileNames, String[] localTimes,
			String outputFolder, String description);

	// 将 i3s 转换为 s3m。
	public native static boolean jni_i3sTos3m(String scpFileName, String outputFolder);

	// 模型中心点重设
	public native static boolean jni_ModifyCenter(String in_scpFileName, String out_folder, double newCenter_x,
			double newCenter_y, double newCenter_z);

	// 提取存储到pagedlod 中部分图形数据和图片数据
	public native static boolean jni_GenerateProxyOSGBFiles(String in_scpFileName, String out_folder, int pagelodLevel);

	// OBJ格式数据转换为osgb格式文件。
	public native static boolean jni_OBJToOSGB(String scpFileName, String outputFolder);

	// OBJ格式数据转换为osgb格式文件。
	public native static boolean jni_OBJToOSGB2(String scpFileName, String outputFolder, double xSrc, double ySrc,
			double zSrc, double xDes, double yDes, double zDes, int newAxis);

	// OSGB格式数据转换为DAE格式文件。
	public native static boolean jni_OSGBToDAE(String scpFileName, String outputFolder);

	// OSGB格式数据转换为紧凑格式文件。
	public native static boolean jni_OSGBToCompactFile(String scpFileName, String outputFolder);

	// OBJ格式数据转换为S3MB格式文件。
	public native static boolean jni_OBJQuarterToS3MB(String scpFileName, String outputFolder);

	// SCP配置文件拆分
	public native static int jni_SplitScpFile(String scpFileName, int fileCount);

}

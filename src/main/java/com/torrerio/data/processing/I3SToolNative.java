package com.torrerio.data.processing;

/**
 * <p>
 * 【Chinese】I3S工具类的JNI方法类
 * <p>
 * <b>I3SToolNative的JNI定义</b>
 * <hr />
 * <ul>
 * <li><b>I3SToolNative.jni_ToS3M()</b> 开始转化为S3M模型</li>
 * </ul>
 */
class I3SToolNative {

    /**
     * Private constructor: only the static native method is meant to be used.
     */
    private I3SToolNative() {

    }

    /**
     * <p>
     * 【Chinese】I3S工具类开始转化为S3M模型
     * </p>
     * @param inputPath
     * 输入数据集路径
     * @param outputPath
     * 输出数据集路径
     * @param s3mVersion
     *  输出数据集的版本
     * @param dataName
     *  数据名称
     * @param processThreadsCount
     *  并行数
     * @return
	 *  返回成功标记 
     */
	public static native boolean jni_ToS3M(String inputPath, String outputPath, int s3mVersion, String dataName, int processThreadsCount);
}

package com.torrerio.data.processing;

import com.torrerio.data.S3MVersion;

/**
 * <p>
 * 【Chinese】I3S工具类
 * </p>
 * <p>
 * 【English】I3S Tool Class
 * </p>
 */
public class I3STool extends InternalHandleDisposable {

	/**
	 * All settings live only in Java fields and are passed to native code in one call in toS3M;
	 * this class never creates a native handle.
	 */
	private String inputPath;
	private String outputPath;
	private String dataName;
	private S3MVersion s3mVersion;
	private int processThreadsCount;

    /**
     * <p>
     * 【Chinese】构造函数
     * </p>
     * <p>
     * 【English】Constructor Method
     * </p>
     */
	public I3STool() {
        inputPath = "";
        outputPath = "";
        dataName = "";
        s3mVersion = S3MVersion.VERSION_30;
        // Unless changed, conversion runs with four threads and S3M version 30.
        processThreadsCount = 4;
    }

	/**
	 * Nothing to release, because no native object is held between calls.
	 */
	public void dispose() {

	}


    /**
     * <p>
     * 【Chinese】设置输入路径
     * </p>
     * <p>
     * 【English】Sets the input path
     * </p>
     * @param path
     * <p>【English】The input dataset path</p>
     * <p>【Chinese】输入数据集路径</p>
     */
	public void setInputPath(String path) {
        inputPath = path;
    }

    /**
     * <p>
     * 【Chinese】设置输出路径
     * </p>
     * <p>
     * 【English】Set the output path
     * </p>
     * @param path
     * <p>【English】Output dataset path</p>
     * <p>【Chinese】输出数据集路径</p>
     */
	public void setOutputPath(String path) {
        outputPath = path;
    }

    /**
     * <p>
     * 【Chinese】设置数据名称
     * </p>
     * <p>
     * 【English】Set the data name
     * </p>
     * @param name
     * <p>【English】Data name</p>
     * <p>【Chinese】数据名称</p>
     */
	public void setDataName(String name) {
        dataName = name;
    }

    /**
     * <p>
     * 【Chinese】设置S3M的版本
     * </p>
     * <p>
     * 【English】Sets the version of the s3m
     * </p>
     * @param version
     * <p>【English】S3M version number</p>
     * <p>【Chinese】S3M版本号</p>
     */
	public void setS3MVersion(S3MVersion version) {
        s3mVersion = version;
    }

    /**
     * <p>
     * 【Chinese】设置处理线程数
     * </p>
     * <p>
     * 【English】Set the number of processing threads
     * </p>
     * @param nThreadCount
     * <p>【English】Number of parallel threads</p>
     * <p>【Chinese】并行数</p>
     */
	public void setProcessThreadsCount(int nThreadCount) {
        // The count is not checked here; zero or negative values go to native code unchanged.
        processThreadsCount = nThreadCount;
    }

    /**
     * <p>
     * 【Chinese】开始转化为S3M模型
     * </p>
     * <p>
     * 【English】Start to convert to S3M model
     * </p>
     * @return
     * <p>【English】
     * Returns whether the conversion succeeded; false if the input or output path is empty.
     * </p>
     * <p>【Chinese】返回是否转换成功；输入或输出路径为空时返回false。</p>
     */
	public boolean toS3M() {
        // Empty or null paths return false without calling native code; a null data name or
        // version is not caught here, and a null version fails on value().
        if (inputPath == null || inputPath.isEmpty() || outputPath == null || outputPath.isEmpty()) {
            return false;
        }

        // The version is passed as its integer value.
        return I3SToolNative.jni_ToS3M(inputPath, outputPath, s3mVersion.value(), dataName, processThreadsCount);
    }
}

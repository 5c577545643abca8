package com.torrerio.data;

/**
 * @~chinese
 * 该类用于连接和访问阿里云对象存储服务 OSS 空间中的流媒体数据。
 * @~english
 * 该类用于连接和访问阿里云对象存储服务 OSS 空间中的流媒体数据。
 */
public class CloudStorageConnectionInfoAlibabaCloudOSSStreaming extends CloudStorageConnectionInfoS3 {

	/**
	 * @~chinese
	 * @brief 创建 CloudStorageConnectionInfoAlibabaCloudOSSStreaming 类的新实例。
	 * @param name 阿里云对象存储服务（即OSS）程序的所连接的 URI。
	 * @~english
	 *
	 * @param name 阿里云对象存储服务（即OSS）程序的所连接的 URI。
	 *
	 */
	public CloudStorageConnectionInfoAlibabaCloudOSSStreaming(String name) {
		// The S3 constructor runs first. ALIBABACLOUDOSS_STREAMING is then written both to m_Type
		// and to the native object, so getType and the native side agree.
		super(name);
		m_Type = CloudStorageType.ALIBABACLOUDOSS_STREAMING;
		CloudStorageConnectionInfoNative.jni_SetType(getHandle(), CloudStorageType.ALIBABACLOUDOSS_STREAMING.getUGCValue());
	}

	/**
	 * Wrapping an existing handle rewrites the native type to ALIBABACLOUDOSS_STREAMING as well.
	 */
	CloudStorageConnectionInfoAlibabaCloudOSSStreaming(long handle) {
		super(handle);
		m_Type = CloudStorageType.ALIBABACLOUDOSS_STREAMING;
		CloudStorageConnectionInfoNative.jni_SetType(getHandle(), CloudStorageType.ALIBABACLOUDOSS_STREAMING.getUGCValue());

	}
}

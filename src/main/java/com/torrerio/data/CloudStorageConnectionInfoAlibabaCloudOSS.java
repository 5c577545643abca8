package com.torrerio.data;

/**
 * @~chinese
 * 用于连接和访问阿里云对象存储服务（即 OSS）的一个类 \n
 * @~english
 * 用于连接和访问阿里云对象存储服务（即 OSS）的一个类 .
 */
public class CloudStorageConnectionInfoAlibabaCloudOSS extends CloudStorageConnectionInfoS3 {

	/**
	 * @~chinese
	 * 创建阿里云对象存储服务（即 OSS）空间连接类的新实例。
	 *
	 * @param name 阿里云对象存储服务（即OSS）程序的所连接的 URI。
	 * @~english
	 * 创建阿里云对象存储服务（即 OSS）空间连接类的新实例。
	 *
	 * @param name 阿里云对象存储服务（即OSS）程序的所连接的 URI。
	 *
	 */
	public CloudStorageConnectionInfoAlibabaCloudOSS(String name) {
		// The S3 constructor runs first. The type is then set to ALIBABACLOUDOSS both in m_Type
		// and on the native object, so the two agree.
		super(name);
		m_Type = CloudStorageType.ALIBABACLOUDOSS;
		CloudStorageConnectionInfoNative.jni_SetType(getHandle(), CloudStorageType.ALIBABACLOUDOSS.getUGCValue());
	}

	/**
	 * Wrapping an existing handle also rewrites the native type, keeping it in step with m_Type.
	 */
	CloudStorageConnectionInfoAlibabaCloudOSS(long handle) {
		super(handle);
		m_Type = CloudStorageType.ALIBABACLOUDOSS;
		CloudStorageConnectionInfoNative.jni_SetType(getHandle(), CloudStorageType.ALIBABACLOUDOSS.getUGCValue());
	}
}

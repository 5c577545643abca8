package com.torrerio.data;

/**
 * @~chinese
 * @brief 用户 FTP 服务器空间中的流媒体数据的一个类。
 *
 */
public class CloudStorageConnectionInfoFTPStreaming extends CloudStorageConnectionInfoFTP{
    /**
     * @~chinese
     * @brief 创建 CloudStorageConnectionInfoFTPStreaming 类的新实例。
     * @param name  名称。
     * @~english
     * @brief 创建 CloudStorageConnectionInfoFTPStreaming 类的新实例。
     * @param name  名称。
     */
	public CloudStorageConnectionInfoFTPStreaming(String name) {
		// The FTP constructor validates the name and creates the native object as FTP. The type is
		// then switched to FTP_STREAMING in m_Type and on the native object.
		super(name);
		m_Type = CloudStorageType.FTP_STREAMING;
		CloudStorageConnectionInfoNative.jni_SetType(getHandle(), CloudStorageType.FTP_STREAMING.getUGCValue());
	}

	/**
	 * The FTP constructor rejects a zero handle first. The native type is then rewritten to
	 * FTP_STREAMING to match m_Type.
	 */
	CloudStorageConnectionInfoFTPStreaming(long handle) {
		super(handle);
		m_Type = CloudStorageType.FTP_STREAMING;
		CloudStorageConnectionInfoNative.jni_SetType(getHandle(), CloudStorageType.FTP_STREAMING.getUGCValue());
	}
}

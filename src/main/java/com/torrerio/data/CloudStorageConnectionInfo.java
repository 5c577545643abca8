/*
 * Base for cloud storage connection descriptions backed by a native handle: m_Type records the
 * kind on the Java side, while name and path live on the native side. fromXML asks the native
 * layer to parse, reads back the native type code and picks the matching subclass through
 * createByType, and toXML serializes through the handle. Subclass constructors set both m_Type and
 * the native type.
 */
package com.torrerio.data;

/**
 * @~chinese
 * @brief 云存储连接信息基类 \n
 * @details 提供对不同类型的云存储 URI 连接信息基类，通过它的子类可以设置或获取所连接的云存储的相关信息：<br>
 */
public abstract class CloudStorageConnectionInfo extends InternalHandleDisposable {

	/**
	 * Starts as NONE and is overwritten by each subclass constructor and by createByType; getType
	 * reads only this field, not the native object.
	 */
	protected CloudStorageType m_Type = CloudStorageType.NONE;

	protected CloudStorageConnectionInfo() {

	}

	/**
	 * Maps a type to the subclass that wraps the given handle; any type not listed, such as NONE,
	 * returns null without wrapping the handle.
	 */
	static CloudStorageConnectionInfo createByType(long handle, CloudStorageType type) {
		CloudStorageConnectionInfo connectionInfo = null;

		if (type.equals(CloudStorageType.S3)) {
			connectionInfo = new CloudStorageConnectionInfoS3(handle);
		} else if (type.equals(CloudStorageType.S3_STREAMING)) {
			connectionInfo = new CloudStorageConnectionInfoS3Streaming(handle);
		} else if (type.equals(CloudStorageType.ALIBABACLOUDOSS)) {
			connectionInfo = new CloudStorageConnectionInfoAlibabaCloudOSS(handle);
		} else if (type.equals(CloudStorageType.ALIBABACLOUDOSS_STREAMING)) {
			connectionInfo = new CloudStorageConnectionInfoAlibabaCloudOSSStreaming(handle);
		} else if (type.equals(CloudStorageType.FTP)) {
			connectionInfo = new CloudStorageConnectionInfoFTP(handle);
		} else if (type.equals(CloudStorageType.FTP_STREAMING)) {
			connectionInfo = new CloudStorageConnectionInfoFTPStreaming(handle);
		} else {
			return null;
		}

		connectionInfo.m_Type = type;
		return connectionInfo;
	}

	/**
	 * @decription 由指定的 xml 字符串获取一个云存储连接信息对象。
	 * @param xml
	 * @return CloudStorageConnectionInfo 返回一个云存储连接信息对象。
	 */
	public static CloudStorageConnectionInfo fromXML(String xml) {
		CloudStorageConnectionInfo result = null;
		// Null or empty XML is rejected before any native call.
		if (xml == null || xml.isEmpty()) {
			String message = InternalResource.loadString("xml", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = CloudStorageConnectionInfoNative.jni_FromXML(xml);
		// A zero handle from parsing yields null instead of an exception.
		if (handle != 0) {
			int type = CloudStorageConnectionInfoNative.jni_GetType(handle);
			CloudStorageType storageType = CloudStorageType.newInstance(type);
			result = createByType(handle, storageType);
		}
		return result;
	}

	/**
	 * @decription 获得指定云存储连接信息对象的 xml 字符串。
	 * @param info
	 * @return String 返回一个字符串。
	 */
	public static String toXML(CloudStorageConnectionInfo info) {
		if (info == null) {
			String message = InternalResource.loadString("info", "CloudStorageConnectionInfo_IsNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero handle means the object has been disposed.
		if (info.getHandle() == 0) {
			String message = InternalResource.loadString("toXML(CloudStorageConnectionInfo info)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return CloudStorageConnectionInfoNative.jni_ToXML(info.getHandle());
	}

	/**
	 * @decription 释放该云存储连接信息对象占用的内存和其他资源。
	 */
	@Override
	public void dispose() {

		// Refused when the wrapper is not marked disposable; otherwise the native object is
		// deleted and the handle set to zero, so later accessors see a disposed object.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		CloudStorageConnectionInfoNative.jni_Delete(getHandle());
		setHandle(0L);
	}

	/**
	 * @decription 获取该云存储连接信息对象的类型。
	 * @return CloudStorageType 返回该云存储连接信息对象的类型。
	 */
	public CloudStorageType getType() {
		return m_Type;
	}

	/**
	 * @decription 获取该云存储连接信息对象的名称。
	 * @return String 返回该云存储连接信息对象的名称。
	 */
	public String getName() {
		super.checkHandle("getName()");
		return CloudStorageConnectionInfoNative.jni_GetName(getHandle());
	}

	/**
	 * @decription 获取该云存储连接信息对象指向的云存储路径。
	 * @return String 返回该云存储连接信息对象指向的云存储路径。
	 */
	public String getPath() {
		super.checkHandle("getPath()");
		return CloudStorageConnectionInfoNative.jni_GetPath(getHandle());
	}

	/**
	 * @decription 设置当前云存储连接信息对象指向的云存储路径 。
	 * @param path 指定的云存储路径。
	 */
	public void setPath(String path) {
		// A null or empty path is silently ignored; otherwise surrounding whitespace is trimmed
		// before storing.
		if (path == null || path.isEmpty()) {
			return;
		}
		super.checkHandle("setPath(String path)");
		CloudStorageConnectionInfoNative.jni_SetPath(getHandle(), path.trim());

	}

	/**
	 * Hook for subclass validation that does nothing here; the FTP subclass overrides it to
	 * require a host.
	 */
	protected void check() {
	}


	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CloudStorageConnectionInfo)) {
			return false;
		}

		CloudStorageConnectionInfo info = (CloudStorageConnectionInfo) obj;
		// Compares native names and Java-side types only; both objects need live handles because
		// getName reads the native side.
		return this.getName().equals(info.getName()) && this.getType().equals(info.getType());
	}
}

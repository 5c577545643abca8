/*
 * Describes an FTP connection whose name, user name, password, host and path are held by a native
 * object, with setters that validate input before writing it. An instance is built either from a
 * name, which creates an owned native object of FTP type, or from an existing handle. equals
 * extends the base name and type comparison with the user name, password, host and path, and check
 * insists on a host.
 */
package com.torrerio.data;

/**
 * @~chinese
 * @brief 用户连接和访问 FTP 服务器的一个类。 \n
 * @details 该类的实例对象用于管理 FTP 服务器连接所需的相关连接信息，包括用户名、密码、主机、连接的文件夹或文件等。
 */
public class CloudStorageConnectionInfoFTP extends CloudStorageConnectionInfo {

    /**
     * Wraps an existing native object and marks it owned, so dispose may delete it.
     */
    CloudStorageConnectionInfoFTP(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        setHandle(handle, true);
    }

    /**
     * @~chinese
     * @brief  创建 CloudStorageConnectionInfoFTP 类的新实例。
     * @param name 名称。
     */
    public CloudStorageConnectionInfoFTP(String name) {
        if (name == null || name.isEmpty()) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Names with forward or back slashes are rejected; the name is trimmed before the native
        // object is created, so " site " becomes "site".
        if (name.contains("/") || name.contains("\\")) {
            String message = InternalResource.loadString("name", "CloudStorageConnectionInfo_NameWithSlash", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Set before the handle exists; subclasses overwrite it afterwards.
        m_Type = CloudStorageType.FTP;
        setHandle(CloudStorageConnectionInfoNative.jni_New(name.trim(), CloudStorageType.FTP.getUGCValue()), true);
    }


    /**
     * @~chinese
     * @brief 获取用户名称。
     * @return 返回一个字符串。
     */
    public String getUserName() {
        super.checkHandle("getUserName()");
        return CloudStorageConnectionInfoNative.jni_GetUserName(getHandle());
    }

    /**
     * @~chinese
     * @brief  设置 FTP 连接的用户名。
     * @param userName 用户名。
     */
    public void setUserName(String userName) {
        // A null or empty user name throws rather than clearing the stored value.
        if (userName == null || userName.isEmpty()) {
            String message = InternalResource.loadString("userName", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setUserName(String userName)");
        CloudStorageConnectionInfoNative.jni_SetUserName(getHandle(), userName);
    }

    /**
     * @~chinese
     * @brief 获取 FTP 连接的密码。
     * @return 返回 FTP 连接的密码。
     */
    public String getPassword() {
        super.checkHandle("getPassword()");
        return CloudStorageConnectionInfoNative.jni_GetPassword(getHandle());
    }

    /**
     * @~chinese
     * @brief 设置 FTP 连接的密码。
     * @param password FTP 连接的密码。
     */
    public void setPassword(String password) {
        // Same rule for the password: it cannot be cleared by passing null or empty.
        if (password == null || password.isEmpty()) {
            String message = InternalResource.loadString("password", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setPassword(String password)");
        CloudStorageConnectionInfoNative.jni_SetPassword(getHandle(), password);
    }

    /**
     * @~chinese
     * @brief 获取 FTP 连接信息主机。
     * @return 返回 FTP 连接信息主机。
     */
    public String getHost() {
        super.checkHandle("getHost()");
        return CloudStorageConnectionInfoNative.jni_GetServer(getHandle());
    }

    /**
     * @~chinese
     * @brief 设置 FTP 连接信息主机，首尾的 "/" 会被去掉。
     * @param host 主机。
     */
    public void setHost(String host) {
        if (host == null || host.isEmpty()) {
            String message = InternalResource.loadString("host", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setHost(String host)");
        // Only one leading and one trailing slash are removed, then whitespace is trimmed:
        // "/host/" becomes "host", while "//host//" becomes "/host/".
        if (host.startsWith("/")) {
            host = host.substring(1);
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }

        CloudStorageConnectionInfoNative.jni_SetServer(getHandle(), host.trim());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            String message = InternalResource.loadString("obj", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }
        // The base check on name and type must pass before the FTP-specific fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        CloudStorageConnectionInfoFTP ftpInfo = (CloudStorageConnectionInfoFTP) obj;

        // All four fields must match exactly under case-sensitive String.equals, each read from
        // the native side.
        return this.getUserName().equals(ftpInfo.getUserName()) &&
                this.getPassword().equals(ftpInfo.getPassword()) &&
                this.getHost().equals(ftpInfo.getHost()) &&
                this.getPath().equals(ftpInfo.getPath());

    }

    @Override
    protected void check() {
        // Runs the base validation first, then requires a nonempty host read back from the native
        // object.
        super.check();
        String host = getHost();
        if (host == null || host.isEmpty()) {
            String message = InternalResource.loadString("Host", "CloudStorageConnectionInfo_FTPHostIsNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
    }


}

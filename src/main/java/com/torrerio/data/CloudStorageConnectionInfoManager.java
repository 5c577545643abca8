/*
 * Exposes a process-wide registry of cloud storage connection settings through static methods that
 * forward to the JNI entry points in CloudStorageConnectionInfoManagerNative. Connection info
 * objects enter the registry by native handle through add or update and come back out through find
 * as newly built wrappers. The whole registry, together with the shared HTTP timeout, retry and
 * cache settings, can be written to or read from an XML string or an environment variable. Only
 * the two canConnect methods go through the swappable nativeImpl field; every other method calls
 * the static natives directly.
 */
package com.torrerio.data;

import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 表示云类型连接信息对象管理器，使用该管理器可以实现云类型连接信息对象的管理。<br>
 * CloudStorageConnectionInfoManager表示一个认证管理器。<br>
 * 如果想使用一组认证信息访问云存储，则需要将该组认证信息创建为一个CloudStorageConnectionInfo，并添加到认证管理器中。<br>
 * 数据库管理器（DatabaseManager）中访问云存储服务上的数据集时，首先需要在认证管理器中根据CloudStorageConnectionInfo的名称查找到对应的CloudStorageConnectionInfo对象。<br>
 * 认证管理器（CloudStorageConnectionInfoManager）不允许直接实例化对象，所有属性都是静态的，<br>
 * 支持访问云存储的认证参数设置，包括请求超时时间、请求失败重试次数与重试间隔、缓存大小，一次性设置，后续访问生效，<br>
 * 可通过环境变量或者XML文档序列化。
 * </p>
 */
public class CloudStorageConnectionInfoManager {
    /**
     * Implementation used by both canConnect overloads; because the field is static, replacing it
     * through setNativeImpl changes the checks for every caller in the process.
     */
    static ICloudStorageConnectionInfoManagerNative nativeImpl;
    static {
        // The JVM runs this block once, before the first use of any static member, so
        // Environment.LoadWrapJ() always precedes the first native call made from this class and
        // the creation of the default implementation.
        Environment.LoadWrapJ();
        nativeImpl = new CloudStorageConnectionInfoManagerImpl();
    }

    /**
     * Protected and empty: every member is static, so instances carry no state, but subclasses can
     * still call it.
     */
    protected CloudStorageConnectionInfoManager() {
    }

    /**
     * Package-private hook that replaces nativeImpl for all later canConnect calls; it does no
     * null check or locking.
     */
    static void setNativeImpl(ICloudStorageConnectionInfoManagerNative impl) {
        nativeImpl = impl;
    }

    /**
     * <p>
     * 返回管理的云类型连接信息对象的名称。<br>
     * 用于查找CloudStorageConnectionInfoManager管理的云类型连接信息是否已存在。
     * </p>
     * 
     * @return 包含所有云类型认证信息名称的字符串数组。
     */
    public static String[] getNames() {
        // Returns whatever array the native side produces; canConnect(String) treats a null or
        // empty result as no registered names.
        return CloudStorageConnectionInfoManagerNative.jni_GetNames();
    }

    /**
     * <p>
     * 返回认证管理器中支持访问云存储类型连接信息对象的个数。
     * </p>
     * 
     * @return CloudStorageConnectionInfoManager中支持访问云存储类型连接信息对象的个数。
     */
    public static int getCount() {
        // Comes straight from the native registry; it is not derived from getNames.
        return CloudStorageConnectionInfoManagerNative.jni_GetCount();
    }

    /**
     * <p>
     * 云类型连接信息对象可用性检测。<br>
     * 传入的云类型连接信息对象可以访问云存储，返回true，否则返回false。
     * </p>
     * 
     * @param connInfo 待检测云类型连接信息对象
     * @return 表示云类型连接信息可用性
     */
    public static boolean canConnect(CloudStorageConnectionInfo connInfo) {
        if (connInfo == null) {
            String message = InternalResource.loadString("connInfo", "CloudStorageConnectionInfo_IsNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Validation runs before the native call, so a connection info that fails its own check,
        // such as an S3 object without an EndPoint or Bucket, throws IllegalArgumentException here
        // instead of returning false.
        connInfo.check();
        boolean result = nativeImpl.canConnect(connInfo.getHandle());
        // Using connInfo after the native call keeps the wrapper reachable until the call that
        // received only its raw handle has returned.
        connInfo.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 根据指定的云类型连接信息名称连接指定数据集。<br>
     * 传入的连接信息名称在管理器中存在对应的CloudStorageConnectionInfo对象，可以访问云存储，则返回true,否则返回false。
     * </p>
     * 
     * @param name 待检测数据源对应的云类型连接信息名称
     * @return 表示云类型连接信息可用性
     */
    public static boolean canConnect(String name) {
        if (null == name || name.isEmpty()) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Membership is checked on the Java side first: with registered names "a" and "b" and name
        // "c", the method returns false without calling nativeImpl. The match uses String.equals,
        // so it is exact and case-sensitive.
        String[] aryName = getNames();
        boolean bValue = false;
        if (aryName != null && aryName.length > 0) {
            List<String> aryNames = Arrays.asList(aryName);
            if (aryNames.contains(name)) {
                bValue = nativeImpl.canConnect(name);
            }
        }
        return bValue;
    }

    /**
     * <p>
     * 添加云类型连接信息。<br>
     * 向认证管理器中添加一个CloudStorageConnectionInfo对象。<br>
     * 若认证管理器中不存在与待添加的CloudStorageConnectionInfo的Name相同的CloudStorageConnectionInfo对象，添加成功后返回true，否则添加失败返回false。添加成功后，不允许对该CloudStorageConnectionInfo进行修改，否则操作失败返回false。
     * </p>
     * 
     * @param connInfo 待添加云类型连接信息
     * @return 是否添加成功。
     */
    public static boolean add(CloudStorageConnectionInfo connInfo) {
        if (connInfo == null) {
            String message = InternalResource.loadString("connInfo", "CloudStorageConnectionInfo_IsNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Only the raw handle crosses to the native side; the Java-side name is not passed
        // separately.
        boolean result = CloudStorageConnectionInfoManagerNative.jni_Add(connInfo.getHandle());
        connInfo.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 更新云类型连接信息。<br>
     * 向认证管理器中添加一个CloudStorageConnectionInfo对象。<br>
     * 如果管理器中存在该名称（传入参数connInfoName）对应的CloudStorageConnectionInfo对象，更新该对象，返回值为true；<br>
     * 否则直接往认证管理器中添加该CloudStorageConnectionInfo对象，返回false。
     * </p>
     * 
     * @param connInfoName 待更新的云类型连接信息名称
     * @param connInfo 待更新的云类型连接信息
     * @return 是否添加成功。
     */
    public static boolean update(String connInfoName, CloudStorageConnectionInfo connInfo) {

        if (null == connInfoName || connInfoName.isEmpty()) {
            String message = InternalResource.loadString("connInfoName",
                                    "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == connInfo) {
            String message = InternalResource.loadString("connInfo", "CloudStorageConnectionInfo_IsNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The name argument must equal the object's current name exactly; for example
        // update("oss", info) with info named "s3" throws IllegalArgumentException before anything
        // reaches the native side.
        if (!connInfoName.equals(connInfo.getName())) {
            String message = InternalResource.loadString("connInfoName",
                    "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = CloudStorageConnectionInfoManagerNative.jni_Update(connInfo.getHandle());
        connInfo.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 查找指定名称的CloudStorageConnectionInfo对象。
     * </p>
     * 
     * @param name CloudStorageConnectionInfo的名称。
     * @return 认证管理器中指定名称的CloudStorageConnectionInfo对象。
     */
    public static CloudStorageConnectionInfo find(String name) {
        if (null == name || name.isEmpty()) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        CloudStorageConnectionInfo option = null;

        // A handle of 0 means no entry with that name, and the method returns null instead of
        // throwing.
        long handle = CloudStorageConnectionInfoManagerNative.jni_Find(name);
        if (handle != 0) {
            // The Java wrapper type is rebuilt from the native type code so createByType can choose
            // the right subclass.
            int type = CloudStorageConnectionInfoNative.jni_GetType(handle);
            CloudStorageType cloudStorageType = CloudStorageType.newInstance(type);
            option = CloudStorageConnectionInfo.createByType(handle, cloudStorageType);
        }

        return option;
    }

    /**
     * <p>
     * 移除指定名称的CloudStorageConnectionInfo对象。
     * </p>
     * 
     * @param name 待移除的CloudStorageConnectionInfo的名称。
     */
    public static void remove(String name) {
        if (null == name || name.isEmpty()) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The native call returns nothing, so callers cannot tell from here whether the name
        // existed.
        CloudStorageConnectionInfoManagerNative.jni_Remove(name);
    }

    /**
     * <p>
     * 清空 CloudStorageConnectionInfo 对象。
     * </p>
     */
    public static void clear() {
        CloudStorageConnectionInfoManagerNative.jni_Clear();
    }

    /**
     * <p>
     * 从 XML 字符串中加载所有访问云存储的连接信息参数。<br>
     * </p>
     * 
     * @param xml 细节同序列化
     * @return 是否可以正常反序列化。
     */
    public static boolean fromXML(String xml) {
        // An empty string is rejected with IllegalArgumentException, while XML that the native
        // parser refuses yields false; fromEnvironment relies on this difference.
        if (null == xml || xml.isEmpty()) {
            String message = InternalResource.loadString("xml", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        return CloudStorageConnectionInfoManagerNative.jni_FromXML(xml);
    }

    /**
     * <p>
     * 获取访问云存储的全部参数信息（连接信息、认证信息、HTTP 相关信息、缓存大小），以 XML 字符串表示返回。<br>
     * 该接口支持云存储服务状态属性信息的序列化，方便后续用户可根据需要以字符串或者环境变量<br>
     * （CloudStorageConnectionInfo）的形式进行分发，并提供 fromXML 函数进行反序列化。
     * </p>
     * 
     * @return 返回当前CloudStorageConnectionInfoManager的所有参数的XML字符串表示。
     */
    public static String toXML() {
        return CloudStorageConnectionInfoManagerNative.jni_ToXML();
    }

    /**
     * <p>
     * 获取访问云存储的连接超时时间。<br>
     * </p>
     * 
     * @return 连接超时时间，单位：s。
     */
    public static double getHTTPConnectTimeOut() {
        return CloudStorageConnectionInfoManagerNative.jni_GetHTTPConnectTimeOut();
    }

    /**
     * <p>
     * 设置访问云存储的连接超时时间，单位：s。
     * </p>
     * 
     * @param timeOutValue 待设置的参数值。
     */
    public static void setHTTPConnectTimeOut(double timeOutValue) {
        // Zero passes and is forwarded; NaN also passes, because NaN < 0 is false in Java.
        if (timeOutValue < 0) {
            String message = InternalResource.loadString("timeOutValue",
                    "Global_ArgumentShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }
        CloudStorageConnectionInfoManagerNative.jni_SetHTTPConnectTimeOut(timeOutValue);
    }

    /**
     * <p>
     * 获取访问云存储的请求超时时间。<br>
     * </p>
     * 
     * @return 请求超时时间，单位：s。
     */
    public static double getHTTPTimeOut() {
        return CloudStorageConnectionInfoManagerNative.jni_GetHTTPTimeOut();
    }

    /**
     * <p>
     * 设置访问云存储的请求超时时间，单位：s。
     * </p>
     * 
     * @param timeOutValue 待设置的参数值。
     */
    public static void setHTTPTimeOut(double timeOutValue) {
        // Same rule as the connect timeout: only strictly negative values are rejected.
        if (timeOutValue < 0) {
            String message = InternalResource.loadString("timeOutValue",
                    "Global_ArgumentShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }
        CloudStorageConnectionInfoManagerNative.jni_SetHTTPTimeOut(timeOutValue);
    }

    /**
     * <p>
     * 获取访问云存储的请求失败重试次数。
     * </p>
     * 
     * @return 请求失败重试次数。
     */
    public static int getHTTPMaxRetry() {
        return CloudStorageConnectionInfoManagerNative.jni_GetHTTPMaxRetry();
    }

    /**
     * <p>
     * 设置访问云存储的请求失败重试次数。
     * </p>
     * 
     * @param maxRetry 待设置的参数值。
     */
    public static void setHTTPMaxRetry(int maxRetry) {
        // Zero is accepted, so requests can be configured with no retries at all.
        if (maxRetry < 0) {
            String message = InternalResource.loadString("maxRetry",
                    "Global_ArgumentShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }
        CloudStorageConnectionInfoManagerNative.jni_SetHTTPMaxRetry(maxRetry);
    }

    /**
     * <p>
     * 获取访问云存储的请求失败重试时间间隔，单位：s<br>
     * </p>
     * 
     * @return 请求失败重试时间间隔。
     */
    public static double getHTTPRetryDelay() {
        return CloudStorageConnectionInfoManagerNative.jni_GetHTTPRetryDelay();
    }

    /**
     * <p>
     * 设置访问云存储的请求失败重试时间间隔，单位：s。
     * </p>
     * 
     * @param retryDelay 待设置的参数值。
     */
    public static void setHTTPRetryDelay(double retryDelay) {
        if (retryDelay < 0) {
            String message = InternalResource.loadString("maxRetry",
                    "Global_ArgumentShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }
        CloudStorageConnectionInfoManagerNative.jni_SetHTTPRetryDelay(retryDelay);
    }

    /**
     * <p>
     * 获取访问云存储的时本地分块缓存大小设置，单位：MB。<br>
     * </p>
     * 
     * @return 本地分块缓存大小。
     */
    public static int getCacheSize() {
        return CloudStorageConnectionInfoManagerNative.jni_GetCacheSize();
    }

    /**
     * <p>
     * 设置访问云存储时本地分块缓存大小，单位：MB。<br>
     * 其中 0 表示不缓存。
     * </p>
     * 
     * @param cacheSize 待设置的参数值。
     */
    public static void setCacheSize(int cacheSize) {
        if (cacheSize < 0) {
            String message = InternalResource.loadString("cacheSize",
                    "Global_ArgumentShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }
        CloudStorageConnectionInfoManagerNative.jni_SetCacheSize(cacheSize);
    }

    /**
     * <p>
     * 获取云存储服务环境变量中保存的变量名。返回环境变量名称。<br>
     * 细节可参考fromEnvironment接口描述。
     * </p>
     * 
     * @return 环境变量名。
     */
    protected static String getEnvironmentVariableKey() {
        // Fixed key read by fromEnvironment; a subclass declaring its own static version would not
        // change what fromEnvironment reads, because the unqualified static call inside this class
        // is resolved at compile time to this method.
        return "CloudStorageConnectionInfo";
    }

    /**
     * <p>
     * 读取环境变量中访问云存储的连接信息参数，若可以正常读取，则返回 true，否则返回 false。<br>
     * 用户可以直接通过环境变量管理访问云存储的相关信息。<br>
     * 环境变量 key 可通过getEnvironmentVariableKey接口获取。<br>
     * 需要注意通过该接口读取的环境变量中信息会影响已经添加到 <br>
     * CloudStorageConnectionInfoManager 管理器中的信息。
     * </p>
     * 
     * @return 是否可以正常读取。
     */
    protected static boolean fromEnvironment() {
        // An unset or empty variable returns false without touching the registry; a set value is
        // handed to fromXML, which loads it into the same registry that add and update fill.
        String value = System.getenv().get(getEnvironmentVariableKey());
        if ((null == value) || (value.isEmpty())) {
            return false;
        }
        // A value that is present but fails to parse throws IllegalArgumentException rather than
        // returning false, so false from this method always means the variable was absent or
        // empty.
        if (!fromXML(value)) {
            String message = InternalResource.loadString("", "CloudStorageConnectionInfo_ParseXMLFailed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        return true;
    }

}

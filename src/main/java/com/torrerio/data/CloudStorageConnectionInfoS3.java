/*
 * Wraps one native connection info object for an S3-compatible service, created either from a name
 * or from an existing native handle. Each property getter and setter first calls checkHandle and
 * then reads or writes a generic native field by handle. The check override adds the EndPoint and
 * Bucket requirement that CloudStorageConnectionInfoManager.canConnect enforces before connecting.
 * equals compares the fields one by one through the same getters, each of which is a native call.
 */
package com.torrerio.data;

import java.util.Map;

/**
 * <p>
 * S3（Simple Storage Service），是亚马逊提供的基于 Web 服务的对象存储系统，类似百度云、腾讯云、阿里云、微软云等，<br>
 * 多数公有云厂商都提供了S3兼容协议的服务。<br>
 * CloudStorageConnectionInfoS3是S3能力类型的连接信息类，使用该类指定的信息，可以连接一个S3协议系统的服务。<br>
 * WebFeatureClassOption的Server 指定为该对象的EndPoint，Bucket指定为该对象的Bucket即可，可以实现对S3服务中的矢量数据进行操作。
 * <p/>
 * <p>
 * 云存储支持访问公共云（百度云、阿里云、腾讯云等）和私有云（ceph等），可以实现对云端数据的操作和访问。<br>
 * 传统的 WEB 服务方式更加侧重于展示和对空间数据分析，而常常忽视了对空间数据的处理，常常是以文件的方式进行数据的制备和更新，<br>
 * 当数据量大、更新频率高时，时常会抢占带宽，导致更新数据占用空间大，且不便于直接与原始空间数据库链接。<br>
 * 分布式通过分布式计算，提供数据制备、分片、存储、搜索、快照以及前端访问服务。<br>
 * 云存储对于处理大规模数据和海量数据时，可以合理提供计算资源的分配，提高计算效率。<br>
 * 用户可以根据该功能实现对云端数据的操作和访问，可以访问公共云（百度云、阿里云、腾讯云），或者私有云（ceph）。<br>
 * 该功能可以充分处理大量数据的制备或者更新，且占用带宽低，可以直接和原始空间数据库进行连接。<br>
 * </p>
 */
public class CloudStorageConnectionInfoS3 extends CloudStorageConnectionInfo {
    /**
     * <p>
     * 创建一个CloudStorageConnectionInfoS3对象。<br>
     * 针对S3协议的API云存储能力版，创建一个CloudStorageConnectionInfoS3对象。
     * </p>
     * 
     * @param name 对象的名称。名称不允许包含/或\\。
     */
    public CloudStorageConnectionInfoS3(String name) {
        // A name of only spaces passes this test and the slash test, then becomes empty after
        // trim() below.
        if (null == name || name.isEmpty()) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Both separators are refused, so a/b and a\b throw; the test runs on the untrimmed name.
        if (name.contains("/") || name.contains("\\")) {
            String message = InternalResource.loadString("name", "CloudStorageConnectionInfo_NameWithSlash",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The Java-side type is set before the native object exists;
        // CloudStorageConnectionInfoS3Streaming later overwrites both this field and the native
        // type after calling this constructor.
        this.m_Type = CloudStorageType.S3;
        // The trimmed name is what gets stored, so " data " is stored as "data".
        long handle = CloudStorageConnectionInfoNative.jni_New(name.trim(), CloudStorageType.S3.getUGCValue());
        setHandle(handle, true);
    }

    /**
     * Wraps a native object that already exists instead of creating one; only a handle of 0 is
     * refused.
     */
    CloudStorageConnectionInfoS3(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        setHandle(handle, true);
    }

    /**
     * <p>
     * 获取S3存储服务的EndPoint。<br>
     * EndPoint可以指定为主机名，也可以指定为IP；<br>
     * 可以指定为http服务地址，也可以指定为https服务地址；不同存储服务商的存储配置，<br>
     * "/",":","@", "%"等特殊字符需要编码为url可支持的编码。
     * </p>
     * 
     * @return S3存储服务的EndPoint
     */
    public String getEndPoint() {
        super.checkHandle("getEndPoint()");
        return CloudStorageConnectionInfoNative.jni_GetServer(this.getHandle());
    }

    /**
     * <p>
     * 设置S3存储服务的EndPoint。<br>
     * EndPoint可以指定为主机名，也可以指定为IP；<br>
     * 可以指定为http服务地址，也可以指定为https服务地址。
     * </p>
     * 
     * @param endPoint S3存储服务的EndPoint。
     */
    public void setEndPoint(String endPoint) {

        // Empty values are refused, so an EndPoint cannot be cleared through this setter.
        if (null == endPoint || endPoint.isEmpty()) {
            String message = InternalResource.loadString("endPoint", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setEndPoint(String endPoint)");
        // Surrounding spaces are removed before storing, as with the name and the Bucket; region,
        // token and keys are stored untrimmed.
        CloudStorageConnectionInfoNative.jni_SetServer(this.getHandle(), endPoint.trim());
    }

    /**
     * <p>
     * 获取存储服务的区域信息。<br>
     * 区域信息是指存储资源所在的区域在生成可用于 AWS V4 签名认证的认证串后可以允许访问，可为空。<br>
     * 若AWS V4 认证中存在该参数，则可以取字符串us-east-1等信息，若为其他认证格式，<br>
     * 则可以为任意字符串。若为空字符串，则使用 AWS V2 签名协议的认证，可参考文档：<br>
     * <a herf="http://docs.aws.amazon.com/general/latest/gr/signature-version-2.html">https://docs.aws.amazon.com/general/latest/gr/signature-version-2.html，</a>
     * </p>
     * 
     * @return 存储服务的区域信息。
     */
    public String getRegion() {
        super.checkHandle("getRegion()");
        return CloudStorageConnectionInfoNative.jni_GetRegion(this.getHandle());
    }

    /**
     * <p>
     * 设置存储服务的区域信息。<br>
     * 区域信息是指存储资源所在的区域在生成可用于 AWS V4 签名认证的认证串后可以允许访问，可为空。<br>
     * 若AWS V4 认证中存在该参数，则可以取字符串 us-east-1 等信息，若为其他认证格式，<br>
     * 则可以为任意字符串。若为空字符串，则使用 AWS V2 签名协议的认证，可参考文档：<br>
     * <a herf="http://docs.aws.amazon.com/general/latest/gr/signature-version-2.html">https://docs.aws.amazon.com/general/latest/gr/signature-version-2.html。</a>
     * </p>
     * 
     * @param region 存储服务的区域信息。
     */
    public void setRegion(String region) {

        // Null or empty is ignored without error and leaves any earlier region in place, so this
        // setter cannot return an object to the empty-region case the class documentation
        // describes.
        if (null == region || region.isEmpty()) {
            return;
        }
        super.checkHandle("setRegion(String region)");
        CloudStorageConnectionInfoNative.jni_SetRegion(this.getHandle(), region);
    }

    /**
     * <p>
     * 获取S3存储服务的Bucket。<br>
     * 对于S3协议的许多存储服务商，包括百度、华为等使用桶（Bucket）管理对象（Object）。<br>
     * 可以通过创建Bucket来分类存储对象，进而方便后续使用。
     * </p>
     * 
     * @return S3存储服务的Bucket。
     */
    public String getBucket() {
        super.checkHandle("getBucket()");
        return CloudStorageConnectionInfoNative.jni_GetBucket(this.getHandle());
    }

    /**
     * <p>
     * 设置S3存储服务的Bucket。<br>
     * 对于S3协议的许多存储商家，包括百度、华为等使用桶（Bucket）管理对象（Object）。<br>
     * 可以通过创建Bucket来分类存储对象，进而方便后续使用。
     * </p>
     * 
     * @param bucket S3存储服务的Bucket。
     */
    public void setBucket(String bucket) {
        if (null == bucket || bucket.isEmpty()) {
            String message = InternalResource.loadString("bucket", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setBucket(String bucket)");
        CloudStorageConnectionInfoNative.jni_SetBucket(this.getHandle(), bucket.trim());
    }

    /**
     * <p>
     * 获取S3存储服务的sessionToken。<br>
     * sessionToken是某些S3协议商家使用的临时认证凭证，目前已知的百度云盘、腾讯云支持这种认证方式。
     * 目前获取该临时认证凭证的方式，在百度云盘中依托于百度AccessControl API，在腾讯云COS中依托于腾讯console中获取。<br>
     * 联用sessionToken，AccessKeyID以及SecretAccessKey达到存储资源可访问的目的。<br>
     * S3存储服务商家提供的直接认证方式：AccessKeyID（用户ID）+SecretAccessKey（密钥）进行的认证。</br>
     * </p>
     * 
     * @return S3存储服务的sessionToken。
     */
    public String getSessionToken() {
        super.checkHandle("getSessionToken()");
        return CloudStorageConnectionInfoNative.jni_GetToken(this.getHandle());
    }

    /**
     * <p>
     * 设置S3存储服务的sessionToken。<br>
     * sessionToken是某些S3协议商家使用的临时认证凭证，目前已知的百度云盘、腾讯云支持这种认证方式。
     * 目前获取该临时认证凭证的方式，在百度云盘中依托于百度AccessControl API，在腾讯云COS中依托于腾讯console中获取。<br>
     * 联用sessionToken，AccessKeyID以及SecretAccessKey达到存储资源可访问的目的。<br>
     * S3存储服务商家提供的直接认证方式：AccessKeyID（用户ID）+SecretAccessKey（密钥）进行的认证。</br>
     * </p>
     * 
     * @param token S3存储服务的sessionToken。
     */
    public void setSessionToken(String token) {
        // Unlike setRegion, an empty token throws instead of being ignored.
        if (null == token || token.isEmpty()) {
            String message = InternalResource.loadString("token", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setSessionToken(String token)");
        CloudStorageConnectionInfoNative.jni_SetToken(this.getHandle(), token);
    }

    /**
     *
     * <p>
     * 获取S3存储服务的AccessKeyID。<br>
     * AccessKeyID是S3协议存储服务的用户ID，由上传资源的用户在S3协议商家的后台生成。<br>
     * SecretAccessKey和AccessKeyID是一一对应的。<br>
     * 联用 AccessKeyID 和 secretAccessKey 则能生成对 S3 的签名认证串，达到存储资源可访问的目的。<br>
     * 与联用 sessionToken、AccessKeyID 以及 secretAccessKey相区分，S3协议存储的部分商家目前支持的 <br>
     * AccessKeyID 以及 SecretAccessKey两个参数直接认证获取。<br>
     * 使用AccessKeyID 和 sessionToken两个参数认证获取时，该接口返回为空。<br>
     * </p>
     * @return S3存储服务的AccessKeyID
     */
    public String getAccessKeyID() {
        super.checkHandle("getAccessKeyID()");
        return CloudStorageConnectionInfoNative.jni_GetUserName(this.getHandle());
    }

    /**
     * <p>
     * 设置S3存储服务的AccessKeyID。<br>
     * AccessKeyID是S3协议存储服务的用户ID，由上传资源的用户在S3协议商家的后台生成。<br>
     * SecretAccessKey和AccessKeyID是一一对应的。<br>
     * 联用AccessKeyID和secretAccessKey则能生成对 S3 的签名认证串，达到存储资源可访问的目的。<br>
     * 与联用sessionToken、AccessKeyID以及secretAccessKey相区分，S3协议存储的部分商家，目前支持的<br>
     * AccessKeyID以及SecretAccessKey两个参数直接认证获取。
     * </p>
     *
     * @param userName S3存储服务的AccessKeyID
     */
    public void setAccessKeyID(String userName) {
        if (null == userName || userName.isEmpty()) {
            String message = InternalResource.loadString("userName", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setAccessKeyID(String userName)");
        CloudStorageConnectionInfoNative.jni_SetUserName(this.getHandle(), userName);
    }

    /**
     * <p>
     * 获取S3存储服务的SecretAccessKey。<br>
     * SecretAccessKey是用户为存储资源生成的密钥，SecretAccessKey和AccessKeyID是一一对应的。<br>
     * 联用AccessKeyID和secretAccessKey则能生成对 S3 的签名认证串，达到存储资源可访问的目的。<br>
     * 与联用sessionToken、AccessKeyID以及secretAccessKey相区分，S3协议存储的部分商家，<br>
     * 目前支持的AccessKeyID以及SecretAccessKey两个参数直接认证获取。<br>
     * 使用AccessKeyID和sessionToken两个参数认证获取时，该接口返回为空。
     * </p>
     * 
     * @return S3存储服务的SecretAccessKey。
     */
    public String getSecretAccessKey() {
        super.checkHandle("getSecretAccessKey()");
        return CloudStorageConnectionInfoNative.jni_GetPassword(this.getHandle());
    }

    /**
     * <p>
     * 设置S3存储服务的SecretAccessKey。<br>
     * SecretAccessKey是用户为存储资源生成的密钥，SecretAccessKey和AccessKeyID是一一对应的。<br>
     * 联用AccessKeyID和secretAccessKey则能生成对 S3 的签名认证串，达到存储资源可访问的目的。<br>
     * 与联用sessionToken、AccessKeyID以及secretAccessKey相区分，S3协议存储的部分商家，<br>
     * 目前支持的AccessKeyID以及 SecretAccessKey两个参数直接认证获取。
     * </p>
     * 
     * @param password S3存储服务的SecretAccessKey。
     */
    public void setSecretAccessKey(String password) {
        if (null == password || password.isEmpty()) {
            String message = InternalResource.loadString("password", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        super.checkHandle("setSecretAccessKey(String password)");
        CloudStorageConnectionInfoNative.jni_SetPassword(this.getHandle(), password);
    }

    /**
     * <p>
     * 获取访问S3存储服务时候的可选参数。<br>
     * 包括AWS协议版本、SSL使用设置等参数。<br>
     * </p>
     * 
     * @return 访问S3存储服务时候的可选参数。
     */
    public Map<String, String> getOptions() {
        super.checkHandle("getOptions()");
        // The map comes from jni_GetOptions as a HashMap; changes made to it are not sent back
        // through jni_SetOption, so setOptions is the way to change stored options.
        return CloudStorageConnectionInfoNative.jni_GetOptions(getHandle());
    }

    /**
     * <p>
     * 设置访问S3存储服务时候的可选参数。<br>
     * 包括AWS协议版本、SSL使用设置等参数。<br>
     * </p>
     * 
     * @param options 访问S3存储服务时候的可选参数。options支持的参数可以参考GDAL，其中以 CPL 开头的参数设置下同：<a  herf="https://gdal.org/user/virtual_file_systems.html#vsis3-aws-s3-files">https://gdal.org/user/virtual_file_systems.html#vsis3-aws-s3-files</a>
     */
    public void setOptions(Map<String, String> options) {
        // A null map is ignored, and an empty map makes no native calls.
        if (options == null) {
            return;
        }
        super.checkHandle("setOptions(Map<String, String> options)");

        // Entries are sent one at a time through jni_SetOption; keys absent from the map are not
        // passed to the native side by this loop.
        for (Map.Entry<String, String> elem : options.entrySet()) {

            CloudStorageConnectionInfoNative.jni_SetOption(this.getHandle(), elem.getKey(), elem.getValue());
        }
    }

    /**
     * <p>
     * 获取云存储服务提供商。<br>
     * </p>
     * 
     * @return 云存储服务提供商。
     */
    public String getProvider() {
        super.checkHandle("getProvider()");
        return CloudStorageConnectionInfoNative.jni_GetProvider(this.getHandle());
    }

    /**
     * <p>
     * 设置云存储服务提供商。<br>
     * </p>
     * 
     * @param provider 云存储服务提供商。
     */
    public void setProvider(String provider) {
        // No null or empty check here, unlike the other setters; the value goes to the native
        // Provider field as given.
        super.checkHandle("setProvider(String provider)");
        CloudStorageConnectionInfoNative.jni_SetProvider(this.getHandle(), provider);
    }

    /**
     * 比较两个CloudStorageConnectionInfoS3对象是否相等。<br>
     * CloudStorageConnectionInfoS3对象的名称、EndPoint、Bucket、访问密钥、访问凭证、请求选项、路径必须相等，否则返回false。
     * 
     * @param obj 需要与当前CloudStorageConnectionInfoS3对象比较的CloudStorageConnectionInfoS3对象。
     * @return 如果比较的两个CloudStorageConnectionInfoS3相等，返回true；否则返回false。
     */
    @Override
    public boolean equals(Object obj) {
        // 参数为空
        if (obj == null) {
            // A null argument throws NullPointerException with a localized message rather than
            // returning false.
            String strException = InternalResource.loadString("obj", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(strException);
        }

        // 名称、类型
        if (!super.equals(obj)) {
            return false;
        }

        // Fields are compared in the listed order and the && chain stops at the first difference,
        // so later getters, which each make a native call, are skipped.
        CloudStorageConnectionInfoS3 s3 = (CloudStorageConnectionInfoS3) obj;
        // EndPoint、Bucket、访问密钥、访问凭证、请求选项、路径
        return this.getEndPoint().equals(s3.getEndPoint()) && this.getBucket().equals(s3.getBucket())
                && this.getSessionToken().equals(s3.getSessionToken())
                && this.getAccessKeyID().equals(s3.getAccessKeyID())
                && this.getSecretAccessKey().equals(s3.getSecretAccessKey())
                && this.getOptions().equals(s3.getOptions()) && this.getPath().equals(s3.getPath());
    }

    @Override
    protected void check() {
        // Base validation runs first, so its exception wins when both the base rules and the S3
        // rules are broken.
        super.check();

        // S3中EndPoint和Bucket不能为空
        String endPoint = this.getEndPoint();
        // An S3 object built from a name alone fails here until setEndPoint is called, and
        // canConnect therefore throws for it instead of returning false.
        if (null == endPoint || endPoint.isEmpty()) {
            String strException = InternalResource.loadString("EndPoint",
                    "CloudStorageConnectionInfo_EndPointIsNull", "data_resources");
            throw new IllegalArgumentException(strException);
        }
        String bucket = this.getBucket();
        // The Bucket is tested only after the EndPoint passes, so an object missing both reports
        // the EndPoint first.
        if (null == bucket || bucket.isEmpty()) {
            String strException = InternalResource.loadString("Bucket",
                    "CloudStorageConnectionInfo_BucketIsNull", "data_resources");
            throw new IllegalArgumentException(strException);
        }
    }
}

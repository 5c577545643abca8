package com.torrerio.data;

/**
 * <p>
 * S3（Simple Storage Service），是亚马逊提供的基于 Web 服务的对象存储系统，类似百度云、腾讯云、阿里云、微软云等，<br>
 * 多数公有云厂商都提供了S3兼容协议的服务。<br>
 * CloudStorageConnectionInfoS3是S3能力类型的连接信息类，使用该类指定的信息，可以连接一个S3协议系统的服务。<br>
 * WebStreamingFeatureClassOption的Server 指定为该对象的EndPoint，WebStreamingFeatureClassOption的Key指定为该对象的
 * BucketKey即可，可以实现对S3服务中的三维模型缓存数据进行操作。
 * <p/>
 * <p>
 * 云存储支持访问公共云（百度云、阿里云、腾讯云等）和私有云（ceph等），可以实现对云端数据的操作和访问。<br>
 * 传统的 WEB 服务方式更加侧重于展示和对空间数据分析，而常常忽视了对空间数据的处理，常常是以文件的方式进行数据的制备和更新，<br>
 * 当数据量大、更新频率高时，时常会抢占带宽，导致更新数据占用空间大，且不便于直接与原始空间数据库链接。<br>
 * 分布式通过分布式计算，提供数据制备、分片、存储、搜索、快照以及前端访问服务。<br>
 * 云存储对于处理大规模数据和海量数据时，可以合理提供计算资源的分配，提高计算效率。<br>
 * 用户可以根据该功能实现对云端数据的操作和访问，可以访问公共云（百度云、阿里云、腾讯云），或者私有云（ceph）。<br>
 * 该功能可以充分处理大量数据的制备或者更新，且占用带宽低，可以直接和原始空间数据库进行连接。
 * </p>
 */
public class CloudStorageConnectionInfoS3Streaming extends CloudStorageConnectionInfoS3 {
    /**
     * <p>
     * 创建一个CloudStorageConnectionInfoS3Streaming对象。<br>
     * 创建一个CloudStorageConnectionInfoS3Streaming对象。
     * </p>
     * 
     * @param name 对象的名称。名称不允许包含/或\\。
     */
    public CloudStorageConnectionInfoS3Streaming(String name) {
        // The base constructor first creates the native object as S3; it is then retyped below.
        super(name);
        // Java type and native type must be changed together, otherwise find would rebuild a
        // different subclass.
        this.m_Type = CloudStorageType.S3_STREAMING;
        CloudStorageConnectionInfoNative.jni_SetType(this.getHandle(), CloudStorageType.S3_STREAMING.getUGCValue());
    }

    CloudStorageConnectionInfoS3Streaming(long handle) {
        // The handle is forced to streaming type even if it was created with another type.
        super(handle);
        this.m_Type = CloudStorageType.S3_STREAMING;
        CloudStorageConnectionInfoNative.jni_SetType(this.getHandle(), CloudStorageType.S3_STREAMING.getUGCValue());
    }
}

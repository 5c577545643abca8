/*
 * Declares the per-object JNI calls for a cloud storage connection info: jni_New and jni_FromXML
 * produce a handle, jni_Delete releases one, and every other method reads or writes one field of
 * the object that handle names. The Java classes map provider-specific properties onto these
 * generic fields, for example the S3 EndPoint onto Server, AccessKeyID onto UserName,
 * SecretAccessKey onto Password and the session token onto Token.
 */
package com.torrerio.data;

import java.util.HashMap;

/**
 * Callers check the handle against 0 before use; CloudStorageConnectionInfoManager.find, for
 * instance, calls jni_GetType only after jni_Find returned a nonzero handle. jni_GetOptions
 * returns a HashMap that the S3 class hands out directly as its Map.
 */
class CloudStorageConnectionInfoNative {
  
  //通过指定的Name和Type，构造一个CloudStorageConnectionInfo对象。
   public static native long jni_New(String name, int type);

  //销毁CloudStorageConnectionInfo对象；
  public static native void jni_Delete(long handle);
  
  //获取云存储类型连接信息对象的名称；
   public static native String jni_GetName(long handle);

  //设置云存储类型连接信息对象的名称；
   public static native void jni_SetName(long handle, String name);

   //用于获取云存储类型连接信息对象的云存储类型
   public static native int jni_GetType(long handle);

   //用于设置云存储类型连接信息对象的云存储类型
   public static native void jni_SetType(long handle, int type);

  //获取云存储服务提供商
   public static native String jni_GetProvider(long handle);
  
  //设置云存储服务提供商
   public static native void jni_SetProvider(long handle, String provider);

   //用于获取云存储的服务器地址或者请求地址
   public static native String jni_GetServer(long handle);

   //用于设置云存储的服务器地址或者请求地址
   public static native void jni_SetServer(long handle, String server);

   //用于获取云存储服务的存储区域
   public static native String jni_GetRegion(long handle);

   //用于设置云存储服务的存储区域
   public static native void jni_SetRegion(long handle, String region);
 
  //用于获取S3协议云的存储桶
   public static native String jni_GetBucket(long handle);
 
  //用于设置S3协议云的存储桶
   public static native void jni_SetBucket(long handle, String bucket);

  //用于获取登录用户凭证
   public static native String jni_GetToken(long handle);

  //用于设置登录用户凭证
   public static native void jni_SetToken(long handle, String token);

  //用于获取登录用户名(密钥AK)
   public static native String jni_GetUserName(long handle);

  //用于设置登录用户名(密钥AK)
   public static native void jni_SetUserName(long handle, String userName);

  //获取登录密钥(密钥SK)
   public static native String jni_GetPassword(long handle);

  //设置登录密钥(密钥SK)
   public static native void jni_SetPassword(long handle, String password);

   //获取云文件路径
   public static native String jni_GetPath(long handle);

   //设置云文件路径
   public static native void jni_SetPath(long handle, String path);

  //获取在访问云存储时候的可选参数
   public static native HashMap<String, String> jni_GetOptions(long handle);

   //设置在访问云存储时候的可选参数
   public static native void jni_SetOption(long handle, String key,String value);

   //通过 XML 字符串构造一个CloudStorageConnectionInfo对象。
   public static native long jni_FromXML(String xml);

   //将CloudStorageConnectionInfo对象序列化为 XML 字符串。
   public static native String jni_ToXML(long handle);

}

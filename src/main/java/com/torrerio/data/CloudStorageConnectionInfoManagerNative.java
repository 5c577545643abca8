/*
 * Declares the JNI entry points behind CloudStorageConnectionInfoManager, with no Java logic of
 * its own; each method is static native and bound at run time to the loaded library. None of them
 * takes a manager handle, so they all act on one shared registry and one set of HTTP and cache
 * settings on the native side, and argument checks happen only in the Java caller.
 */
package com.torrerio.data;

/**
 * Package-private, so only classes in com.torrerio.data can call these natives.
 */
class CloudStorageConnectionInfoManagerNative {
 
	//获取认证管理器中支持访问云存储的连接信息对象的个数
	public static native int    jni_GetCount();

	//获取认证管理器中支持访问云存储的连接信息对象的名称
	public static native String[] jni_GetNames();

 	//依据指定的CloudStorageConnectionInfo对象判断该对象可否连接访问
	public static native boolean jni_CanConnect(long handle);

  	//依据指定的CloudStorageConnectionInfo的Name判断该对象可否连接访问
	public static native boolean jni_CanConnect(String name);

  	//将指定的CloudStorageConnectionInfo对象添加到认证管理器中
	public static native boolean jni_Add(long handle);

  	//更新指定的CloudStorageConnectionInfo对象到认证管理器中
	public static native boolean jni_Update(long handle);

  	//依据指定的CloudStorageConnectionInfo的Name查找该对象
	public static native long jni_Find(String name);

  	//依据指定的CloudStorageConnectionInfo的Name移出该对象
	public static native void jni_Remove(String name);
	
	/**
	 * Empties the registry; CloudStorageConnectionInfoManager.clear calls it with no checks of its
	 * own.
	 */
	public static native void jni_Clear();

	//从指定的 XML 字符串中反序列化所有访问云存储的连接信息
    public static native boolean jni_FromXML(String xml);

    //将所有访问云存储的连接信息序列化为 XML 字符串
    public static native String jni_ToXML();

    //获取访问云存储的请求超时时间，单位(秒)
  	public static native double jni_GetHTTPTimeOut();

  	//设置访问云存储的请求超时时常，单位(秒)
  	public static native void jni_SetHTTPTimeOut(double timeOutValue);
    
  	//获取访问云存储的连接超时时间，单位(秒)
  	public static native double jni_GetHTTPConnectTimeOut();

  	//设置访问云存储的连接超时时间，单位（秒）
  	public static native void jni_SetHTTPConnectTimeOut(double timeOutValue);

  	//获取访问云存储的请求失败重试次数
  	public static native int jni_GetHTTPMaxRetry();

    //设置访问云存储的请求失败重试次数
  	public static native void jni_SetHTTPMaxRetry(int maxRetry);

  	//获取访问云存储的请求失败重试时间间隔，单位(秒)
  	public static native double jni_GetHTTPRetryDelay();

   	//设置访问云存储的请求失败重试时间间隔，单位（秒)
  	public static native void jni_SetHTTPRetryDelay(double retryDelay);

  	//获取访问云存储的时本地分块缓存大小设置，单位：MB
  	public static native int jni_GetCacheSize();

  	//设置访问云存储时本地分块缓存大小，单位：MB,0表示不缓存
  	public static native void jni_SetCacheSize(int cacheSize);
}

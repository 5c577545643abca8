/*
 * Holds the connection settings for a tile store (storage type, server, database, dataset name,
 * user and password) in a native object reached through a long handle. The constructor creates
 * that object, and each accessor throws IllegalStateException once the handle is 0, otherwise
 * delegating to TileStorageConnectionNative. dispose deletes the native object and zeroes the
 * handle. Storage types cross the native boundary as int UGC values, which InternalEnum converts
 * in both directions. The whole set of settings can also be read from or written to an XML string
 * with fromXML and toXML.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>Summary</p>
 * 切片存储连接类
 * 指定存储文件的位置及连接信息。
 */
public class TileStorageConnection extends InternalHandleDisposable
{
	
	/**
	 * <p>Summary</p>
	 * 构造函数，默认生成一个"新的切片存储连接"对象。
	 */
	public TileStorageConnection(){
		// Each instance creates its own native connection object, which dispose() deletes.
		long handle = TileStorageConnectionNative.jni_New();
		setHandle(handle,true);
	}
	
	/**
	 * <p>Summary</p>
	 * 获取切片存储类型
	 * @return TileStorageType
	 */
	public TileStorageType getStorageType() {
		// Every accessor starts with this check, since handle 0 means dispose() has run. The
		// message is the method label plus the bundle text for HandleObjectHasBeenDisposed.
		if(getHandle() == 0){
			String message = InternalResource.loadString("getStorageType()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// The native side reports the type as an int UGC value, which parseUGCValue maps back to a
		// TileStorageType constant. The cast relies on passing TileStorageType.class.
		int ugcType = TileStorageConnectionNative.jni_GetStorageType(getHandle());		
		return (TileStorageType) InternalEnum.parseUGCValue(TileStorageType.class, ugcType);
	}
	
	/**
	 * <p>Summary</p>
	 * 设置切片存储类型
	 * <p>Parameters</p>
	 * @param type TileStorageType
	 */
	public void setStorageType(TileStorageType type) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setStorageType()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		// Does the reverse of getStorageType: the constant is reduced to its UGC int before it
		// crosses to the native object.
		int ugcType = InternalEnum.getUGCValue(type);		
		TileStorageConnectionNative.jni_SetStorageType(getHandle(), ugcType);
		
	}
	
	/**
	 * <p>Summary</p>
	 * 获取切片存储服务器名，即Server
	 * @return String
	 */
	public String getServer() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getServer()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileStorageConnectionNative.jni_GetServer(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置切片存储服务器名，即Server
	 * @param server String
	 */
	public void setServer(String server) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setServer()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Strings, including null, are handed to the native setter unchanged, with no trimming or
		// validation here.
		TileStorageConnectionNative.jni_SetServer(getHandle(), server);
		
	}
	
	/**
	 * <p>Summary</p>
	 * 获取切片存储文件名或者数据库名
	 * @return String
	 */
	public String getDatabase(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getDatabase()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileStorageConnectionNative.jni_GetDatabase(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置切片存储文件名或者数据库名
	 * <p>Parameters</p>
	 * @param database String
	 */
	public void setDatabase(String database) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setDatabase()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		TileStorageConnectionNative.jni_SetDatabase(getHandle(), database);
		
	}
	
	/**
	 * <p>Summary</p>
	 * 获取数据集名字
	 * <p>Remarks</p>
	 * 返回数据集名字
	 * @return String
	 */
	public String getName() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}		
		return TileStorageConnectionNative.jni_GetName(getHandle());		
	}
	
	/**
	 * <p>Summary</p>
	 * 设置数据集名字
	 * @param name String
	 */
	public void setName(String name) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		TileStorageConnectionNative.jni_SetName(getHandle(), name);
	}
	
	/**
	 * <p>Summary</p>
	 * 获取连接"切片存储"的用户名.
	 * @return String
	 */
	public String getUser() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getUser()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		return TileStorageConnectionNative.jni_GetUser(getHandle());
	}
	
	/**
	 * <p>Summary</p>
	 * 设置连接"切片存储"的用户名.
	 * @param user String
	 */
	public void setUser(String user) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setUser()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		TileStorageConnectionNative.jni_SetUser(getHandle(), user);		
	}
	
	/**
	 * <p>Summary</p>
	 * 获取连接"切片存储"的密码.
	 * @return String
	 */
	public String getPassword() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getPassword()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}		
		return TileStorageConnectionNative.jni_GetPassword(getHandle());		
	}
	
	/**
	 * <p>Summary</p>
	 * 设置连接"切片存储"的密码.
	 * @param password String
	 */
	public void setPassword(String password) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setPassword()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		TileStorageConnectionNative.jni_SetPassword(getHandle(), password);		
	}
	
	/**
	 * <p>Summary</p>
	 * 根据XML字符串，获取指定切片存储信息。
	 * <p>Parameters</p>
	 * @param xml String
	 * @return boolean 是否获取成功
	 */
	public boolean fromXML(String xml) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("fromXML()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// Returns the native success flag unchanged and does not check the XML string itself, so a
		// null or malformed string is left to the native side to judge.
		return TileStorageConnectionNative.jni_FromXML(getHandle(), xml);
		
	}
	
	/**
	 * <p>Summary</p>
	 * 转化为XML字符串。
	 * @return String xml字符串
	 */
	public String toXML() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("fromXML()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// The string comes straight from the native object, with no processing in this wrapper.
		return TileStorageConnectionNative.jni_ToXML(getHandle());
		
	}
	
	/**
	 * <p>Summary</p>
	 * 释放资源
	 * <p>Remarks</p>
	 * 调用此方法可以强制释放非托管资源。
	 */
	@Override
	public void dispose() {
		// Throws UnsupportedOperationException when getIsDisposable() is false, before the handle
		// is touched, so such a connection keeps its native object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}		
		// Clearing the handle after deletion makes later dispose calls do nothing. It also makes
		// every accessor throw IllegalStateException instead of passing a stale handle to native
		// code.
		if (getHandle() != 0) {
			TileStorageConnectionNative.jni_Delete(getHandle());
			setHandle(0);
		}
		
	}
}

package com.torrerio.data.processing;

/**
 * <p>
 * 【English】 Represents the information of the destination storage. Contains information about the destination storage type and path.
 * </p>
 * <p>
 * 【Chinese】ObjectsStorageInfo用于表示对象存储信息。其中包含了对象存储类型和存储路径信息。
 * </p>
 */
public class ObjectStorageInfo extends InternalHandleDisposable{

	/**
	 * <p>
	 * 【Chinese】构造函数，创建实例ObjectStorageInfo。
	 * </p>
	 * <p>
	 * 【English】Constructor that creates the instance ObjectStorageInfo.
	 * </p>
	 */
	public ObjectStorageInfo(){
		// The true flag makes this instance the owner, so dispose() may free the native object.
		long jniObject = ObjectStorageInfoNative.jni_New();
		setHandle(jniObject, true);
	}
	
	/**
	 * <p>
	 * 【Chinese】获取存储的类型，参考 {@link StorageType }。
	 * </p>
	 * <p>
	 * 【English】Gets the type of storage.
	 * </p>
	 * @return
	 * <p>
	 * 【Chinese】返回ObjectStorageInfo的存储类型。
	 * </p>
	 * <p>
	 * 【English】Returns the storage type of ObjectsStorageInfo.
	 * </p>
	 * @deprecated
	 */
	@Deprecated
	public StorageType getStorageType(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int value = ObjectStorageInfoNative.jni_GetStorageType(getHandle());
		// Native code stores the type as an integer; it is mapped back to the StorageType constant
		// with the same value.
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, value);
	}
	
	/**
	 * <p>
	 * 【Chinese】设置存储的类型，参考 {@link StorageType }。
	 * </p>
	 * <p>
	 * 【English】Sets the type of storage.
	 * </p>
	 * @param storageType
	 * <p>
	 * 【English】 Represents the type of storage.
	 * </p>
	 * <p>
	 * 【Chinese】表示存储的类型。
	 * </p>
	 * @deprecated
	 */
	@Deprecated
	public void setStorageType(StorageType storageType){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Only types whose integer value is 0 or 1 are accepted; higher values throw
		// IllegalArgumentException before native code sees them.
		if(storageType.value() >1){
			String message = InternalResource.loadString("setStorageType()", "Global_ArgumentTypeInvalid", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		ObjectStorageInfoNative.jni_SetStorageType(getHandle(), storageType.value());
	}
	
	/**
	 * <p>
	 * 【Chinese】返回存储路径。
	 * </p>
	 * <p>
	 * 【English】Returns the path of storage.
	 * </p>
	 */
	public String getPath(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getPath()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The path is always read from the native object; no Java copy is kept.
		return ObjectStorageInfoNative.jni_GetPath(getHandle());
	}
	
	/**
	 * <p>
	 * 【Chinese】设置存储路径。
	 * </p>
	 * <p>
	 * 【English】Sets the storage path.
	 * </p>
	 * @param pathName
	 * <p>
	 * 【English】 Represents path information.
	 * </p>
	 * <p>
	 * 【Chinese】表示路径信息。
	 * </p>
	 */
	public void setPath(String pathName){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setPath()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		ObjectStorageInfoNative.jni_SetPath(getHandle(), pathName);
	}
	
	/**
	 * <p>
	 * 【Chinese】释放资源。
	 * </p>
	 * <p>
	 * 【English】Release resource.
	 * </p>
	 */
	public void dispose(){
		if(getIsDisposable()){
			if(getHandle() != 0){
				ObjectStorageInfoNative.jni_Delete(getHandle());
				// Resetting to zero makes a repeat dispose() a no-op and makes every accessor
				// throw IllegalStateException.
				setHandle(0);
			}
		}else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}
}

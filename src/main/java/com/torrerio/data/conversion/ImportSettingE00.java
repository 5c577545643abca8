/*
 * Holds the options for importing an E00 file by wrapping a native settings object from
 * ImportSettingE00Native, plus one Java field that caches the spatial index wrapper. Constructors
 * allocate or clone the native object, reset or copy the spatial index, and set the source and
 * target through base class setters. getSpatialIndex fills the cache from the native object only
 * when it is empty, and setSpatialIndex empties it after writing, so a read after a write always
 * fetches the native value again. Every option accessor rejects a zero handle, and dispose refuses
 * objects that are not disposable.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

public class ImportSettingE00 extends ImportSetting {

	/**
	 * Cached wrapper for the native spatial index; null means it has not been read since
	 * construction or since the last setSpatialIndex call.
	 */
	private SpatialIndexInfo spatialIndex;	

	/**
	 * 构造 ImportSettingE00 对象。
	 */
	
	public ImportSettingE00() {
		
		super.setHandle(ImportSettingE00Native.jni_New(),true);	
		super.setKind(ImportKind.DEFAULT);
		// Passes handle 0 to the native object and leaves the cache empty. This must come after
		// setHandle, because setSpatialIndex throws on a zero handle.
		setSpatialIndex(null);	
	}
	
	/**
	 * 根据已有的 ImportSettingE00 对象实例参数，创建另一个与指定的对象相同参数的对象。
	 * @param importSettingE00 指定的 e00 导入设置。
	 */
	public ImportSettingE00(ImportSettingE00 importSettingE00){	
		if(importSettingE00==null){
			String message = InternalResource.loadString("ImportSettingE00", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		long oldhandle = InternalHandle.getHandle(importSettingE00);
		if(oldhandle==0){
			String message = InternalResource.loadString("ImportSettingE00", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Gives the copy its own native object, so later changes to the copy do not reach the
		// source's handle.
		long newhandle= ImportSettingE00Native.jni_Clone(oldhandle);
		super.setHandle(newhandle,true);
		super.setTargetDatasourceConnectionInfo(importSettingE00.getTargetDatasourceConnectionInfo());
		super.setTargetDatasource(importSettingE00.getTargetDatasource());
		super.setTargetPrjCoordSys(importSettingE00.getTargetPrjCoordSys());	
		super.setKind(ImportKind.DEFAULT);
		// Reads the source's index, which may fill the source's cache, and writes that index's
		// handle into the cloned native object; this copy's own cache is left empty.
		setSpatialIndex(importSettingE00.getSpatialIndex());
		// Called last, so the source stays referenced until the clone and all the getter calls
		// above have used it.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingE00);
	}
	
	/**
	 * 以指定的源文件路径和目标数据源，构造一个 ImportSettingE00 对象。
	 * 
	 * @param sourceFilePath 源文件路径（含文件名）
	 * @param targetDatasource 目标数据源。
	 */
	public ImportSettingE00(String sourceFilePath, Datasource targetDatasource) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
	}
	
	/**
	 * 以指定的源文件路径和目标数据源连接信息，构造一个 ImportSettingE00 对象。
	 * 
	 * @param sourceFilePath 源文件路径（含文件名）
	 * @param targetDatasourceConnectionInfo 目标数据源连接信息
	 */
	public ImportSettingE00(String sourceFilePath,
			DatasourceConnectionInfo targetDatasourceConnectionInfo) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);		
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}
	
	/**
	 * 获得空间索引类型
	 * @return 空间索引对象
	 */
	public SpatialIndexInfo getSpatialIndex(){	    
	    if (this.getHandle()==0) {
            String message = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        
		// The first call after construction or a write fetches from native and stores the result;
		// later calls return that same wrapper without a native call.
		if(spatialIndex==null){
			spatialIndex=InternalSpatialIndexInfo.createInstance(ImportSettingE00Native.jni_GetSpatialIndex(getHandle()));
		}
		return spatialIndex;	
	}
	
	/**
	 * 设置空间索引类型
	 * @param value 空间索引对象
	 */
	public void setSpatialIndex(SpatialIndexInfo value){
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long spatialIndexHandle = 0;
		
		// A null argument becomes handle 0, which is what the no-argument constructor relies on to
		// reset the index.
		if (value == null)
			spatialIndexHandle = 0;
		else
			spatialIndexHandle = InternalHandle.getHandle(value);
		
		ImportSettingE00Native.jni_SetSpatialIndex(getHandle(),spatialIndexHandle);
		// The cache is cleared only after the native write, so the next getSpatialIndex rebuilds
		// the wrapper from the value just stored.
		spatialIndex = null;	
		// Keeps the given index referenced until after the native setter has used its handle; a
		// null value is also passed here.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 * 获取一个值，该值指示在导入过程中，是否忽略 E00 文件中的属性数据。
	 * 
	 * @return 如果为 true，则忽略 E00 文件中的属性数据；否则，导入属性数据。
	 */
	public boolean isAttributeIgnored() {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("IsAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		return ImportSettingE00Native.jni_IsAttributeIgnored(getHandle());
	}
	
	/**
	 * 设置一个值，该值指示在导入过程中，是否忽略 E00 文件中的属性数据。
	 * 
	 * @param value 如果为 true，则忽略 E00 文件中的属性数据；否则，导入属性数据
	 */
	public void setAttributeIgnored(boolean value) {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setAttributeIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		ImportSettingE00Native.jni_SetAttributeIgnored(getHandle(), value);
	}
	
	/**
	 * 释放此对象
	 */
	public void dispose() {
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");	
			throw new UnsupportedOperationException(message);			
		}
		// Deletes the native object only when a handle is present, then detaches the state through
		// clearHandle.
		if (this.getHandle() != 0) {		
			ImportSettingE00Native.jni_Delete(getHandle());
			this.clearHandle();		
		}	
		
	}
	
	/**
	 * 将此对象的状态与其句柄分离
	 */
	@Override
	protected void clearHandle() {		
		// Only delegates to the base implementation.
		super.clearHandle();	
	}	

}

/*
 * Configures the import of an OSM file as vector data through a native settings object held by
 * handle. Constructors either create a fresh native object or clone another instance's, then set
 * the kind to VECTOR. dispose deletes the native object and resets the handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * OSM导入设置类
 * <p>该类继承 ImportSetting，其中的方法支持多种格式（包括但不限于 OSM）的数据导入时的共同设置。
 */
public class ImportSettingOSM extends ImportSetting {
	
	/**
	 * 构造 OSM 导入设置类的新对象
	 */
	public ImportSettingOSM() {
		// Unlike the raster settings, no further native options are applied here; only the handle
		// and the vector kind are set.
		setHandle(ImportSettingOSMNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}
	
	
    /**
     * 以指定的 ImportSettingOSM 实例来构造一个新的 ImportSettingOSM 实例。
     * <p>该构造方法是根据给定的 ImportSettingOSM 对象产生一个副本。</p>
     * @param importSettingOSM 指定的 ImportSettingOSM 对象。
     */
    public ImportSettingOSM(ImportSettingOSM importSettingOSM){
		
    	if(null == importSettingOSM){
    		String message = InternalResource.loadString("importSettingOSM", "Global_ArgumentNull", "conversion_resources");		
    		throw new IllegalArgumentException(message);  
    	}
    	long nativeHandle = InternalHandle.getHandle(importSettingOSM);
    	if (nativeHandle == 0) {
			String message = InternalResource.loadString("ImportSettingOSM", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
    	// The new instance gets its own native object from jni_Clone instead of sharing the source
    	// handle; the target connection, datasource and projection are then copied through the
    	// base class accessors.
    	nativeHandle = ImportSettingOSMNative.jni_Clone(nativeHandle);
    	setHandle(nativeHandle, true);
    	setTargetDatasourceConnectionInfo(importSettingOSM.getTargetDatasourceConnectionInfo());
    	setTargetDatasource(importSettingOSM.getTargetDatasource());
    	setTargetPrjCoordSys(importSettingOSM.getTargetPrjCoordSys());
    	super.setKind(ImportKind.VECTOR);
    	
    	InternalHandleDisposable.makeSureNativeObjectLive(importSettingOSM);
    }
	
	/**
     * 以指定的源文件路径和目标数据源连接信息类来构造导入 OSM 数据的导入设置类的新对象。
     * @param sourceFilePath  指定的源文件路径。
     * @param targetConnectionInfo 指定的目标数据源连接信息类。
     */
    public ImportSettingOSM(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo){
		// this() already sets VECTOR, so the later setKind call repeats the same value.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		super.setKind(ImportKind.VECTOR);
		
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
    }

    /**
     * 以指定的源文件路径和目标数据源实例来构造导入 OSM 数据的导入设置类的新对象。
     * @param sourceFilePath  指定的源文件路径。
     * @param targetDatasource 指定的目标数据源。
     */   
    public ImportSettingOSM(String sourceFilePath, Datasource targetDatasource){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
		super.setKind(ImportKind.VECTOR);
	}    
    
    /**
     * 释放非托管资源。
     */
    public void dispose(){
    	if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			// Deletes the native object first, then sets the handle to 0 and calls clearHandle, so
			// a repeated dispose skips this block.
			ImportSettingOSMNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}    	
    }

    /**
     * 清除对象句柄
     */
	@Override
	protected void clearHandle() {		
		super.clearHandle();
	}
}

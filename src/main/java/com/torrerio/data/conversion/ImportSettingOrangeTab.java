/*
 * Configures the import of Orange TAB data as vector data through a native settings object held by
 * handle, adding spatial index, attribute-skipping and point-field options to the shared import
 * settings. The spatialIndex field caches a Java wrapper for the native spatial index.
 * getSpatialIndex builds that wrapper on first use, and setSpatialIndex passes the new value's
 * handle to the native object and drops the cache, so the next read wraps the native state again.
 * Accessors here throw IllegalArgumentException when the handle is 0.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * OrangeTab 导入设置类
 * <p>该类继承 ImportSetting，其中的方法支持多种格式（包括但不限于 Tab）的数据导入时的共同设置。</p>
 * <p>该类用于描述 Orange TAB 数据的导入设置，如空间索引等。</p>
 */

public class ImportSettingOrangeTab extends ImportSetting {

	/**
	 * 缓存的空间索引信息
	 */
	private SpatialIndexInfo spatialIndex;
	
	/**
	 * 构造 ImportSettingOrangeTab 的新对象。
	 */
	public ImportSettingOrangeTab() {
		setHandle(ImportSettingOrangeTabNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
		// Passes handle 0 to the native object and leaves the cache empty.
		setSpatialIndex(null);
	}
	
	
    /**
     * 以指定的 ImportSettingOrangeTab 实例来构造一个新的 ImportSettingOrangeTab 实例。
     * <p>该构造方法是根据给定的 ImportSettingOrangeTab 对象产生一个副本。</p>
     * @param importSettingOrangeTab 指定的 ImportSettingOrangeTab 对象。
     */
    public ImportSettingOrangeTab(ImportSettingOrangeTab importSettingOrangeTab){
		
    	if(null == importSettingOrangeTab){
    		String message = InternalResource.loadString("ImportSettingOrangeTab", "Global_ArgumentNull", "conversion_resources");		
    		throw new IllegalArgumentException(message);  
    	}
    	long nativeHandle = InternalHandle.getHandle(importSettingOrangeTab);
    	if (nativeHandle == 0) {
			String message = InternalResource.loadString("ImportSettingOrangeTab", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
    	nativeHandle = ImportSettingOrangeTabNative.jni_Clone(nativeHandle);
    	setHandle(nativeHandle, true);
    	setTargetDatasourceConnectionInfo(importSettingOrangeTab.getTargetDatasourceConnectionInfo());
    	setTargetDatasource(importSettingOrangeTab.getTargetDatasource());
    	setTargetPrjCoordSys(importSettingOrangeTab.getTargetPrjCoordSys());
    	super.setKind(ImportKind.VECTOR);    	
    	// getSpatialIndex on the source wraps the source's native index, and setSpatialIndex
    	// passes that wrapper's handle into the clone; the new instance's own cache stays null
    	// until its getter runs.
    	setSpatialIndex(importSettingOrangeTab.getSpatialIndex());
    	
    	InternalHandleDisposable.makeSureNativeObjectLive(importSettingOrangeTab);
    }
	
   
    /**
     * 以指定的源文件路径和目标数据源实例来构造导入 OrangeTab 数据的导入 OrangeTab 设置类的新对象。
     * @param sourceFilePath  指定的源文件路径。
     * @param targetDatasource 指定的目标数据源实例。
     */    
    public ImportSettingOrangeTab(String sourceFilePath, Datasource targetDatasource){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
    }


    /**
     * 以指定的源文件路径和目标数据源信息类来构造导入 OrangeTab 数据的导入 OrangeTab 设置类的一个新实例。
     * <p>例如：用下列方式设置目标数据源信息类：
     * <blockquote><pre>
     * DatasourceConnectionInfo info = new DatasourceConnectionInfo();
     * info.setEngineType(EngineType.UDB);
     * info.setServer("D:/result.udb");
     * info.setAlias("result");
     * info.setConnect(true);
     * </pre></blockquote>
     * </p>
     * @param sourceFilePath  指定的源文件路径。
     * @param targetConnectionInfo 指定的目标数据源连接信息类。
     */
    public ImportSettingOrangeTab(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo){
    	this();
    	setSourceFilePath(sourceFilePath);
    	setTargetDatasourceConnectionInfo(targetConnectionInfo);
    	
    	InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
    }
    
    /**
     * 获取导入时使用的空间索引信息。
     * @return 导入时使用的空间索引信息。
     */
    public SpatialIndexInfo getSpatialIndex(){
    	
    	if(getHandle() == 0){
    		String message = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
    		throw new IllegalArgumentException(message);
    	}
    	
    	if(spatialIndex == null){
    		// Wraps whatever jni_GetSpatialIndex returns; repeated calls return the same cached
    		// object until setSpatialIndex resets it.
    		spatialIndex = InternalSpatialIndexInfo.createInstance(ImportSettingOrangeTabNative.jni_GetSpatialIndex(getHandle()));    		
    	}
    
    	return spatialIndex;
    }
    
    /**
     * 设置导入时使用的空间索引信息。
     * <p>传入 null 时不使用空间索引信息。</p>
     * @param value 导入时使用的空间索引信息。
     */
    public void setSpatialIndex(SpatialIndexInfo value){
    	
    	if(getHandle() == 0){
    		String message = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
    		throw new IllegalArgumentException(message);    		
    	}
    	
    	long nativeHandle;
    	
    	// A null value is sent to the native object as handle 0.
    	if(value == null){
    	  nativeHandle = 0;
    	}
      else{ 
    	  nativeHandle = InternalHandle.getHandle(value);
      }
    	ImportSettingOrangeTabNative.jni_SetSpatialIndex(getHandle(), nativeHandle);

        // Clearing the cache instead of storing value means getSpatialIndex later returns a fresh
        // wrapper read back from the native object, not the object that was passed in.
        spatialIndex = null;
    	InternalHandleDisposable.makeSureNativeObjectLive(value);
    }
	
	
    /**
     * 获取导入时是否忽略属性数据。
     * @return 导入时是否忽略属性数据。
     */
    public boolean isAttributeIgnored(){    	
    	if(getHandle() == 0){
    		String message = InternalResource.loadString("IsAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
    		throw new IllegalArgumentException(message);
    	}
    	return ImportSettingOrangeTabNative.jni_IsAttributeIgnored(getHandle());
    }

    /**
     *设置导入时是否忽略属性数据。
     * @param value 导入时是否忽略属性数据。
     */
    public void setAttributeIgnored(boolean value){
    	if(getHandle() == 0){
    		String message = InternalResource.loadString("setAttributeIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
    		throw new IllegalArgumentException(message);
    	}
    	ImportSettingOrangeTabNative.jni_SetAttributeIgnored(getHandle(), value);
    	
    }
    
    /**
     * 设置作为点数据导入的字段名。传入空数组时不做任何设置。
     * @param fieldNames 字段名数组
     */
    public void setFieldsAsPoint(String[]fieldNames){
    	if(getHandle()==0){
    		String message = InternalResource.loadString("setFieldsAsPoint()", "Global_ArgumentNull", "conversion_resources");
    		throw new IllegalArgumentException(message);
    	}
    	// An empty array returns before the native call, leaving any field names set earlier in
    	// place.
    	if(0 == fieldNames.length){
    		return;
    	}
    	 ImportSettingOrangeTabNative.jni_SetFieldsAsPoint(getHandle(), fieldNames);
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
    		// Deletion runs only while the handle is non-zero, and clearHandle follows it.
    		ImportSettingOrangeTabNative.jni_Delete(getHandle());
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

/*
 * Wraps a native import setting for VCT vector files and fixes its import kind to VECTOR, adding
 * options for importing empty datasets and for choosing layers by name. The handle comes from
 * jni_New or jni_Clone. Every option goes straight to the native object and throws
 * IllegalArgumentException once the handle is zero. After cloning, the copy constructor also
 * copies the empty-dataset flag explicitly. dispose frees the native object and zeroes the handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

public class ImportSettingVCT extends ImportSetting{
	/**
	 * 默认构造函数
	 */
	public ImportSettingVCT(){
		super();
		setHandle(ImportSettingVCTNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}
	
	public ImportSettingVCT(ImportSettingVCT importSettingVCT){
		if (importSettingVCT == null) {
    		String message = InternalResource.loadString("ImportSettingVCT", 
    				"Global_ArgumentNull", "conversion_resources");
    		throw new IllegalArgumentException(message);
    	}
		long importSettingVCTHandle = InternalHandle.getHandle(importSettingVCT);
		
		if (importSettingVCTHandle == 0){
			String message = InternalResource.loadString("importSettingVCT", 
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The clone must come first because setImportEmptyDataset below throws while the handle is
		// still zero.
		setHandle(ImportSettingVCTNative.jni_Clone(importSettingVCTHandle), true);
		setTargetDatasourceConnectionInfo(importSettingVCT.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingVCT.getTargetDatasource());
		setTargetPrjCoordSys(importSettingVCT.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		// Reads the flag from the source's native object and writes it into the clone.
		setImportEmptyDataset(importSettingVCT.isImportEmptyDataset());
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingVCT);
	}
	
	public ImportSettingVCT(String sourceFilePath,DatasourceConnectionInfo targetConnectionInfo){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Repeats the kind already set by the default constructor, so the result is still VECTOR.
		super.setKind(ImportKind.VECTOR);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}
	
	public ImportSettingVCT(String sourceFilePath, Datasource targetDatasource){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
		super.setKind(ImportKind.VECTOR);
	}

	public void dispose(){
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		
		if (getHandle() != 0) {			
			ImportSettingVCTNative.jni_Delete(getHandle());
			// Zeroing the handle makes a repeated dispose do nothing and makes later accessors
			// throw.
			setHandle(0);
			clearHandle();
		}
	}
	
	/**
	 * Only forwards to the superclass, so clearing behaves the same as in ImportSetting.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
	
	/**
	 * 设置是否入库空数据集
	 * @param bImportEmptyDT 是否入库空数据集
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportEmptyDataset()", 
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingVCTNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}
	
	/**
	 * 判断是否入库空数据集
	 * @return 是否入库空数据集
	 */
	public boolean isImportEmptyDataset(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImportEmptyDataset()", 
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingVCTNative.jni_IsImportEmptyDT(getHandle());
	}
	
	/**
	 * 设置导入的数据层名，空数组时不做设置
	 * @param layerNames 数据层名
	 */
	public void setImportLayerName(String[] layerNames){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportLayerName()", 
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// An empty array returns without any native call, which leaves any earlier layer selection
		// unchanged.
		if(layerNames.length == 0){
			return;
		}
		ImportSettingVCTNative.jni_SetImportLayerName(getHandle(), layerNames);
	}
	
}

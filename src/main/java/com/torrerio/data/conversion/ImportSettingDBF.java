/*
 * Wraps a native vector import setting whose one extra option decides whether empty datasets are
 * imported. Constructors create or clone the native object and fix the kind to VECTOR. The option
 * accessors forward to ImportSettingDBFNative and throw IllegalArgumentException once the handle
 * is 0, and dispose deletes the native object.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

	public class ImportSettingDBF extends ImportSetting {

	/**
	 * 构造函数
	 */
	public ImportSettingDBF() {
		long importSettingHandle = ImportSettingDBFNative.jni_New();
		setHandle(importSettingHandle,true);
		super.setKind(ImportKind.VECTOR);
	}
	
	/**
	 * copy构造函数
	 */
	
	public ImportSettingDBF(ImportSettingDBF  importSettingDBF){
		if(importSettingDBF == null) {
			String message = InternalResource.loadString("importSettingDBF", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(importSettingDBF);
		if(handle == 0) {
			String message = InternalResource.loadString("importSettingDBF", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Clone gives this object its own native copy, and the target settings are then copied
		// through the source's getters. The source is passed to makeSureNativeObjectLive only
		// after its last use.
		handle = ImportSettingDBFNative.jni_Clone(handle);
		setHandle(handle, true);
	    setTargetDatasourceConnectionInfo(importSettingDBF.getTargetDatasourceConnectionInfo());
	    setTargetDatasource(importSettingDBF.getTargetDatasource());
	    setTargetPrjCoordSys(importSettingDBF.getTargetPrjCoordSys());
	    super.setKind(ImportKind.VECTOR);
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingDBF);
	}
	
	public ImportSettingDBF(String sourceFilePath, DatasourceConnectionInfo dst){
		// this() supplies the live handle that the setters below need.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(dst);
		InternalHandleDisposable.makeSureNativeObjectLive(dst);
	}
	
	public ImportSettingDBF(String sourceFilePath, Datasource dst){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(dst);
	}
	
	/**
	 * @category 导入设置
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT){
	    // The check comes before the native write, so a disposed setting never passes handle 0 to
	    // native code.
	    if(getHandle() ==0){
	        String message = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
	        throw new IllegalArgumentException(message);
	    }
	    ImportSettingDBFNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}
	
	/**
	 * @category 导入设置
	 */
	public boolean isImportEmptyDataset(){
	    // The same guard applies to the read, so the flag can be queried only while the native
	    // object exists.
	    if(getHandle() ==0 ){
	        String message = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
	        throw new IllegalArgumentException(message);
	    }
	    return   ImportSettingDBFNative.jni_IsImportEmptyDT(getHandle());
	}

	/**
	 * @category 资源释放
	 */
	public void dispose() {
		if(!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		long handle = getHandle();

		// Deletion runs only for a non-zero handle. The handle is then zeroed and cleared, so a
		// second dispose and every accessor see 0.
		if(handle != 0) {
			ImportSettingDBFNative.jni_Delete(handle);
			setHandle(0L);
			clearHandle();
		}
	}
}

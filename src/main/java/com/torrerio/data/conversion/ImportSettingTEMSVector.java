/*
 * Wraps a native import setting for TEMS vector sources and fixes its import kind to VECTOR. Every
 * constructor ends up owning a native handle, either new from jni_New or copied by jni_Clone, and
 * every accessor refuses to run once that handle is zero. The spatial index is read from native
 * code on first request and cached in a field that setSpatialIndex clears, so the next read
 * reflects the new value. dispose frees the native object and zeroes the handle, after which the
 * accessors throw.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

public class ImportSettingTEMSVector extends ImportSetting {
	/**
	 * Cache of the native spatial index, filled on demand; null means the next getSpatialIndex
	 * call fetches it again from native code.
	 */
	private SpatialIndexInfo spatialIndexInfo;
	/**
	 * 默认构造函数
	 */
	public ImportSettingTEMSVector(){
		super();
		setHandle(ImportSettingTEMSVectorNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
		// Passing null sends a zero index handle to native code and also resets the cache.
		setSpatialIndex(null);
	}
	
	
	public ImportSettingTEMSVector(ImportSettingTEMSVector importSettingTEMSVector) {
		if (importSettingTEMSVector == null) {
			String message = InternalResource.loadString("importSettingTEMSVector", 
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long importSettingTEMSVectorHandle = InternalHandle.getHandle(importSettingTEMSVector);
		
		if (importSettingTEMSVectorHandle == 0){
			String message = InternalResource.loadString("importSettingTEMSVector", 
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The clone must exist before setSpatialIndex below, which throws while the handle is
		// still zero.
		setHandle(ImportSettingTEMSVectorNative.jni_Clone(importSettingTEMSVectorHandle), true);
		setTargetDatasourceConnectionInfo(importSettingTEMSVector.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingTEMSVector.getTargetDatasource());
		setTargetPrjCoordSys(importSettingTEMSVector.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		// The source's index is fetched, creating its cached wrapper if it has none, and its
		// handle is handed to this object's native setting.
		setSpatialIndex(importSettingTEMSVector.getSpatialIndex());
		// Keeping the source referenced until here means it cannot be collected while its handle
		// is still in use above.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingTEMSVector);
	}
	
	
	public ImportSettingTEMSVector(String sourceFilePath, DatasourceConnectionInfo datasourceConnectionInfo) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(datasourceConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(datasourceConnectionInfo);
	}
	
	
	public ImportSettingTEMSVector(String sourceFilePath, Datasource datasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(datasource);
	}
	
	
	/**
	 * 获取空间索引信息
	 * @return 空间索引信息
	 */
	public SpatialIndexInfo getSpatialIndex(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Built once after each cache reset; repeated calls return the same wrapper until
		// setSpatialIndex runs again.
		if (spatialIndexInfo == null) {
			this.spatialIndexInfo = InternalSpatialIndexInfo.createInstance(ImportSettingTEMSVectorNative.jni_GetSpatialIndex(getHandle()));
		}
		return spatialIndexInfo;
	}
	
	/**
	 * 设置空间索引信息
	 * @param value 空间索引信息
	 */
	public void setSpatialIndex(SpatialIndexInfo value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSpatialIndex(SpatialIndexType value)", 
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Null maps to handle 0 instead of throwing.
		long spatialIndexHandle = (value == null) ?0 : InternalHandle.getHandle(value);
		
		ImportSettingTEMSVectorNative.jni_SetSpatialIndex(getHandle(), spatialIndexHandle);
		// Dropped so that the next read rebuilds the wrapper from native state rather than
		// returning the old one.
		this.spatialIndexInfo = null;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	public void dispose(){
		// Objects that do not own their handle cannot be disposed.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// A second dispose call finds the handle already zero and does nothing.
		if (getHandle() != 0) {			
			ImportSettingTEMSVectorNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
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
		ImportSettingTEMSVectorNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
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
		return ImportSettingTEMSVectorNative.jni_IsImportEmptyDT(getHandle());
	}
}

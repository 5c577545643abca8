/*
 * Wraps a native vector import setting that also holds a spatial index and an attribute-ignore
 * flag, and forwards each accessor to ImportSettingCoverageNative through the handle. Constructors
 * create or clone the native object, set the kind to VECTOR, then apply the spatial index. The
 * spatial index wrapper is cached in a field that every setSpatialIndex call clears. Accessors
 * throw IllegalArgumentException once the handle is 0.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

public class ImportSettingCoverage extends ImportSetting {
	/**
	 * Cached wrapper for the native spatial index. Null means it has not been built yet or was
	 * invalidated by setSpatialIndex.
	 */
	private SpatialIndexInfo spatialIndex;
	
	public ImportSettingCoverage() {
		long importSettingCoveragehandle = ImportSettingCoverageNative.jni_New();
		setHandle(importSettingCoveragehandle,true);
		super.setKind(ImportKind.VECTOR);
		// Passing null sends handle 0 to the native setter and leaves the cache empty. This call
		// must follow setHandle, because setSpatialIndex throws on a 0 handle.
		setSpatialIndex(null);

	}
	
	public  ImportSettingCoverage(ImportSettingCoverage importSettingCoverage){
		if(null == importSettingCoverage){
			String message = InternalResource.loadString("importSettingCoverage", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		long handle = InternalHandle.getHandle(importSettingCoverage);
		if(0 == handle){
			String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}

		handle = ImportSettingCoverageNative.jni_Clone(handle);
		setHandle(handle,true);
		 super.setKind(ImportKind.VECTOR);
		 // The copy carries the source's spatial index setting.
		 setSpatialIndex(importSettingCoverage.getSpatialIndex());
	     setTargetDatasourceConnectionInfo(importSettingCoverage.getTargetDatasourceConnectionInfo());
	     setTargetDatasource(importSettingCoverage.getTargetDatasource());
	     setTargetPrjCoordSys(importSettingCoverage.getTargetPrjCoordSys());
		 InternalHandleDisposable.makeSureNativeObjectLive(importSettingCoverage);
	}
	
	public ImportSettingCoverage(String sourceFilePath, Datasource datasource) {

		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(datasource);
	}
	
	
	public ImportSettingCoverage(String sourceFieldPath,
			DatasourceConnectionInfo dst) {
		this();
		setSourceFilePath(sourceFieldPath);
		setTargetDatasourceConnectionInfo(dst);
		// This runs after the connection info has been applied to this setting.
		InternalHandleDisposable.makeSureNativeObjectLive(dst);
	}

	/**
	 * 空间索引
	 */
	public SpatialIndexInfo getSpatialIndex() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The wrapper is built from the native handle on first read and cached; setSpatialIndex
		// drops the cache so the next read reflects the new index.
		if(null == spatialIndex){
			long spatialIndexHandle = ImportSettingCoverageNative.jni_GetSpatialIndex(getHandle());
			spatialIndex = InternalSpatialIndexInfo.createInstance(spatialIndexHandle);
		}
		return spatialIndex;
	}
	
	public void setSpatialIndex(SpatialIndexInfo value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long spatialIndexInfoHandle;
		if(null == value){
			spatialIndexInfoHandle = 0;
		}else{
			// A null value becomes handle 0. Otherwise the handle of the wrapper is the one that
			// reaches native code.
			spatialIndexInfoHandle = InternalHandle.getHandle(value);
		}
		ImportSettingCoverageNative.jni_SetSpatialIndex(getHandle(), spatialIndexInfoHandle);
		// The cache is cleared after the native write, so the next getSpatialIndex wraps whatever
		// the native side now returns.
		spatialIndex = null;
	}
	
	/**
	 * 属性忽略
	 */
	public boolean isAttributeIgnored() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("isAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingCoverageNative.jni_IsAttributeIgnored(getHandle());
	}
	
	public void setAttributeIgnored(boolean attributeIgnored) {

		if(getHandle() == 0) {
			String message = InternalResource.loadString("isAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingCoverageNative.jni_SetAttributeIgnored(getHandle(), attributeIgnored);
	}

	@Override
	public void dispose() {
		if(!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			// Here a non-disposable object throws IllegalArgumentException rather than
			// UnsupportedOperationException.
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();

		// A zero handle means the object is already disposed, so a repeated dispose does nothing.
		if(handle != 0) {
			ImportSettingCoverageNative.jni_Delete(handle);
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// This only delegates to the base class, and the spatialIndex cache is not reset here.
		super.clearHandle();
	}
}

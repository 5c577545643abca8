/*
 * Manages a native vector import setting for GJB files through a long handle. Constructors create
 * or clone the native object and set the kind to VECTOR. The copy constructor also carries over
 * the target settings and the import-empty-dataset flag. The SpatialIndexInfo wrapper is cached in
 * a field; it is built lazily from the native object and dropped on each setSpatialIndex call.
 * Every accessor throws IllegalArgumentException on a 0 handle and otherwise forwards to
 * ImportSettingGJBNative.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 *  “国军标”格式文件导入的接口类。
 */
public class ImportSettingGJB extends ImportSetting
{
	/**
	 * Cached wrapper for the native spatial index. null means the next getSpatialIndex call must
	 * rebuild it from the native object.
	 */
	private SpatialIndexInfo spatialIndex;
	
	public ImportSettingGJB()
	{
		setHandle(ImportSettingGJBNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}

	public ImportSettingGJB(ImportSettingGJB importSettingGJB)
	{
		if (importSettingGJB == null)
		{
			String message = InternalResource.loadString("ImportSettingGJB", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A 0 handle means the source was already disposed, so there is no native object to clone.
		long handle = InternalHandle.getHandle(importSettingGJB);
		if (handle == 0)
		{
			String message = InternalResource.loadString("importSettingGJB", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the native object is cloned. The target settings and the empty-dataset flag are
		// then copied through the public accessors.
		setHandle(ImportSettingGJBNative.jni_Clone(handle), true);
		
		this.setTargetDatasourceConnectionInfo(importSettingGJB.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingGJB.getTargetDatasource());
		this.setTargetPrjCoordSys(importSettingGJB.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		this.setImportEmptyDataset(importSettingGJB.isImportEmptyDataset());
		// Runs last so the source stays referenced until every read from it has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGJB);
	}	

	public ImportSettingGJB(String sourceFilePath, DatasourceConnectionInfo targetDatasourceConnectionInfo)
	{
		// Chaining to this() allocates the native object before the setters run.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		super.setKind(ImportKind.VECTOR);
		// Keeps the connection info referenced until the setter above has finished with it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}
	
	public ImportSettingGJB(String sourceFilePath, Datasource targetDatasource)
	{
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
		super.setKind(ImportKind.VECTOR);
	}

	public void dispose()
	{
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0)
		{
			ImportSettingGJBNative.jni_Delete(getHandle());
			// Zeroing the handle makes a repeat dispose skip jni_Delete and makes later accessors
			// throw.
			setHandle(0);
			clearHandle();
		}
	}
	/**
	 * Overrides only to delegate to the base class. dispose calls it after zeroing the handle.
	 */
	@Override
	protected void clearHandle()
	{
		super.clearHandle();
	}
	
	
	/**
	 * 设置导入数据时，是否导入空数据集
	 * 
	 * @param bImportEmptyDT
	 *            是否导入空数据集布尔类型值
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT)
	{
		if (getHandle() == 0)
		{
			// As in every accessor of this class, a 0 handle raises IllegalArgumentException here.
			String message = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGJBNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}
	
	
	/**
	 * <p>
	 * 获取导入数据时，是否导入空数据集。
	 * </p>
	 * <p>
	 * 返回值为 True 时，将导入空数据集;为 False 时，将不导入空数据集。
	 * </p>
	 * @return   返回一个布尔值，表示导入源文件是否导入空数据集
	 */
	public boolean isImportEmptyDataset()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingGJBNative.jni_IsImportEmptyDT(getHandle());
	}
	
	
	/**
	 * <p>
	 * 获取导入时所使用的空间索引设置信息。
	 * </p>
	 * @return 空间索引设置信息
	 *
	 */
	public SpatialIndexInfo getSpatialIndex()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The wrapper is created from the native handle on the first call and reused until
		// setSpatialIndex clears it.
		if(spatialIndex == null)
		{
		    spatialIndex = InternalSpatialIndexInfo.createInstance(ImportSettingGJBNative.jni_GetSpatialIndex(getHandle()));
		}
		return spatialIndex;
	}
	
	
	/**
	 * <p>
	 * 设置导入时所使用的空间索引设置信息。
	 * </p>
	 * @param value
	 *            空间索引设置信息
	 * 
	 */
	public void setSpatialIndex(SpatialIndexInfo value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A null value is sent to native code as handle 0.
		long spatialInfoHandle = 0;
		if(value == null)
		{
			spatialInfoHandle = 0;
		}
		else
		{
			spatialInfoHandle = InternalHandle.getHandle(value);
		}
		ImportSettingGJBNative.jni_SetSpatialIndex(getHandle(), spatialInfoHandle);
		// Clearing the cache makes the next getSpatialIndex build a fresh wrapper from the native
		// object instead of returning one read before this call.
		this.spatialIndex = null;  //置空，重新获取
		// Keeps value referenced until the native call above has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	
	/**
	 * 设置导入时候所使用的图层名称。空数组时不做设置。
	 * @param layerNames 要导入的图层的名称组成的数组。
	 */
	public void setImportLayerName(String[] layerNames)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setImportLayerName()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// layerNames must be non-null, because its length is read. An empty array returns without
		// any native call, so previously set names stay as they were.
		if (layerNames.length == 0)
		{
			return;
		}
		ImportSettingGJBNative.jni_SetImportLayerName(getHandle(), layerNames);
	}


	/**
	 * <p>
	 * 获取与 GJB 文件同一目录下的配置文件的路径
	 * </p>
	 * @return  配置文件的路径
	 *
	 */
	public String getConfigFilePath()
	{
		if (getHandle() == 0 )
		{
			String message = InternalResource.loadString("getConfigFilePath()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingGJBNative.jni_GetConfigFilePath(getHandle());
	}
	
	
	/**
	 * <p>
	 * 设置与 GJB 文件同一目录下的配置文件的路径
	 * </p>
	 * @param path
	 *            配置文件的路径
	 * 
	 */
	public void setConfigFilePath(String path)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setConfigFilePath(String path)", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGJBNative.jni_SetConfigFilePath(getHandle(), path);
	}
	
	
	/**
	 * <p>
	 * 设置是否为经纬度范围
	 * </p>
	 * @param bLatLonRange
	 *            经纬度范围布尔类型值
	 * 
	 */
	public void setIsLatLonRange(boolean bLatLonRange)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setIsLatLonRange(boolean bLatLonRange)", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGJBNative.jni_SetIsLatLonRange(getHandle(), bLatLonRange);
	}

	
	/**
	 * <p>
	 * 获取是否为经纬度范围
	 * </p>
	 * @return
	 *            经纬度范围布尔类型值
	 * 
	 */
	public boolean getIsLatLonRange()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getIsLatLonRange()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingGJBNative.jni_GetIsLatLonRange(getHandle());
	}
}

/*
 * Manages a native vector import setting for 国军标 9121 files through a long handle. Constructors
 * create or clone the native object and set the kind to VECTOR. The copy constructor also carries
 * over the target settings and the import-empty-dataset flag. A SpatialIndexInfo wrapper is cached
 * lazily and dropped on each set. Every accessor throws IllegalArgumentException on a 0 handle and
 * otherwise forwards to ImportSettingGJB9121Native.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * “国军标 9121”格式文件导入的接口类。
 */
public class ImportSettingGJB9121 extends ImportSetting
{
	/**
	 * Cached spatial index wrapper. null means the next getSpatialIndex call rebuilds it from the
	 * native object.
	 */
	private SpatialIndexInfo spatialIndex;
	
	public ImportSettingGJB9121()
	{
		setHandle(ImportSettingGJB9121Native.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}

	public ImportSettingGJB9121(ImportSettingGJB9121 importSettingGJB)
	{
		if (importSettingGJB == null)
		{
			String message = InternalResource.loadString("ImportSettingGJB9121", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(importSettingGJB);
		if (handle == 0)
		{
			String message = InternalResource.loadString("ImportSettingGJB9121", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the native object is cloned. The target settings and the empty-dataset flag are
		// then copied through the public accessors.
		setHandle(ImportSettingGJB9121Native.jni_Clone(handle), true);
		
		this.setTargetDatasourceConnectionInfo(importSettingGJB.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingGJB.getTargetDatasource());
		this.setTargetPrjCoordSys(importSettingGJB.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		this.setImportEmptyDataset(importSettingGJB.isImportEmptyDataset());
		// Runs last so the source stays referenced until all reads from it are done.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGJB);
	}	

	public ImportSettingGJB9121(String sourceFilePath, DatasourceConnectionInfo targetDatasourceConnectionInfo)
	{
		// Chaining to this() allocates the native object before the setters need a handle.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		super.setKind(ImportKind.VECTOR);
		// Keeps the connection info referenced until the setter above has finished with it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}
		
		
	public ImportSettingGJB9121(String sourceFilePath, Datasource targetDatasource)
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
			ImportSettingGJB9121Native.jni_Delete(getHandle());
			// Zeroing the handle makes a repeat dispose skip jni_Delete.
			setHandle(0);
			clearHandle();
		}
	}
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
			String message = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGJB9121Native.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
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
		return ImportSettingGJB9121Native.jni_IsImportEmptyDT(getHandle());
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
		if(spatialIndex == null)
		{
		    // Built from the native handle on the first call and reused until setSpatialIndex
		    // clears it.
		    spatialIndex = InternalSpatialIndexInfo.createInstance(ImportSettingGJB9121Native.jni_GetSpatialIndex(getHandle()));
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
		ImportSettingGJB9121Native.jni_SetSpatialIndex(getHandle(), spatialInfoHandle);
		// Forces the next getSpatialIndex to read the new native state instead of returning the
		// old wrapper.
		this.spatialIndex = null;  //置空，重新获取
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
		// layerNames must be non-null. An empty array returns without a native call, so the
		// earlier names stay unchanged.
		if (layerNames.length == 0)
		{
			return;
		}
		ImportSettingGJB9121Native.jni_SetImportLayerName(getHandle(), layerNames);
	}
}

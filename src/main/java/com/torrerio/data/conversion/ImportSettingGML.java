package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

/**
 * <p>类 GML 格式数据导入设置类。</p>
 * <p>该类主要用于在数据导入过程中，设置导入的结果数据集（或数据集名称）、数据转超级对象空间索引参数以及默认数据集名称等。</p>
 * @see ImportSettingESRIShp
 */
public class ImportSettingGML extends ImportSetting {

	/**
	 * Cached wrapper over the native spatial index, filled lazily by getSpatialIndex and
	 * cleared by setSpatialIndex.
	 */
	private SpatialIndexInfo spatialIndexInfo;

	/**
    * 构造一个新的类 GML 数据导入设置类。
    */
	public ImportSettingGML() {
		super();
		this.setHandle(ImportSettingGMLNative.jni_New(), true);
		// The import type is set after the handle exists, so the native object is in place before
		// the type is recorded.
		super.setKind(ImportKind.VECTOR);
		// Passing null sends handle 0 to native code, resetting the spatial index on the fresh
		// native object.
		setSpatialIndex(null);
	}

	/**
	 * <p>复制类 GML 数据导入设置类对象。</p>
	 * <p>复制导入设置类对象的属性。</p>
	 * @param importSettingGML ImportSettingGML 类型，要复制属性的导入设置对象。
	 */
	public ImportSettingGML(ImportSettingGML importSettingGML) {
		super();
		if (null == importSettingGML) {
			String msg = InternalResource.loadString("importSettingGML", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		// A disposed source has handle 0, which would make jni_Clone operate on nothing, so it is
		// rejected first.
		long handle = InternalHandle.getHandle(importSettingGML);
		if (handle == 0) {
			String msg = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		long importSettingGMLHandle = ImportSettingGMLNative.jni_Clone(handle);
		setHandle(importSettingGMLHandle, true);
		super.setKind(ImportKind.VECTOR);
		// The spatial index is set from the source after cloning, so a copy carries the source's
		// index setting.
		setSpatialIndex(importSettingGML.getSpatialIndex());

		// Target connection, datasource and coordinate system are held on the Java side, so they
		// are copied here in addition to the native clone.
		setTargetDatasourceConnectionInfo(importSettingGML.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingGML.getTargetDatasource());
		setTargetPrjCoordSys(importSettingGML.getTargetPrjCoordSys());
		// Keeps the source reachable until this point so its native object is not freed while
		// jni_Clone and the getters read it.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGML);
	}

	/**
	 * <p>构造一个新的类 GML 数据导入设置类对象，并设置导入源文件路径和目标数据源</p>
	 * @param sourceFilePath String 类型，导入源文件路径。
	 * @param targerDatasource Datasource 类型，导入的目标数据源。
	 */
	public ImportSettingGML(String sourceFilePath, Datasource targerDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targerDatasource);
	}

	/**
	 * <p>构造一个新的类 GML 数据导入设置类对象，并设置导入源文件路径和目标数据源连接信息</p>
	 * @param sourceFieldPath String 类型，导入源文件路径。
	 * @param targetConnectionInfo DatasourceConnectionInfo 类型，目标数据源连接信息。
	 */
	public ImportSettingGML(String sourceFieldPath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		setSourceFilePath(sourceFieldPath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps the connection info alive until its handle has been handed to native code.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);

	}

	/**
	 * <p>构造一个新的类 GML 数据导入设置类对象，并设置导入源文件路径和目标数据源连接信息，设置是否以 ImportAsCAD 方式导入</p>
	 * @param sourceFilePath String 类型，导入源文件路径。
	 * @param targetConnectionInfo DatasourceConnectionInfo 类型，目标数据源连接信息。
	 * @param importingAsCAD boolean 类型，用于设置是否以 ImportAsCAD 方式导入
	 */
	public ImportSettingGML(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo, boolean importingAsCAD) {
		this();
		// Unlike the two-argument form, the target is set before the source path; the CAD flag is
		// applied last.
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		setSourceFilePath(sourceFilePath);
		setImportingAsCAD(importingAsCAD);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	 /*
	  * <p>获取用于创建索引的空间索引类型，即获取数据转超级对象参数中的“索引”参数，如是否创建 R 树索引、R Plus 树索引等。</p>
	  * @return 用于创建数据空间索引的空间索引信息。
	  */
	public SpatialIndexInfo getSpatialIndex() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("getSpatialIndex()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		// The wrapper is created lazily; setSpatialIndex resets this cache so the next read
		// reflects the newly set index.
		if (null == this.spatialIndexInfo) {
			this.spatialIndexInfo = InternalSpatialIndexInfo
					.createInstance(ImportSettingGMLNative.jni_GetSpatialIndex(getHandle()));
		}
		return spatialIndexInfo;
	}

	/**
	 * <p>设置用于创建索引的空间索引类型，即设置数据转超级对象参数中的“索引”参数，如是否创建 R 树索引、R Plus 树索引等。</p>
	 * @param value 表示要设置的空间索引信息。
	 */
	public void setSpatialIndex(SpatialIndexInfo value) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setSpatialIndex(SpatialIndexInfo value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		long valueHandle;
		if (null == value) {
			valueHandle = 0L;
		} else {
			valueHandle = InternalHandle.getHandle(value);
		}
		ImportSettingGMLNative.jni_SetSpatialIndex(getHandle(), valueHandle);
		this.spatialIndexInfo = null;
		// Keeps the passed index alive until the native call has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 * <p>是否以 ImportAsCAD 方式导入，即是否导入直接分层分类。</p>
	 * @return boolean 表示是否以 ImportAsCAD 方式导入，即是否导入直接分层分类。
	 */
	public boolean isImportingAsCAD() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("isImportingAsCAD()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		return ImportSettingGMLNative.jni_IsImportingAsCAD(getHandle());
	}
	
	/**
	 * <p>设置是否以 ImportAsCAD 方式导入，即设置是否导入直接分层分类.</P>
	 * @param value boolean 表示是否以 ImportAsCAD 方式导入的布尔值。
	 */
	public void setImportingAsCAD(boolean value) {
		if (this.getHandle() == 0) {
			// A disposed object reports Global_ArgumentNull here rather than
			// Handle_ObjectHasBeenDisposed.
			String msg = InternalResource.loadString("setImportingAsCAD(boolean value)", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		ImportSettingGMLNative.jni_SetImportingAsCAD(getHandle(), value);
	}

	/**
	 * <p>是否忽略属性字段, true 表示忽略属性字段数据，即只导入图层的几何对象</p>
	 * @return 是否忽略属性字段
	 */
	 public boolean isAttributeIgnored() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("isAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		return ImportSettingGMLNative.jni_IsAttributeIgnored(getHandle());
	}
	/**
	 * <p>设置是否忽略属性字段, true 表示忽略属性字段数据，即只导入图层的几何对象</p>
	 * @param value 是否忽略属性字段
	 */
	public void setAttributeIgnored(boolean value) {
		if (this.getHandle() == 0) {
			// The message key names the getter, isAttributeIgnored(), even though this is the
			// setter.
			String msg = InternalResource.loadString("isAttributeIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		ImportSettingGMLNative.jni_SetAttributeIgnored(getHandle(), value);
	}

	/**
	 * <p>是否按分层信息导入，即是否导入分层分类数据</p>
	 * @return 是否按分层信息导入
	 */
	public boolean isImportingByLayer() {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("isImportingByLayer()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		return ImportSettingGMLNative.jni_IsImportingByLayer(getHandle());
	}

	/**
	 * <p>设置是否按分层信息导入，即是否导入分层分类数据</p>
	 * @param value 是否按分层信息导入
	 */
	public void setImportingByLayer(boolean value) {
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("setImportingByLayer(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		ImportSettingGMLNative.jni_SetImportingByLayer(getHandle(), value);
	}

	/**
	 * <p>释放类 GML 数据导入设置对象所占用的资源。</p>
	 */
	@Override
	public void dispose() {
		// Objects that do not own their handle cannot be disposed; this throws
		// IllegalArgumentException, where GPKG, GRD and GRIB throw UnsupportedOperationException.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new IllegalArgumentException(msg);
		}
		// Repeated dispose calls are no-ops once the handle has been cleared to 0.
		if (getHandle() != 0) {
			ImportSettingGMLNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * <p>清除对象的原生句柄。</p>
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

	/**
	 * <p>设置是否导入空数据集。</p>
	 * @param bImportEmptyDT 是否导入空数据集。
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingGMLNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}

	/**
	 * <p>获取是否导入空数据集。</p>
	 * @return boolean 是否导入空数据集。
	 */
	public boolean isImportEmptyDataset() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		return ImportSettingGMLNative.jni_IsImportEmptyDT(getHandle());
	}


}

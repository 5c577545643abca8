/*
 * Wraps a native MapGIS import-settings object that is reached through a handle. Each constructor
 * either creates a new native object or clones another instance's, then sets the import kind to
 * vector. Each accessor first checks that the handle is nonzero and throws
 * IllegalArgumentException with a localized message if it is zero, then forwards to the native
 * call. dispose deletes the native object and zeroes the handle, so every later accessor throws.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * MapGIS 文件导入设置类
 * </p>
 */
public class ImportSettingMAPGIS extends ImportSetting {
	/**
	 * 构造一个默认的 MapGIS 文件导入设置类。
	 * 
	 */
	public ImportSettingMAPGIS() {
		// Creates the native object that every accessor below reads and writes through the handle.
		setHandle(ImportSettingMAPGISNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * 构造一个新的 MapGIS 文件导入设置类。
	 * 
	 * @param importSettingMAPGIS
	 *            数据导入设置对象。
	 * 
	 */
	public ImportSettingMAPGIS(ImportSettingMAPGIS importSettingMAPGIS) {
		// A null source is rejected before its handle is read.
		if (importSettingMAPGIS == null) {
			String info = InternalResource.loadString("ImportSettingMAPGIS",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(info);
		}
		long handle = importSettingMAPGIS.getHandle();
		// A zero handle means the source was disposed, and it is rejected so that zero is never
		// passed to jni_Clone.
		if (handle == 0) {
			String info = InternalResource.loadString("ImportSettingMAPGIS",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		// The clone is a separate native object bound to this instance, so disposing either copy
		// leaves the other usable.
		handle = ImportSettingMAPGISNative.jni_Clone(handle);
		this.setHandle(handle, true);

		// After the clone, the target connection info, the target datasource, the colour index
		// path and the CAD flag are copied again through the setters.
		this.setTargetDatasourceConnectionInfo(importSettingMAPGIS
				.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingMAPGIS.getTargetDatasource());
		this.setColorIndexFilePath(importSettingMAPGIS.getColorIndexFilePath());
		this.setImportingAsCAD(importSettingMAPGIS.isImportingAsCAD());
		// The kind is forced to vector whatever the source instance held.
		super.setKind(ImportKind.VECTOR);
		// Keeps the source object reachable until this point, so it cannot be collected and its
		// native object freed while its handle is still in use above.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingMAPGIS);
	}

	/**
	 * <p>
	 * 使用指定参数构造一个 MapGIS 数据导入设置对象。
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            源数据路径
	 * @param targetDatasourceConnectionInfo
	 *            目标数据源连接信息。
	 */
	public ImportSettingMAPGIS(String sourceFilePath,
			DatasourceConnectionInfo targetDatasourceConnectionInfo) {
		// Runs the default constructor first so that a live handle exists before the setters
		// below, which would otherwise throw on a zero handle.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		super.setKind(ImportKind.VECTOR);
		// Keeps the connection info reachable until its native handle is no longer needed by the
		// setter call above.
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}

	/**
	 * 构造一个新的 MAPGIS 文件使用的导入设置类。
	 * 
	 * @param sourceFilePath
	 *            指定的源数据文件。
	 * @param targetDatasource
	 *            目标数据源，数据将会被导入到该数据源中。
	 * @param importingAsCAD
	 *            当设置该标志为 true 时，将会以 CAD 数据集的形式导入数据。
	 * 
	 */
	public ImportSettingMAPGIS(String sourceFilePath,
			Datasource targetDatasource, boolean importingAsCAD) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
		this.setImportingAsCAD(importingAsCAD);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * 构造一个新的 MAPGIS 文件使用的导入设置类。
	 * 
	 * @param sourceFilePath
	 *            指定的源数据文件。
	 * @param targetDatasourceConnectionInfo
	 *            目标数据源连接信息，数据将会被导入到该数据源中。
	 * @param importingAsCAD
	 *            当设置该标志为 true 时，将会以 CAD 数据集的形式导入数据。
	 * 
	 */
	public ImportSettingMAPGIS(String sourceFilePath,
			DatasourceConnectionInfo targetDatasourceConnectionInfo,
			boolean importingAsCAD) {
		// As in the other constructors, the native object must exist before any setter runs.
		this();

		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		this.setImportingAsCAD(importingAsCAD);
		super.setKind(ImportKind.VECTOR);
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}

	/**
	 * 设置是否作为 CAD。
	 * 
	 * @param importingAsCAD
	 *            设置该标志为 true 时，将会以 CAD 数据集的形式导入数据。
	 * 
	 */
	public void setImportingAsCAD(boolean importingAsCAD) {
		// The handle is zero only after dispose, so setting a flag on a disposed instance fails
		// here and never reaches native code.
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString(
					"setImportingAsCAD(boolean value)", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingMAPGISNative.jni_SetImportingAsCAD(getHandle(),
				importingAsCAD);
	}

	/**
	 * 获取导入的类型为 CAD 或者非 CAD 标志。
	 * 
	 * @return 如果返回 true 存储的为 CAD 文件类型，否则为非 CAD 文件类型。
	 * 
	 */
	public boolean isImportingAsCAD() {
		if (this.getHandle() == 0) {
			String info = InternalResource
					.loadString("isImportingAsCAD()",
							"Global_ArgumentNull",
							"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		// The value comes from the native object, so it reflects any clone source as well as later
		// setter calls.
		return ImportSettingMAPGISNative.jni_IsImportingAsCAD(getHandle());
	}

	/**
	 * 获取导入点线面几何对象时使用的色彩索引文件路径
	 * 
	 * @return 色彩索引文件路径
	 * 
	 */
	public String getColorIndexFilePath() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getVisibleFlag()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		return ImportSettingMAPGISNative.jni_GetColorIndexFilePath(getHandle());
	}

	/**
	 * 设置导入点线面几何对象时使用的色彩索引文件路径
	 * 
	 * @param colorIndexFilePath
	 *            色彩索引文件路径
	 * 
	 */
	public void setColorIndexFilePath(String colorIndexFilePath) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setVisibleFlag()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingMAPGISNative.jni_SetColorIndexFilePath(getHandle(), colorIndexFilePath);
	}

	/**
	 * 获取是否导入拓扑关系
	 * 
	 * @return 是否导入拓扑关系。
	 * 
	 */
	public boolean isImportNetworkTopology() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString(
					"isImportNetworkTopology()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		// Reads the topology flag, which is independent of the CAD flag, from the native object.
		return ImportSettingMAPGISNative.jni_GetImportNetworkTopology(getHandle());
	}

	/**
	 * 设置是否导入拓扑关系
	 * 
	 * @param isImportNetworkTopology
	 *            是否导入拓扑关系
	 * 
	 */
	public void setImportNetworkTopology(boolean isImportNetworkTopology) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString(
					"setImportingAsCAD(boolean value)", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(info);
		}
		ImportSettingMAPGISNative.jni_SetImportNetworkTopology(getHandle(), isImportNetworkTopology);
	}

	/**
	 * <p>
	 * 释放 ImportSettingMAPGIS 对象所占用的资源。
	 * </p>
	 */
	public void dispose() {
		// The disposable check runs before the handle check, so an undisposable instance throws
		// even when its handle is already zero.
		if (!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(info);
		}
		// Skipping a zero handle makes a second dispose on a disposable instance a no-op rather
		// than a double delete.
		if (getHandle() != 0) {
			ImportSettingMAPGISNative.jni_Delete(getHandle());
			// The handle is zeroed right after the delete, so later accessors throw instead of
			// passing a freed pointer.
			this.setHandle(0);
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

}

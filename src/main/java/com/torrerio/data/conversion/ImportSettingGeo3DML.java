package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * ImportSettingGeo3DML 类定义了导入 Geo3DML 格式数据的属性信息。
 * </p>
 * <p>
 * <strong>参阅：</strong>
 * </p>
 * <p>
 * {@link com.torrerio.data.conversion.ImportSetting}
 * </p>
 * <p>
 * {@link com.torrerio.data.conversion.DataImport}
 * </p>
 */
public class ImportSettingGeo3DML extends ImportSetting {

	/**
	 * 创建 ImportSettingGeo3DML 类的新实例。
	 */
	public ImportSettingGeo3DML() {
		// The new native setting is owned by this object (second argument true), so dispose may
		// release it.
		setHandle(ImportSettingGeo3DMLNative.jni_New(), true);
		// Geo3DML is imported as vector data; the type is set after the handle exists.
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * Geo3DML 导入设置类的拷贝构造函数。使用一个已存在的 ImportSettingGeo3DML 对象创建一个新的 ImportSettingGeo3DML
	 * 实例。
	 * 
	 * @param importSettingGeo3DML
	 *            一个已存在的 Geo3DML 格式数据的导入设置对象。
	 */
	public ImportSettingGeo3DML(ImportSettingGeo3DML importSettingGeo3DML) {
		if (importSettingGeo3DML == null) {
			String
					message = InternalResource
							.loadString(
									"importSettingGeo3DML", "Global_ArgumentNull", "conversion_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}

		// A handle of 0 means the source has been disposed, and cloning it would give native code
		// nothing to copy.
		long cloneHandle = InternalHandle.getHandle(importSettingGeo3DML);
		if (cloneHandle == 0) {
			String message = InternalResource.loadString("importSettingGeo3DML", "Handle_ObjectHasBeenDisposed", "conversion_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException(message);
		}
		// The native clone copies the format-specific settings; the target and other Java-side
		// state are copied by reset below.
		setHandle(ImportSettingGeo3DMLNative.jni_Clone(cloneHandle), true);

		// reset runs after the new handle is set, so the copied values go into the cloned native
		// object.
		reset(importSettingGeo3DML);

		super.setKind(ImportKind.VECTOR);

		// Keeps the source reachable until this point, so its native object cannot be released
		// while it is still being cloned and copied.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGeo3DML);
	}

	/**
	 * 使用指定的 Geo3DML 格式数据文件（*.geo3dml）地址创建一个新的 ImportSettingGeo3DML 导入设置对象。
	 * 
	 * @param sourceFilePath
	 *            指定的 Geo3DML 格式数据文件（*.geo3dml）地址。
	 * @param targetConnectionInfo
	 *            导入目标信息，包括目标数据源引擎类型、连接信息、名称、引擎驱动信息、密码等。{@link DatasourceConnectionInfo}。
	 */
	public ImportSettingGeo3DML(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps the connection info reachable until its values have been passed to native code.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 使用指定的 Geo3DML 格式数据文件（*.geo3dml）地址创建一个新的 ImportSettingGeo3DML 导入设置对象。
	 * 
	 * @param sourceFilePath
	 *            指定的 Geo3DML 格式数据文件（*.geo3dml）地址。
	 * @param targetDatasource
	 *            指定的 Geo3DML 数据要保存到的目标数据源。
	 */
	public ImportSettingGeo3DML(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 释放 ImportSettingGeo3DML 对象所占用的资源。
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new UnsupportedOperationException(message);
		}

		// Only acts when a handle exists, so a second dispose does nothing.
		if (this.getHandle() != 0) {
			// This class calls no native delete, unlike the GeoJson, HDF5 and IMG settings; the
			// handle is only zeroed before clearHandle runs.
			setHandle(0);
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

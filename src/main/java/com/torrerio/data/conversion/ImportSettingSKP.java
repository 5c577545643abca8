/*
 * Configures import of SKP (SketchUp) 3D data as a VECTOR-kind setting held by a native handle. It
 * adds no format-specific properties: only construction, copying and dispose. Constructors create
 * or clone the native object through ImportSettingSKPNative before setting the kind or any
 * inherited property. The copy constructor rejects a null or disposed source before cloning.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * SKP（SketchUp 三维数据）导入设置类。设置源数据路径，即可建立一条导入SKP的设置。
 * </p>
 */
public class ImportSettingSKP extends ImportSetting {

	/**
	 * 构造函数
	 */
	public ImportSettingSKP() {
		setHandle(ImportSettingSKPNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * 根据给定的ImportSettingSKP对象，构造ImportSettingSKP对象。
	 * 
	 * @param importSetting
	 *            指定的ImportSettingSKP对象。
	 */
	public ImportSettingSKP(ImportSettingSKP importSetting) {
		if (importSetting == null) {
			String message = InternalResource.loadString("importSetting", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(importSetting);
		if (handle == 0) {
			String message = InternalResource.loadString("importSettingGeo3DML",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(ImportSettingSKPNative.jni_Clone(handle), true);
		// After the native clone, the source is passed to the inherited reset, and the kind is
		// then set back to VECTOR.
		reset(importSetting);
		super.setKind(ImportKind.VECTOR);
		InternalHandleDisposable.makeSureNativeObjectLive(importSetting);
	}

	/**
	 * 使用指定的导入的源文件路径和目标数据源连接信息构造 ImportSettingSKP的新实例。
	 * 
	 * @param sourceFilePath
	 *            源文件路径。
	 * @param targetConnectionInfo
	 *            结果数据源连接信息。
	 */
	public ImportSettingSKP(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo referenced until after the setter has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 使用指定的导入文件路径和目标数据源构造ImportSettingSKP。
	 * 
	 * @param sourceFilePath
	 *            源文件路径。
	 * @param targetDatasource
	 *            目标数据源。
	 */
	public ImportSettingSKP(String sourceFilePath, Datasource targetDatasource) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
	}

	/**
	 * Throws UnsupportedOperationException when the instance is not disposable. Otherwise it
	 * zeroes and clears the handle, and a second call does nothing.
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			setHandle(0);
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

}

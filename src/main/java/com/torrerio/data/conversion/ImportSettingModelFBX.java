/*
 * Holds the settings for importing an FBX model, held in a native object reached through a long
 * handle. Construction either creates the object with jni_New or clones another instance's object,
 * and each path sets the kind to MODEL. The position, CAD, decompose and material-color accessors
 * forward the handle to ImportSettingModelFBXNative. dispose deletes the native object and clears
 * the handle. The boolean accessors throw IllegalArgumentException when the handle is 0, and
 * setPosition then stores nothing.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.Point3D;

/**
 * @brief 导入 FBX数据源的参数类。<br>
 * 该类提供参数包括:<br>
 * (1) 设置/获取导入的自定义坐标位置。<br>
 * (2) 设置/获取是否导入为CAD。
 */
public class ImportSettingModelFBX extends ImportSetting {

	/**
	 * @brief 创建 ImportSettingModelFBX 对象。
	 */
	public ImportSettingModelFBX(){
		// The handle is stored with setHandle(handle, true) before the kind is set, so the object
		// is owned by this wrapper from the start.
		long handle = ImportSettingModelFBXNative.jni_New();
		setHandle(handle,true);
		super.setKind(ImportKind.MODEL);
	}
	/**
	 * @brief 根据已有的 ImportSettingModelFBX 对象创建一个新的 ImportSettingModelFBX 对象。
	 * @param value 已有的 ImportSettingModelFBX 对象。
	 */
	public ImportSettingModelFBX(ImportSettingModelFBX value){
		if (value == null) {
			String message = InternalResource.loadString("importSettingModelFBX", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(value);

		// A zero handle from the source is refused before cloning, so jni_Clone never receives 0
		// from this path.
		if(handle==0){
			String message = InternalResource.loadString("importSettingModelFBX", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The clone owns a separate native object, and the target connection info and datasource
		// are copied next through the base-class setters.
		long newHandle = ImportSettingModelFBXNative.jni_Clone(handle);
		setHandle(newHandle, true);
		this.setTargetDatasourceConnectionInfo(value.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(value.getTargetDatasource());
		super.setKind(ImportKind.MODEL);
		// This is placed last so that value stays referenced until its handle has been used for
		// cloning.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * @brief 创建 ImportSettingModelFBX 对象。
	 * @param sourceFilePath 设置源文件的完整路径。
	 * @param targetDatasource 目标数据源。
	 */
	public ImportSettingModelFBX(String sourceFilePath, Datasource targetDatasource) {
		// Chaining to this() ensures the native object exists before the path and datasource
		// setters run.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	/**
	 * @brief 创建 ImportSettingModelFBX 对象。
	 * @param sourceFilePath 设置源文件的完整路径。
	 * @param targetDatasourceConnectionInfo 目标数据源连接信息。
	 */
	public ImportSettingModelFBX(String sourceFilePath, DatasourceConnectionInfo targetDatasourceConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}

	/**
	 * @brief 释放 ImportSettingModelFBX 实例所占的资源。
	 */
	@Override
	public void dispose() {
		// Only a disposable instance may release its native object; otherwise
		// UnsupportedOperationException is thrown.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle means there is nothing to delete, and clearHandle runs right after
		// jni_Delete.
		if (getHandle() != 0) {
			ImportSettingModelFBXNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * @brief 设置导入到数据源后的FBX数据模型位置坐标。
	 * @param pntPosition 指定FBX数据模型的自定义坐标位置。
	 */
	public void setPosition(Point3D pntPosition) {
		// The same disposable check as dispose applies.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			// pntPosition must be non-null because its three coordinates are read; (10, 20, 0)
			// becomes x=10, y=20, z=0.
			ImportSettingModelFBXNative.jni_SetPosition(getHandle(), pntPosition.getX(), pntPosition.getY(), pntPosition.getZ());
		}
	}

	/**
	 * @brief 返回导入到数据源后FBX数据模型位置坐标。
	 * @return FBX数据模型的自定义坐标位置。
	 */
	public Point3D getPosition() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// Indices 0, 1 and 2 of the native array are x, y and z. The Point3D is a fresh object, so
		// edits to it need setPosition to take effect.
		double[] point= ImportSettingModelFBXNative.jni_GetPosition(getHandle());
		return new Point3D(point[0],point[1],point[2]);
	}

	/**
	 * @brief 返回导入结果是否为CAD对象。
	 * true表示导入结果为CAD对象。
	 * @return 导入结果是否为CAD对象。
	 */
	public boolean isImportingAsCAD() {
		// A zero handle is rejected with IllegalArgumentException before the native call; the
		// decompose and material-color accessors below follow the same rule.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isImportingAsCAD()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingModelFBXNative.jni_IsImportingAsCAD(getHandle());
	}

	/**
	 * @brief 设置导入结果是否为CAD对象。
	 * true表示导入结果为CAD对象。
	 * @param value 导入结果是否为CAD对象。
	 */
	public void setImportingAsCAD(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsCAD(boolean value)", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingModelFBXNative.jni_SetImportingAsCAD(getHandle(), value);
	}

	/**
	 * @brief 获取导入FBX数据时，是否分解模型。
	 * @return 是否分解模型。
	 */
	public boolean isDecompose() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isDecompose()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingModelFBXNative.jni_IsDecompose(getHandle());
	}

	/**
	 * @brief 设置导入FBX数据时，是否分解模型。
	 * @param value 是否分解模型。
	 */
	public void setDecompose(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDecompose()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The flag goes straight to the native object; nothing is kept on the Java side.
		ImportSettingModelFBXNative.jni_SetDecompose(getHandle(), value);
	}

	/**
	 * @brief 获取是否忽略材质颜色。
	 * @return 是否忽略材质颜色。
	 */
	public boolean isIgnoreMaterialColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isIgnoreMaterialColor()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingModelFBXNative.jni_IsIgnoreMaterialColor(getHandle());
	}

	/**
	 * @brief 设置是否忽略材质颜色。
	 * @param value 是否忽略材质颜色。
	 */
	public void setIgnoreMaterialColor(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsIgnoreMaterialColor(boolean value)", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingModelFBXNative.jni_SetIgnoreMaterialColor(getHandle(), value);
	}
}

/*
 * Holds the settings for importing a 3DS model. It wraps a native settings object that it reaches
 * through a long handle. Each constructor either creates that object with jni_New or duplicates
 * another instance's object with jni_Clone, and each ends with the import kind set to MODEL. The
 * getters and setters pass the handle to the static methods of ImportSettingModel3DSNative, and
 * dispose deletes the native object and then clears the handle. The CAD and material-color
 * accessors throw IllegalArgumentException when the handle is 0, while setPosition skips the
 * native call in that case.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.Point3D;

/**
 * @brief 导入3DS数据源的参数类。<br>
 *  该类提供参数包括：<br>
 *  &emsp;(1) 设置/获取导入的自定义坐标位置。<br>
 *  &emsp;(2) 设置/获取是否导入为CAD。<br>
 *  &emsp;(3) 设置/获取是否忽略材质颜色。<br>
 */
public class ImportSettingModel3DS extends ImportSetting {

	/**
	 * @brief 创建 ImportSettingModel3DS 对象。
	 */
	public ImportSettingModel3DS() {
		// The native object is created first, and setHandle stores its handle with the flag true
		// before any later code reads getHandle().
		long handle = ImportSettingModel3DSNative.jni_New();
		setHandle(handle,true);
		super.setKind(ImportKind.MODEL);
	}

	/**
	 * @brief 根据已有的 ImportSettingModel3DS 对象创建一个新的 ImportSettingModel3DS 对象。
	 * @param value 已有的 ImportSettingModel3DS 对象。
	 */
	public ImportSettingModel3DS(ImportSettingModel3DS value){
		if (value == null) {
			String message = InternalResource.loadString("importSettingModel3DS", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(value);

		// A zero handle is rejected here, so jni_Clone is only reached with a nonzero handle.
		if(handle==0){
			String message = InternalResource.loadString("importSettingModel3DS", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The copy gets a handle of its own from jni_Clone. The target connection info and
		// datasource are then copied separately through the base-class getters and setters.
		long newHandle = ImportSettingModel3DSNative.jni_Clone(handle);
		setHandle(newHandle, true);
		this.setTargetDatasourceConnectionInfo(value.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(value.getTargetDatasource());
		super.setKind(ImportKind.MODEL);
		// This call comes after the last use of value's handle, so the source is still referenced
		// until the clone has been made.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * @brief 创建 ImportSettingModel3DS 对象。
	 * @param sourceFilePath 设置源文件的完整路径。
	 * @param targetDatasource 目标数据源。
	 */
	public ImportSettingModel3DS(String sourceFilePath, Datasource targetDatasource) {
		// this() runs first, so the native object exists before the path and datasource are set on
		// it.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
	}

	/**
	 * @brief 创建 ImportSettingModel3DS 对象。
	 * @param sourceFilePath 设置源文件的完整路径。
	 * @param targetDatasourceConnectionInfo 目标数据源连接信息。
	 */
	public ImportSettingModel3DS(String sourceFilePath, DatasourceConnectionInfo targetDatasourceConnectionInfo) {
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}

	/**
	 * @brief 释放 ImportSettingModel3DS 实例所占的资源。
	 */
	@Override
	public void dispose() {
		// A non-disposable instance throws instead of releasing anything.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// jni_Delete is skipped when the handle is already 0, and clearHandle follows it so the
		// wrapper does not keep the deleted handle.
		if (getHandle() != 0) {
			ImportSettingModel3DSNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * @brief 设置导入到数据源后的三维数据模型位置坐标。
	 * @param pntPosition 指定三维数据模型的自定义坐标位置。
	 */
	public void setPosition(Point3D pntPosition) {
		// This uses the same disposable check and exception as dispose.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// With a zero handle nothing is stored. pntPosition must not be null because its getters
		// are read; for example, (100, 200, 5) is passed as x=100, y=200, z=5.
		if (getHandle() != 0) {
			ImportSettingModel3DSNative.jni_SetPosition(getHandle(), pntPosition.getX(), pntPosition.getY(), pntPosition.getZ());
		}
	}

	/**
	 * @brief 返回导入到数据源后三维数据模型位置坐标。
	 * @return 三维数据模型的自定义坐标位置。
	 */
	public Point3D getPosition() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// The native array is read as x, y and z at indices 0, 1 and 2. The returned Point3D is
		// newly built, so changing it does not alter the stored position until setPosition is
		// called.
		double[] point= ImportSettingModel3DSNative.jni_GetPosition(getHandle());
		return new Point3D(point[0],point[1],point[2]);
	}

	/**
	 * @brief 返回导入结果是否为CAD对象。
	 * true表示导入结果为CAD对象。
	 * @return 导入结果是否为CAD对象。
	 */
	public boolean isImportingAsCAD() {
		// Each of the remaining accessors checks for a zero handle and throws
		// IllegalArgumentException before making any native call.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isImportingAsCAD()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingModel3DSNative.jni_IsImportingAsCAD(getHandle());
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
		ImportSettingModel3DSNative.jni_SetImportingAsCAD(getHandle(), value);
	}

	/**
	 * @brief 返回导入的时候，是否忽略材质颜色。
	 * @return 是否忽略材质颜色。
	 */
	public boolean isIgnoreMaterialColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isIgnoreMaterialColor()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingModel3DSNative.jni_IsIgnoreMaterialColor(getHandle());
	}

	/**
	 * @brief 设置导入的时候，是否忽略材质颜色。
	 * @param value 是否忽略材质颜色。
	 */
	public void setIgnoreMaterialColor(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsIgnoreMaterialColor(boolean value)", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingModel3DSNative.jni_SetIgnoreMaterialColor(getHandle(),value);
	}

}

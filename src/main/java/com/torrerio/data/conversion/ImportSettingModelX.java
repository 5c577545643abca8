/*
 * Wraps a native X-model import-settings object that is reached through a long handle from
 * ImportSettingModelXNative. The constructors create or clone that object and mark the setting as
 * ImportKind.MODEL. Each accessor forwards the handle to the native side, and dispose() releases
 * the object.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.Point3D;

/**
 * X模型数据导入设置对象类。
 * 
 */
public class ImportSettingModelX extends ImportSetting {

	/**
	 * 公共构造函数。
	 */
	public ImportSettingModelX() {

		// jni_New creates the native settings object, and this wrapper frees it in dispose().
		setHandle(ImportSettingModelXNative.jni_New(), true);
		super.setKind(ImportKind.MODEL);

	}

	/**
	 * 拷贝构造函数。
	 * 
	 * @param importSettingModelX
	 */
	public ImportSettingModelX(ImportSettingModelX importSettingModelX) {

		if (importSettingModelX == null) {
			String message = InternalResource.loadString("importSettingModelX", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle means the source was already disposed, which is reported as
		// IllegalArgumentException rather than IllegalStateException.
		long handle = InternalHandle.getHandle(importSettingModelX);
		if (handle == 0) {
			String message = InternalResource.loadString("importSettingModelX",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The native clone copies the settings held natively, while the target connection info and
		// datasource are carried over by the Java setters that follow.
		setHandle(ImportSettingModelXNative.jni_Clone(handle), true);
		setTargetDatasourceConnectionInfo(importSettingModelX.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingModelX.getTargetDatasource());

		super.setKind(ImportKind.MODEL);
		// This call comes last so that the source object stays referenced until its handle has
		// been used.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingModelX);
	}

	/**
	 * 构造函数。
	 * 
	 * @param sourceFilePath
	 * @param targetDatasource
	 */
	public ImportSettingModelX(String sourceFilePath, Datasource targetDatasource) {

		// this() runs first, so the native object exists before the base-class setters store the
		// path and target.
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
	}

	/**
	 * 构造函数。
	 * 
	 * @param sourceFilePath
	 * @param targetConnectionInfo
	 */
	public ImportSettingModelX(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {

		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 对象销毁函数
	 */
	@Override
	public void dispose() {

		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// Deleting only when the handle is non-zero, and clearing it straight after, makes
		// repeated dispose() calls harmless.
		if (getHandle() != 0) {
			ImportSettingModelXNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 设置模型数据的位置
	 * 
	 * @param pntPosition
	 *            模型数据的位置
	 */
	public void setPosition(Point3D pntPosition) {

		// When the handle is zero the position is silently not set, and a null point throws
		// NullPointerException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			ImportSettingModelXNative.jni_SetPosition(getHandle(), pntPosition.getX(), pntPosition.getY(),
					pntPosition.getZ());
		}
	}

	/**
	 * 获取模型数据的位置。
	 * 
	 * @return 模型数据的位置。
	 */
	public Point3D getPosition() {

		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// The returned array is read as x, y and z at indexes 0, 1 and 2.
		double[] dPoint = ImportSettingModelXNative.jni_GetPosition(getHandle());
		return new Point3D(dPoint[0], dPoint[1], dPoint[2]);
	}

	/**
	 * @return 是否以CAD格式导入。
	 */
	public boolean isImportingAsCAD() {
		// The CAD flag accessors test only the handle, and a zero handle becomes
		// IllegalArgumentException.
		if (getHandle() != 0) {
			return ImportSettingModelXNative.jni_IsImportingAsCAD(getHandle());
		} else {
			String message = InternalResource.loadString("isImportingAsCAD()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * @param value
	 *            是否以CAD格式导入。
	 */
	public void setImportingAsCAD(boolean value) {
		if (getHandle() != 0) {
			ImportSettingModelXNative.jni_SetImportingAsCAD(getHandle(), value);
		} else {
			String message = InternalResource.loadString("setImportingAsCAD(boolean value)",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
	}
}

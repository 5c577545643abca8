/*
 * Wraps a native OSG model import-settings object that is reached through a long handle. Every
 * constructor ends with a native object, from jni_New or jni_Clone, and with the kind set to
 * ImportKind.MODEL. Each accessor forwards the handle and its value to
 * ImportSettingModelOSGNative, and dispose() frees the native object. The accessors use three
 * different guards: some check the disposable flag, some throw IllegalArgumentException on a zero
 * handle, and some throw IllegalStateException on a zero handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.ModelTextureCompressType;
import com.torrerio.data.Point3D;

/**
 * OSG数据导入设置对象类。
 */
public class ImportSettingModelOSG extends ImportSetting {

	/**
	 * OSG数据导入设置对象类构造函数。
	 */
	public ImportSettingModelOSG() {

		// jni_New allocates a fresh native settings object, and this wrapper owns its handle until
		// dispose() deletes it.
		setHandle(ImportSettingModelOSGNative.jni_New(), true);
		// The kind is set only after the handle exists, and the two path constructors reach this
		// line through this(), so every instance reports MODEL.
		super.setKind(ImportKind.MODEL);

	}

	/**
	 * OSG数据导入设置对象克隆函数。
	 * 
	 * @param importSettingModelOSG
	 */
	public ImportSettingModelOSG(ImportSettingModelOSG importSettingModelOSG) {

		// A null source and a disposed source are both rejected as IllegalArgumentException, but
		// with different message keys.
		if (importSettingModelOSG == null) {
			String message = InternalResource.loadString("importSettingModelOSG", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle means the source's native object was already released (the message key is
		// Handle_ObjectHasBeenDisposed), so there is nothing to clone.
		long handle = InternalHandle.getHandle(importSettingModelOSG);
		if (handle == 0) {
			String message = InternalResource.loadString("importSettingModelOSG",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The native clone copies the settings held natively, but the target datasource and
		// connection info are copied afterwards on the Java side, so the copy points at the same
		// targets as the source.
		setHandle(ImportSettingModelOSGNative.jni_Clone(handle), true);
		setTargetDatasourceConnectionInfo(importSettingModelOSG.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingModelOSG.getTargetDatasource());
		super.setKind(ImportKind.MODEL);

		// This call comes last so that the source stays referenced until its handle has been read
		// and cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingModelOSG);
	}

	/**
	 * OSG数据导入设置对象构造函数。
	 * 
	 * @param sourceFilePath
	 * @param targetDatasource
	 */
	public ImportSettingModelOSG(String sourceFilePath, Datasource targetDatasource) {

		// Calling this() first creates the native object and sets the kind, and only then are the
		// source path and target stored.
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
	}

	/**
	 * OSG数据导入设置对象构造函数。
	 * 
	 * @param sourceFilePath
	 * @param targetConnectionInfo
	 */
	public ImportSettingModelOSG(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {

		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// This keeps targetConnectionInfo referenced until after it has been handed to the base
		// class.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * OSG数据导入设置对象销毁函数。
	 */
	@Override
	public void dispose() {

		// A non-disposable instance throws here instead of quietly skipping the delete.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// Checking the handle makes a second dispose() a no-op, and clearing it after the delete
		// means later calls see zero rather than a freed handle.
		if (getHandle() != 0) {
			ImportSettingModelOSGNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 设置模型数据的位置。
	 * 
	 * @param pntPosition
	 *            模型数据的位置。
	 */
	public void setPosition(Point3D pntPosition) {

		// A zero handle makes this setter do nothing without an error, while a null point throws
		// NullPointerException when its coordinates are read.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			ImportSettingModelOSGNative.jni_SetPosition(getHandle(), pntPosition.getX(), pntPosition.getY(),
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

		// The native call returns a three-element array in x, y, z order, which is the same order
		// jni_SetPosition takes its arguments.
		double[] dPoint = ImportSettingModelOSGNative.jni_GetPosition(getHandle());
		return new Point3D(dPoint[0], dPoint[1], dPoint[2]);
	}

	/**
	 * 获取是否以CAD格式导入。
	 * 
	 * @return 是否以CAD格式导入。
	 */
	public boolean isImportingAsCAD() {

		// The CAD flag accessors skip the disposable check, and a zero handle is reported as
		// IllegalArgumentException under the Global_ArgumentNull key.
		if (getHandle() != 0) {
			return ImportSettingModelOSGNative.jni_IsImportingAsCAD(getHandle());
		} else {
			String message = InternalResource.loadString("isImportingAsCAD()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 设置是否以CAD格式导入。
	 * 
	 * @param value
	 *            是否以CAD格式导入。
	 */
	public void setImportingAsCAD(boolean value) {

		if (getHandle() != 0) {
			ImportSettingModelOSGNative.jni_SetImportingAsCAD(getHandle(), value);
		} else {
			String message = InternalResource.loadString("setImportingAsCAD(boolean value)",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * The rotation is stored natively as the option's int code, and a null value throws
	 * NullPointerException when value() is called.
	 */
	public void setObjRotate(ObjRotateOption value) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		ImportSettingModelOSGNative.jni_SetObjRotate(getHandle(), value.value());
	}

	public ObjRotateOption getObjRotate() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		int rtnValue = ImportSettingModelOSGNative.jni_GetObjRotate(getHandle());
		// InternalEnum.parseUGCValue maps the native int code back to the matching ObjRotateOption
		// constant.
		return (ObjRotateOption) InternalEnum.parseUGCValue(ObjRotateOption.class, rtnValue);
	}

	/**
	 * Like the rotation accessors, the decompose accessors check only the disposable flag, not the
	 * handle.
	 */
	public boolean isDecompose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("isDecompose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		return ImportSettingModelOSGNative.jni_IsDecompose(getHandle());
	}

	public void setDecompose(boolean isDecompose) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("setDecompose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		ImportSettingModelOSGNative.jni_SetDecompose(getHandle(), isDecompose);
	}

	/**
	 * 获取是否忽略材质颜色。
	 * 
	 * @return 忽略材质颜色返回true,否则返回false
	 */
	public boolean isIgnoreMaterialColor() {
		if (getHandle() != 0) {
			return ImportSettingModelOSGNative.jni_IsIgnoreMaterialColor(getHandle());
		} else {
			String message = InternalResource.loadString("isIgnoreMaterialColor()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 设置是否忽略材质颜色。
	 * 
	 * @param value
	 *            是否忽略材质颜色。
	 */
	public void setIgnoreMaterialColor(boolean value) {

		if (getHandle() != 0) {
			ImportSettingModelOSGNative.jni_SetIgnoreMaterialColor(getHandle(), value);
		} else {
			String message = InternalResource.loadString("setIsIgnoreMaterialColor(boolean value)",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * This setter and the next two throw IllegalStateException on a zero handle, and the class
	 * offers no getter for any of the three values.
	 */
	public void setIgnoreMaterial(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMaterial(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingModelOSGNative.jni_SetIgnoreMaterial(getHandle(), value);
	}

	public void setPreserveFaceStructure(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPreserveFaceStructure(boolean value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingModelOSGNative.jni_SetPreserveFaceStructure(getHandle(), value);
	}

	public void setModelTextureCompressType(ModelTextureCompressType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModelTextureCompressType(ModelTextureCompressType value)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The enum is passed as its native code from getUGCValue, and a null value throws
		// NullPointerException.
		ImportSettingModelOSGNative.jni_SetModelTextureCompressType(getHandle(), value.getUGCValue());
	}

}

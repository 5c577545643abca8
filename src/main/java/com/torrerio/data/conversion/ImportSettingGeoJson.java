/*
 * Holds GeoJson import options in a native settings object reached through a handle, and marks
 * every instance as a vector import. Constructors obtain the handle first, from jni_New or
 * jni_Clone, and only then apply source, target and switches. Each accessor checks for a zero
 * handle before forwarding to ImportSettingGeoJsonNative. The empty-dataset and CAD switches are
 * read and written only through the native object.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * ImportSettingGeoJson 类定义数据导入时 GeoJson 格式特有的设置类。
 * </p>
 */
public class ImportSettingGeoJson extends ImportSetting {
	/**
	 * 创建 ImportSettingGeoJson 类的新对象。
	 */
	public ImportSettingGeoJson() {
		setHandle(ImportSettingGeoJsonNative.jni_New(), true);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * 使用一个已存在的导入设置对象拷贝构造一个新的对象。
	 * 
	 * @param importSettingGeoJson
	 *            已存在的 ImportSettingGeoJson 对象。
	 */
	public ImportSettingGeoJson(ImportSettingGeoJson importSettingGeoJson) {
		// Null is rejected up front with IllegalArgumentException, before any handle lookup.
		if (importSettingGeoJson == null) {
			String message = InternalResource.loadString("importSettingGeoJson", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		long cloneHandle = InternalHandle.getHandle(importSettingGeoJson);
		// A zero handle means the source was already disposed, so there is nothing to clone.
		if (cloneHandle == 0) {
			String message = InternalResource.loadString("importSettingGeoJson", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(ImportSettingGeoJsonNative.jni_Clone(cloneHandle), true);

		// Target connection info, datasource and projection are carried over through getters and
		// setters, so the copy imports into the same target as the source.
		setTargetDatasourceConnectionInfo(importSettingGeoJson.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingGeoJson.getTargetDatasource());
		setTargetPrjCoordSys(importSettingGeoJson.getTargetPrjCoordSys());

		super.setKind(ImportKind.VECTOR);

		// This has to come after the setHandle call above, because the setter throws on a zero
		// handle; the value is read from the source's native object and written to the new one.
		this.setImportEmptyDataset(importSettingGeoJson.isImportEmptyDataset());

		// Passing the source here keeps it reachable until the clone and the reads above are done.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGeoJson);
	}

	public ImportSettingGeoJson(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		// this() runs first so the native object exists and the kind is VECTOR before the source
		// path and target are applied.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	public ImportSettingGeoJson(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 设置是否导入空数据集的开关
	 * 
	 * @param bImportEmptyDT
	 *            为 true 时，导入空数据集；为 false 时，不导入空数据集
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT) {
		// A zero handle, as after dispose, stops the call with IllegalArgumentException before it
		// reaches native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGeoJsonNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}

	/**
	 * 是否导入空数据集的开关
	 * 
	 * @return 返回true表示导入空数据集；返回false表示不导入空数据集
	 */
	public boolean isImportEmptyDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportSettingGeoJsonNative.jni_IsImportEmptyDT(getHandle());
	}

	/**
	 * 释放 ImportSettingGeoJson 对象所占用的资源。
	 */
	public void dispose() {
		// Objects not marked disposable refuse with UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		// The handle is zeroed after the first dispose, so this check makes a repeated call do
		// nothing.
		if (this.getHandle() != 0) {
			// The native object is deleted while the handle is still known; setHandle(0) then
			// keeps later calls from passing the freed handle.
			ImportSettingGeoJsonNative.jni_Delete(this.getHandle());
			setHandle(0);
			clearHandle();
		}
	}

	/**
	 * 设置以CAD对象导入数据的开关
	 * 
	 * @param value
	 *            value 等于 true 时，以CAD对象导入数据； 等于 false 时，不以CAD对象导入数据
	 */
	public void setImportingAsCAD(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsCAD(boolean value)",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		ImportSettingGeoJsonNative.jni_SetImportingAsCAD(getHandle(), value);
	}

	/**
	 * 是否以CAD对象导入数据的开关
	 * 
	 * @return 返回 true 表示以CAD对象导入数据；返回 false 表示不以CAD对象导入数据
	 */
	public boolean isImportingAsCAD() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isImportingAsCAD()",
					"Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportSettingGeoJsonNative.jni_IsImportingAsCAD(getHandle());
	}
}

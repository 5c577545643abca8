/*
 * Wraps a native DGN vector-import settings object that is reached through a long handle, so each
 * getter and setter checks the handle and then forwards the call to ImportSettingDGNNative. Each
 * constructor first gets the handle, either from jni_New or from jni_Clone, and registers it with
 * setHandle(handle, true). Only after that does it apply the source path, target and flags,
 * because the setters here throw while the handle is 0. After dispose deletes the native object
 * and sets the handle to 0, every accessor in this class throws instead of calling native code.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

import java.io.File;

/**
 * <p>
 * DGN数据导入参数类
 * </p>
 * <p>
 * SuperMap支持后台批量导入DGN数据，对于平台提供的DGN矢量文件导入功能，需要先设定导入设置信息，指定源数据文件的路径及目标数据源，然后再将相应的导入设置信息加入到导入任务。
 * </p>
 */
public class ImportSettingDGN extends ImportSetting {

	/**
	 * <p>
	 * 默认构造函数
	 * </p>
	 */
	public ImportSettingDGN() {
		// The kind is set to VECTOR on every construction path, including the overloads that call
		// this() and then set it again.
		long handle = ImportSettingDGNNative.jni_New();
		setHandle(handle, true);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * <p>
	 * 拷贝构造函数
	 * </p>
	 * 
	 * @param template
	 *            已经存在的导入参数对象，此对象的作用相当于导入模板。
	 */
	public ImportSettingDGN(ImportSettingDGN template) {
		// A null template and a template whose handle is already 0 are both rejected with
		// IllegalArgumentException before any native call.
		if (template == null) {
			String message = InternalResource.loadString(
					"ImportSettingDGN", //$NON-NLS-1$
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(template);
		if (handle == 0) {
			String message = InternalResource.loadString(
					"importSettingDGN", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The clone must be installed with setHandle before the setters below, because
		// setImportEmptyDataset throws when the handle is 0. Target connection info, target
		// datasource, projection and the empty-dataset flag are then copied from the template
		// through the public setters.
		long thisHandle = ImportSettingDGNNative.jni_Clone(handle);
		setHandle(thisHandle, true);
		this.setTargetDatasourceConnectionInfo(template.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(template.getTargetDatasource());
		this.setTargetPrjCoordSys(template.getTargetPrjCoordSys());
		super.setKind(ImportKind.VECTOR);
		setImportEmptyDataset(template.isImportEmptyDataset());
		// Called last, after the template's handle and getters have all been used.
		InternalHandleDisposable.makeSureNativeObjectLive(template);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            源数据文件的完整路径字符串表达形式。
	 * @param targetConnectionInfo
	 *            目标数据源连接信息。
	 */
	public ImportSettingDGN(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		// this() runs first so that a native handle exists before the path and target are stored.
		// The connection info goes to makeSureNativeObjectLive only after it has been handed to
		// the base setter.
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		super.setKind(ImportKind.VECTOR);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            源数据文件的完整路径字符串表达形式。
	 * @param targetDatasource
	 *            目标数据源对象。
	 */
	public ImportSettingDGN(String sourceFilePath, Datasource targetDatasource) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            源数据文件的完整路径字符串表达形式。
	 * @param targetDatasource
	 *            目标数据源对象。
	 * @param isImportingAsCAD
	 *            是否导入为CAD数据集。
	 */
	public ImportSettingDGN(String sourceFilePath, Datasource targetDatasource, boolean isImportingAsCAD) {
		// setImportingAsCAD throws on a zero handle, so the delegation to this() must stay ahead
		// of it.
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
		this.setImportingAsCAD(isImportingAsCAD);
		super.setKind(ImportKind.VECTOR);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * 
	 * @param sourceFilePath
	 *            源数据文件的完整路径字符串表达形式。
	 * @param targetConnectionInfo
	 *            目标数据源连接信息。
	 * @param isImportingAsCAD
	 *            是否导入为CAD数据集。
	 */
	public ImportSettingDGN(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo, boolean isImportingAsCAD) {
		// Same order as the other connection-info overload, with the CAD flag applied after the
		// handle exists.
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetConnectionInfo);
		this.setImportingAsCAD(isImportingAsCAD);
		super.setKind(ImportKind.VECTOR);
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * <p>
	 * 获取是否采用 CAD 方式来导入DGN文件。
	 * </p>
	 * 
	 * @return 返回一个布尔值，如果采用 CAD 方式来导入，则返回 true，否则返回 false。
	 */
	public boolean isImportingAsCAD() {
		// A zero handle, as left by dispose, is refused with IllegalArgumentException rather than
		// passed to native code.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isImportingAsCAD()", //$NON-NLS-1$
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingDGNNative.jni_IsImportingAsCAD(this.getHandle());
	}

	/**
	 * <p>
	 * 设置是否采用 CAD 方式来导入DGN文件。
	 * </p>
	 * 
	 * @param value
	 *            设置为 true 则DGN数据存储为CAD数据集，否则DGN导入后以相应几何对象存储数据集。
	 */
	public void setImportingAsCAD(boolean value) {
		// This class keeps no Java field for the CAD flag, so the native object is the only place
		// it is stored.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setImportingAsCAD(boolean value)", //$NON-NLS-1$
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingDGNNative.jni_SetImportingAsCAD(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 判断 DGNCell 是否作为点对象导入。
	 * </p>
	 * 
	 * @return 返回一个布尔值，如果将 DGNCell 作为点对象导入，则返回 true，否则返回 false。
	 */
	public boolean isImportingCellAsPoint() {
		// The cell import mode is read from the native object on each call, and nothing is cached
		// on the Java side.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isImportingSymbolBlockAsPoint()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingDGNNative.jni_IsImportingCellAsPoint(this
				.getHandle());
	}

	/**
	 * <p>
	 * 设置是否将 DGNCell 作为点对象导入。
	 * </p>
	 * 
	 * @param value
	 *            设置为 true，则将 DGNCell 按点对象导入。
	 */
	public void setImportingCellAsPoint(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setImportingSymbolBlockAsPoint(boolean value)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingDGNNative.jni_SetImportingCellAsPoint(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取导入DGN使用的空间索引信息。
	 * </p>
	 * 
	 * @return 导入矢量文件使用的空间索引信息。
	 */
	public SpatialIndexInfo getSpatialIndex() {
		// The native call returns a handle, which InternalSpatialIndexInfo.createInstance wraps in
		// a new SpatialIndexInfo on every call.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getSpatialIndex()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = ImportSettingDGNNative.jni_GetSpatialIndex(this
				.getHandle());
		return InternalSpatialIndexInfo.createInstance(handle);
	}

	/**
	 * <p>
	 * 设置导入DGN数据使用的空间索引信息。
	 * </p>
	 * 
	 * @param value
	 *            空间索引信息对象。
	 */
	public void setSpatialIndex(SpatialIndexInfo value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSpatialIndex(SpatialIndexType value)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the value's handle crosses to native code, and makeSureNativeObjectLive runs after
		// that call returns.
		ImportSettingDGNNative.jni_SetSpatialIndex(this.getHandle(), InternalHandle.getHandle(value));
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * <p>
	 * 判断是否按DGN的图层进行分类导入。
	 * </p>
	 * <p>
	 * 如果为True,则按DGN数据中的图层分类导入，否则按数据所包含的数据类型分类导入。
	 * </p>
	 * 
	 * @return 是否按图层分类导入。
	 */
	public boolean isImportingByLayer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isImportingByLayer()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingDGNNative.jni_IsImportingByLayer(this.getHandle());
	}

	/**
	 * 设置是否按DGN的图层进行分类导入。
	 * 
	 * @param value
	 *            设置为 True ，则按DGN数据中的图层分类导入，否则按数据所包含的数据类型分类导入。
	 */
	public void setImportingByLayer(boolean value) {
		// As with the getter, the grouping choice lives only in the native object.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setImportingByLayer(boolean value)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingDGNNative.jni_SetImportingByLayer(this.getHandle(), value);
	}

	/**
	 * 获取样式映射表文件的路径。
	 * 
	 * @return 样式映射表文件的路径。
	 */
	public String getStyleMappingTableFile() {
		// Unlike the boolean accessors, a zero handle here raises IllegalStateException rather
		// than IllegalArgumentException.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getStyleMapFilePath()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingDGNNative.jni_GetStyleMapFilePath(this.getHandle());
	}

	/**
	 * <p>设置样式映射表文件的路径。</p>
	 * <p>路径为空或文件不存在时抛出 IllegalArgumentException。</p>
	 * 
	 * @param path
	 *            样式映射表文件的完整路径名。
	 */
	public void setStyleMappingTableFile(String path) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setStyleMapFilePath(String path)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// Blank input is rejected: null, "" and "   " all fail here, since "   " trims to length
		// 0.
		if (path == null || path.trim().length() == 0) {
			String message = InternalResource.loadString("path", //$NON-NLS-1$
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A relative path is checked against the process working directory, and the error message
		// reports the resolved absolute path. The native side receives file.getPath(), which is
		// the path as given, not the absolute form.
		File file = new File(path);
		if (!file.exists()) {
			String message = InternalResource.loadString(file.getAbsolutePath(), "Global_PathIsNotValid",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		ImportSettingDGNNative.jni_SetStyleMapFilePath(
				this.getHandle(), file.getPath());
	}

	/**
	 * <p>
	 * 释放该对象所占用的资源
	 * </p>
	 */
	public void dispose() {
		// An object that is not disposable throws UnsupportedOperationException, and this check
		// comes before the handle check.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString( "dispose()", //$NON-NLS-1$
					"Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle makes a second dispose do nothing. The handle is set to 0 before
		// clearHandle, so no accessor can reach the deleted native object.
		if (this.getHandle() != 0) {
			ImportSettingDGNNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	/**
	 * Only delegates to the base clearHandle, and dispose calls it after the handle has been set
	 * to 0.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

	/**
	 * <p>
	 * 设置是否导入空数据集。
	 * </p>
	 * 
	 * @param bImportEmptyDT
	 *            布尔值,如果为true,则导入空数据集，否则不导入。
	 * 
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT) {
		// The copy constructor depends on this guard passing, which is why it installs the cloned
		// handle before calling this setter.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setImportEmptyDataset()", //$NON-NLS-1$
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingDGNNative.jni_SetImportEmptyDT(this.getHandle(), bImportEmptyDT);
	}

	/**
	 * <p>
	 * 获取是否导入空数据集。
	 * </p>
	 * 
	 * @return 返回布尔值，true表示导入空数据集，否则不导入。
	 * 
	 */
	public boolean isImportEmptyDataset() {
		// The copy constructor reads this to carry the template's empty-dataset choice over to the
		// clone.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getImportEmptyDataset()", //$NON-NLS-1$
					"Global_ArgumentNull",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportSettingDGNNative.jni_IsImportEmptyDT(this.getHandle());
	}

}

package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/** 
 FileGDBVector 文件导入信息类。
 该类的实例全部由 ImportSetting.getSourceDataInfo() 方法获得。 在使用前需将 ImportSetting 的
 SourceFilePath 属性设置为 FileGDBVector 文件。如果该文件为含有多个数据的 FileGDBVector 文件，则需在调用 Open()
 方法之后进行导入信息的相关操作。ImportDatainfo 的子类和 ImportSetting 中的子类存在一一对应的关系，
 例如 ImportDataInfoFileGDBVector 对应于 ImportSettingFileGDBVector。要想导入多个
 FileGDBVector 文件，需要在创建 ImportSetting 和 ImportDataInfo 实例之后调用
 ImportSettings 类的 Add() 方法，以将待导入的文件和保存数据的数据集的相关信息添加到列表中。
 */
public class ImportDataInfoFileGDBVector extends ImportDataInfo {

	/**
	 * Package-private, so instances come only from code in this package; the handle refers to the
	 * native import info, and a handle of 0 means the object has been disposed.
	 */
	ImportDataInfoFileGDBVector(long handle, String filePath,
			FileType fileType, String targetName) {
		super(handle, filePath, fileType, targetName);
	}

	/** 
	 获取 FileGDBVector 数据的数据集类型。
	 @return 返回 FileGDBVector 的数据集类型。
	 */
	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		// A handle of 0 was rejected above, so the native call never receives a disposed pointer.
		int datasetType = ImportDataInfoGDBFVectorNative
				.jni_GetDatasetType(getHandle());
		// The native call returns a raw integer code, which is mapped to the DatasetType constant
		// that has the same underlying value.
		return (DatasetType) InternalEnum.parseUGCValue(
				DatasetType.class, datasetType);
	}

	/** 
	 获取 FileGDBVector 数据源中数据的记录数目。
	 @return 返回 FileGDBVector 数据源中记录数目。
	 */
	public int getRecordCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoGDBFVectorNative.jni_GetRecordCount(getHandle());
	}

	/** 
	 获取 FileGDBVector 数据的原始字段信息。
	 @return 返回 FileGDBVector 的原始字段信息。
	 */
	public FieldInfo[] getSourceFieldInfos() {
		// Unlike getDatasetType and getRecordCount, which throw IllegalStateException, this check
		// throws IllegalArgumentException on a disposed handle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getSourceFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalGetSourceFieldInfos();
	}

	/** 
	 获取 FileGDBVector 数据的目标字段信息。
	 @return 返回 FileGDBVector 的目标字段信息。
	 */
	public FieldInfo[] getTargetFieldInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalGetTargetFieldInfos();
	}

	/** 
	 设置 FileGDBVector 数据的目标字段信息。
	 @param fieldInfos 用于接收导入的字段信息。
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {
		// The array is wrapped in a FieldInfos so that a native handle can be passed through JNI.
		FieldInfos infos = new FieldInfos(fieldInfos);
		long fieldInfosHandle = getHandle(infos);

		// A zero handle means the wrapped field collection has no native object, so the call is
		// rejected before the native setter runs.
		if (fieldInfosHandle == 0) {
			String message = InternalResource.loadString("fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The handle of this object is checked only after the FieldInfos wrapper is built, so a
		// disposed object still creates the wrapper before throwing.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long fieldInfoHandle = InternalFieldInfos.getHandle(infos);
		ImportDataInfoGDBFVectorNative.jni_SetTargetFieldInfos(this.getHandle(), fieldInfoHandle);
		// Keeps the passed array reachable until after the native call, so its native objects
		// cannot be collected while native code reads them.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldInfos);
		// Re-reads state from the native side so that the cached field information matches the new
		// target fields.
		this.Init();
	}

	/** 
	 修改 FileGDBVector 数据的目标字段名称。
	 @param oldFieldName 原目标字段的名称。
	 @param newFieldName 新目标字段的名称。
	 */
	public boolean changeFieldName(String oldFieldName, String newFieldName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ChangeFieldName(String oldName, String newName)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// Returns the native result as is; false means the rename was not applied.
		return internalChangeFieldName(oldFieldName, newFieldName);
	}

	/** 
	 设置 FileGDBVector 数据对应的目标字段的导入状态。
	 @param fieldName 需要设置导入状态的目标字段的名称
	 @param excludeField 该目标字段的导入状态。
	 */
	public boolean setImportFieldState(String fieldName, boolean excludeField) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setImportFieldState(String fieldname,Boolean excludeField)",
							"Handle_ObjectHasBeenDisposed",
							"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// When excludeField is true, the named field is left out of the import.
		return internalSetImportFieldState(fieldName, excludeField);
	}

	/**                         
	 交换 FileGDBVector 数据的目标字段所在的顺序。[参数指定两个字段位置进行交换]
	 @param fieldName1 目标字段 1 的名称
	 @param fieldName2 目标字段 2 的名称
	 */
	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"exchangeFieldOrder(String fieldName1, String fieldName2)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalExchangeFieldOrder(fieldName1, fieldName2);
	}

	/**
	 * Adds nothing beyond the base class; it only widens the override point.
	 */
	protected void clearHandle() {

		super.clearHandle();
	}
}

package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/** 
 GPKG 数据导入信息类。
 该类的实例全部由 ImportSetting.getSourceDataInfo() 方法获得。 在使用前需将 ImportSetting 的
 SourceFilePath 属性设置为 GPKG 文件。如果该文件为含有多个数据的 GPKG 文件，则需在调用 Open() 方法之后
 进行导入信息的相关操作。ImportDataInfo 的子类和 ImportSetting 中的子类存在一一对应的关系，例
 如 ImportDataInfoGPKG 对应于 ImportSettingGPKG。要想导入多个GPKG文件，需要在创建 ImportSetting
 和 ImportDataInfo 实例之后调用 ImportSettings 类的 Add() 方法，以将待导入的文件和保存数据的数
 据集的相关信息添加到列表中。
 */
public class ImportDataInfoGPKG extends ImportDataInfo {
	/**
	 * The last argument is named prefixName, but it fills the base constructor slot that the other
	 * classes call targetName.
	 */
	ImportDataInfoGPKG(long handle, String filePath,  FileType fileType,
			String prefixName) {

		super(handle, filePath, fileType, prefixName);
	}

	/** 
	 获取原始 GPKG 数据的所属的数据集类型。
	 @return 返回原始 GPKG 数据的所属的数据集类型。
	 */
	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		int datasetType = ImportDataInfoGPKGNative.jni_GetDatasetType(getHandle());
		// Maps the native integer with InternalEnum.parse, not parseUGCValue.
		return (DatasetType) InternalEnum.parse(DatasetType.class,
				datasetType);
	}

	/** 
	 获取原始 GPKG 数据集的记录数目。
	 @return 返回原始 GPKG 数据集的记录数目。
	 */
	public int getRecordCount() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportDataInfoGPKGNative.jni_GetRecordCount(getHandle());
	}

	/** 
	 获取原始 GPKG 数据的原始字段信息。
	 @return 返回原始 GPKG 数据的原始字段信息。
	 */
	public FieldInfo[] getSourceFieldInfos() {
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
	 获取 GPKG 数据的目标字段信息。
	 @return 返回 GPKG 数据的目标字段信息。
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
	 设置 GPKG 数据的目标字段信息。
	 @param fieldInfos 用于接收导入的字段信息。
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {
		FieldInfos infos = new FieldInfos(fieldInfos);
		// A zero native handle for the wrapped collection is rejected as an invalid argument.
		long fieldInfosHandle = getHandle(infos);

		if (fieldInfosHandle == 0) {
			String message = InternalResource.loadString("fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The disposed check of this object runs after the wrapper is created and reuses the
		// message key of getTargetFieldInfos.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long fieldInfosHandleG = InternalFieldInfos.getHandle(infos);
		ImportDataInfoGPKGNative.jni_SetTargetFieldInfos(this.getHandle(), fieldInfosHandleG);
		// Keeps the caller's array reachable until the native setter returns.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldInfos);
		// Re-syncs the cached field state so that later getters reflect the new target fields.
		this.Init();
	}

	/** 
	 修改 GPKG 数据的目标字段名称。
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

		return internalChangeFieldName(oldFieldName, newFieldName);
	}

	/** 
	 设置 GPKG 数据对应的目标字段的导入状态。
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
	 交换 GPKG 数据的目标字段所在的顺序。[参数指定两个字段位置进行交换]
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
	
	protected void clearHandle() {

		super.clearHandle();
	}

}

package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/** 
 GJB9121 数据导入信息类。
 该类的实例全部由 ImportSetting.getSourceDataInfo() 方法获得。 在使用前需将 ImportSetting 的
 SourceFilePath 属性设置为 GJB9121 文件。如果该文件为含有多个数据的 GJB 文件，则需在调用 Open() 方法之后
 进行导入信息的相关操作。ImportDataInfo 的子类和 ImportSetting 中的子类存在一一对应的关系，例
 如 ImportDataInfoGJB9121 对应于 ImportSettingGJB9121。要想导入多个GJB文件，需要在创建 ImportSetting
 和 ImportDataInfo 实例之后调用 ImportSettings 类的 Add() 方法，以将待导入的文件和保存数据的数
 据集的相关信息添加到列表中。
 */
public class ImportDataInfoGJB9121 extends ImportDataInfo {
	/**
	 * Package-private, so instances come only from code in this package; a handle of 0 means the
	 * object has been disposed.
	 */
	ImportDataInfoGJB9121(long handle, String filePath, FileType fileType,
			String targetName) {

		super(handle, filePath, fileType, targetName);
	}

	/** 
	 获取原始 GJB9121 数据的所属的数据集类型。
	 @return 返回原始 GJB9121 数据的所属的数据集类型。
	 */
	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		int datasetType = ImportDataInfoGJB9121Native.jni_GetDatasetType(getHandle());
		// Maps the integer with InternalEnum.parseUGCValue, as the GJB class does.
		return (DatasetType) InternalEnum.parseUGCValue(DatasetType.class,
				datasetType);
	}

	/** 
	 获取原始 GJB9121 数据集的记录数目。
	 @return 返回原始 GJB9121 数据集的记录数目。
	 */
	public int getRecordCount() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportDataInfoGJB9121Native.jni_GetRecordCount(getHandle());
	}

	/** 
	 获取原始 GJB9121 数据的原始字段信息。
	 @return 返回原始 GJB9121 数据的原始字段信息。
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
	 获取 GJB9121 数据的目标字段信息。
	 @return 返回 GJB9121 数据的目标字段信息。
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
	 设置 GJB9121 数据的目标字段信息。
	 @param fieldInfos 用于接收导入的字段信息。
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {
		FieldInfos infos = new FieldInfos(fieldInfos);
		// The array is wrapped so that its native handle can be handed to JNI; a zero handle is
		// rejected.
		long fieldInfosHandle = getHandle(infos);

		if (fieldInfosHandle == 0) {
			String message = InternalResource.loadString("fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The disposed check comes after the wrapper is built and reuses the message key of
		// getTargetFieldInfos.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long fieldInfosHandleG = InternalFieldInfos.getHandle(infos);
		ImportDataInfoGJB9121Native.jni_SetTargetFieldInfos(this.getHandle(), fieldInfosHandleG);
		// Keeps the passed array reachable until the native setter has returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldInfos);
		// Refreshes the cached field state from the native object after the target fields are
		// replaced.
		this.Init();
	}

	/** 
	 修改 GJB9121 数据的目标字段名称。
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
	 设置 GJB9121 数据对应的目标字段的导入状态。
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
		return internalSetImportFieldState(fieldName, excludeField);
	}

	/** 
	 交换 GJB9121 数据的目标字段所在的顺序。[参数指定两个字段位置进行交换]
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
	 获取原始 GJB9121 数据对应的目标字段的导入状态。
	 @param fieldName 原始 GJB9121 中需要获取导入状态的目标字段的名称
	 */
	public boolean getImportFieldState(String fieldName){
		if (this.getHandle()==0) 
		{
			String message= InternalResource.loadString("getImportFieldState(String fieldname)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A return of true means the field is excluded from the import.
		return internalGetImportFieldState(fieldName);
	}

	protected void clearHandle() {

		super.clearHandle();
	}
}

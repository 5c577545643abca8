/*
 * Exposes the settings of a vector import source that live behind a native handle. Each public
 * method first rejects a zero handle with an IllegalArgumentException whose text comes from the
 * Handle_ObjectHasBeenDisposed entry in conversion_resources. After that check, it either reads a
 * value through ImportDataInfoVCTNative or delegates to an internal field method inherited from
 * ImportDataInfo. Replacing the target fields goes to the native object, and Init runs again
 * afterward.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * VCT(矢量文件格式)类型的数据信息
 */
public class ImportDataInfoVCT extends ImportDataInfo {

	/**
	 * Package-private, so only code in this package builds instances; all four arguments go
	 * unchanged to ImportDataInfo.
	 */
	ImportDataInfoVCT(long handle, String sourceFilePath, FileType fileType, String result) {
		super(handle, sourceFilePath, fileType, result);
	}

	/**
	 * 获取数据类型
	 * 
	 * @return
	 */
	public DatasetType getDatasetType() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// The native layer answers with a plain int code, and InternalEnum.parse maps it to the
		// matching DatasetType constant.
		int value = ImportDataInfoVCTNative.jni_GetDatasetType(this.getHandle());

		return (DatasetType) InternalEnum.parse(DatasetType.class, value);
	}

	/**
	 * 获取记录数
	 * 
	 * @return
	 */
	public int getRecordCount() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return ImportDataInfoVCTNative.jni_GetRecordCount(this.getHandle());
	}

	/**
	 * 获取源字段信息
	 * 
	 * @return
	 */
	public FieldInfo[] getSourceFieldInfos() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getSourceFieldInfos()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalGetSourceFieldInfos();
	}

	/**
	 * 获取目标字段信息
	 * 
	 * @return
	 */
	public FieldInfo[] getTargetFieldInfos() {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalGetTargetFieldInfos();
	}

	/**
	 * 设置目标字段信息
	 * 
	 * @param fieldInfos
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {

		// The array is wrapped first so that its native handle can be checked. A wrapper with a
		// zero handle is rejected as an invalid argument, and this happens before this object's
		// own disposal check runs.
		FieldInfos infos = new FieldInfos(fieldInfos);

		if (getHandle(infos) == 0L) {

			String message = InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the wrapper's native handle crosses to the native layer, not the Java array itself.
		long handleFieldInfos = InternalFieldInfos.getHandle(infos);
		ImportDataInfoVCTNative.jni_SetTargetFieldInfos(this.getHandle(), handleFieldInfos);

		// Init is called only after the native set has returned, so it runs against the replaced
		// target fields.
		this.Init();

		// As the last step, the caller's original array, not the wrapper, is handed to
		// makeSureNativeObjectLive.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldInfos);
	}

	/**
	 * 改变目标字段名称
	 * 
	 * @param sourceFieldName
	 * @param targetFieldName
	 * @return 是否改变成功
	 */
	public boolean changeFieldName(String sourceFieldName, String targetFieldName) {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("ChangeFieldName(String oldName, String newName)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// Here and in the field methods below, this class only checks for disposal. Name handling
		// and the returned success flag come entirely from the inherited internal method.
		return internalChangeFieldName(sourceFieldName, targetFieldName);
	}

	/**
	 * 设置字段的导入状态
	 * 
	 * @param fieldName
	 * @param excludeField
	 * @return 是否设置成功
	 */
	public boolean setImportFieldState(String fieldName, boolean excludeField) {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalSetImportFieldState(fieldName, excludeField);
	}

	/**
	 * 交换字段的顺序
	 * 
	 * @param fieldName1
	 * @param fieldName2
	 * @return 是否交换成功
	 */
	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalExchangeFieldOrder(fieldName1, fieldName2);
	}

	/**
	 * 获取字段的导入状态
	 * 
	 * @param fieldname
	 * @return 字段的导入状态
	 */
	public boolean getImportFieldState(String fieldname) {

		if (this.getHandle() == 0L) {

			String message = InternalResource.loadString("getImportFieldState(String fieldname)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalGetImportFieldState(fieldname);
	}

	/**
	 * The override adds no work, so releasing the handle is left wholly to the base class.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

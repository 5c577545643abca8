/*
 * Describes a KMZ vector file for import. The dataset type and record count come from KMZ native
 * calls, and field definitions are read, replaced, renamed, flagged for import or reordered
 * through base class helpers. Every public method throws IllegalArgumentException when the base
 * handle is 0, so all of them must be called before disposal. After setTargetFieldInfos sends a
 * new native field list, it calls Init, so later field reads reflect the change.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * 导入数据源信息，包括导入数据文件的路径,文件类型，文件信息以及导入结果信息。
 */

public class ImportDataInfoKMZ extends ImportDataInfo {

	/**
	 * Package-private; the native handle, path, file type and name prefix go straight to the base
	 * class.
	 */
	ImportDataInfoKMZ(long handle, String path, FileType filetype,
			String inputname_prefix) {
		super(handle, path, filetype, inputname_prefix);
	}

	/**
	 * @category 获取KMZ文件数据集类型的枚举
	 */
	public DatasetType getDatasetType() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		// The native integer is converted to a DatasetType with InternalEnum.parse.
		int valueUGC = ImportDataInfoKMZNative.jni_GetDatasetType(super
				.getHandle());
		return (DatasetType) InternalEnum.parse(DatasetType.class, valueUGC);
	}

	/**
	 * @category 获取导入的数据源矢量数据集记录数
	 */
	public int getRecordCount() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		return ImportDataInfoKMZNative.jni_GetRecordCount(super.getHandle());
	}

	/**
	 * @category 获取源字段信息
	 * @return FieldInfo[]
	 */
	public FieldInfo[] getSourceFieldInfos() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getSourceFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		return internalGetSourceFieldInfos();
	}

	/**
	 * @category 获取目标字段信息
	 * @return FieldInfo[]
	 */
	public FieldInfo[] getTargetFieldInfos() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		return internalGetTargetFieldInfos();
	}

	/**
	 * @category 设置目标字段信息 setTargetFieldInfos(FieldInfo[] fieldinfo)
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// The wrapper and its handle exist before this object's disposed check runs, so a bad
		// field array is reported first even if this object is already disposed.
		FieldInfos fieldInfos = new FieldInfos(fieldinfo);
		long fieldInfosHandle = super.getHandle(fieldInfos);

		// If the wrapper handle is zero, the call throws as an invalid argument before anything
		// reaches native code.
		if (fieldInfosHandle == 0) {
			String errorMessage = InternalResource.loadString(
					"fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);

		} else {
			if (super.getHandle() == 0) {
				String errorMessage = InternalResource.loadString(
						"getTargetFieldInfos()",
						"Handle_ObjectHasBeenDisposed",
						"conversion_resources");
				throw new IllegalArgumentException(errorMessage);
			}

			long fieldinfosHanle = InternalFieldInfos.getHandle(fieldInfos);
			ImportDataInfoKMZNative.jni_SetTargetFieldInfos(super.getHandle(),
					fieldinfosHanle);
			// This call is given the caller's original array, not the FieldInfos wrapper, and runs
			// only once the native set call has returned.
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldinfo);
			// Init comes last, once the native target fields have been replaced.
			Init();
		}
	}

	/**
	 * @category 修改kmz文件中的字段名称 
	 * @param oldName 源字段名称  
	 * @param newName 修改之后的字段名称 
	 * @return boolean
	 */
	public boolean changeFieldName(String oldName, String newName) {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"ChangeFieldName(String oldName, String newName)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		// After the disposed-handle check, the base helper's boolean result is returned unchanged.
		return internalChangeFieldName(oldName, newName);
	}

	/**
	 * @category 对指定字段设置是否参与导入的标识
	 * @param fieldName 字段名称  
	 * @param excludeField 是否排除该字段
	 * @return boolean
	 */
	public boolean setImportFieldState(String fieldName, boolean excludeField) {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"setImportFieldState(String fieldname,Boolean excludeField)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		// The field name and flag are handed to the base helper as given, and its boolean result
		// is returned.
		return internalSetImportFieldState(fieldName, excludeField);
	}

	/**
	 * @category 交换字段顺序
	 * @param fieldName1 要交换的字段名称 
	 * @param fieldName2 要交换的字段名称 
	 * @return boolean
	 */
	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"exchangeFieldOrder(String fieldName1, String fieldName2)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		// The two names reach the base helper in the order given, and its boolean result is passed
		// back.
		return internalExchangeFieldOrder(fieldName1, fieldName2);
	}

	/**
	 * 清除类对象下的指针对象
	 */
	@Override
	protected void clearHandle() {
		// This override just calls the base class; this class declares no fields of its own to
		// clear.
		super.clearHandle();

	}
}

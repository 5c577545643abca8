/*
 * Describes a DBF table being imported. Its dataset type and record count come from
 * ImportDataInfoDBFNative, and its source and target fields come from base class helpers.
 * setTargetFieldInfos replaces the target fields natively. Every public method checks the base
 * class handle first and throws IllegalArgumentException with a localized message once the native
 * object has been released.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * DBF类型数据导入的DataInfo类
 */
public class ImportDataInfoDBF extends ImportDataInfo {
	ImportDataInfoDBF(long val, String path, FileType filetype, String newdatasetname) {
		super(val, path, filetype, newdatasetname);
	}

	/**
	 * 返回导入数据集是哪种类型
	 *
	 * @return DatasetType 数据集类型
	 */
	public DatasetType getDatasetType() {
		DatasetType type;
		if (getHandle() != 0) {
			int res = ImportDataInfoDBFNative.jni_GetDatasetType(getHandle());
			// InternalEnum.parse maps the native integer onto a DatasetType constant.
			type = (DatasetType) InternalEnum.parse(DatasetType.class, res);
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return type;
	}

	/**
	 * 返回导入数据的记录个数
	 *
	 * @return int 记录个数
	 */
	public int getRecordCount() {
		int recordcount;
		if (getHandle() != 0) {
			// The count is whatever the native side reports, and nothing here adjusts it.
			recordcount = ImportDataInfoDBFNative.jni_GetRecordCount(getHandle());
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return recordcount;
	}

	/**
	 * 返回导入数据的字段信息
	 *
	 * @return FieldInfo[] 原字段信息
	 */
	public FieldInfo[] getSourceFieldInfos() {
		FieldInfo[] fieldinfos;
		if (getHandle() != 0) {
			fieldinfos = internalGetSourceFieldInfos();
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getSourceFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return fieldinfos;
	}

	/**
	 * 返回导入数据集的字段信息
	 *
	 * @return FieldInfo[] 字段信息
	 */
	public FieldInfo[] getTargetFieldInfos() {
		FieldInfo[] fieldinfos;
		if (getHandle() != 0) {
			fieldinfos = internalGetTargetFieldInfos();
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return fieldinfos;
	}

	/**
	 * 设置导入后的数据集字段信息
	 *
	 * @param fieldinfo 欲导入的数据集字段集合信息
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// Wraps the array so its FieldInfos handle can be checked and then passed to
		// jni_SetTargetFieldInfos.
		FieldInfos newFieldInfos = new FieldInfos(fieldinfo);
		long valInfos = getHandle(newFieldInfos);
		// Wrapped fields with a zero handle are rejected before this object's own handle is
		// checked. For example, a released object given such fields reports
		// Global_InvalidConstructorArgument.
		if (valInfos != 0) {
			if (getHandle() != 0) {
				long valFieldInfos = InternalFieldInfos.getHandle(newFieldInfos);
				ImportDataInfoDBFNative.jni_SetTargetFieldInfos(getHandle(), valFieldInfos);
				// Init() follows the native update and is skipped whenever either check throws.
				Init();
			} else {
				// 操作的对象已经被释放
				String exceptionString = InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
				throw new IllegalArgumentException(exceptionString);
			}
		} else {
			String exceptionString = InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
	}

	/**
	 * 清除类的Handle
	 */
	@Override
	protected void clearHandle() {
		// Only forwards to the base class, with no DBF-specific cleanup.
		super.clearHandle();
	}
}

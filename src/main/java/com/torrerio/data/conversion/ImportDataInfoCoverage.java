/*
 * Describes a Coverage source being imported and lets the caller shape the dataset it will
 * produce. Read methods fetch the dataset type and record count from ImportDataInfoCoverageNative,
 * and the source and target fields from base class helpers. Edit methods replace the whole target
 * field list, or rename, exclude or reorder single fields. Each public method first checks that
 * the handle is nonzero and throws IllegalArgumentException with a localized message when the
 * native object has been released.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * conversion 模块 Coverage 格式数据相关信息 ImportDataInfoCoverage 类
 */
public class ImportDataInfoCoverage extends ImportDataInfo {

	ImportDataInfoCoverage(long val, String path, FileType filetype, String newdatasetname) {
		super(val, path, filetype, newdatasetname);
	}

	/**
	 * 清除类的Handle
	 */
	@Override
	protected void clearHandle() {
		// Adds no cleanup of its own and delegates straight to the base class.
		super.clearHandle();
	}

	/**
	 * 获取导入该数据后 SuperMap 支持的空间数据集类型
	 *
	 * @return DatasetType 返回导入后生成的数据集的类型
	 */
	public DatasetType getDatasetType() {
		DatasetType type;
		if (getHandle() != 0) {
			int res = ImportDataInfoCoverageNative.jni_GetDatasetType(getHandle());
			// The native integer is mapped with InternalEnum.parse, not the parseUGCValue used for
			// pixel formats.
			type = (DatasetType) InternalEnum.parse(DatasetType.class, res);
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return type;
	}

	/**
	 * 获取导入数据的记录个数
	 *
	 * @return int 记录个数
	 */
	public int getRecordCount() {
		if (getHandle() != 0) {
			return ImportDataInfoCoverageNative.jni_GetRecordCount(getHandle());
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
	}

	/**
	 * 获取导入数据的原字段信息
	 *
	 * @return FieldInfo[] 原字段信息
	 */
	public FieldInfo[] getSourceFieldInfos() {
		FieldInfo[] fieldinfos;
		if (getHandle() != 0) {
			// The inherited helper reads the fields, and this method adds only the released-handle
			// check.
			fieldinfos = internalGetSourceFieldInfos();
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("getSourceFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return fieldinfos;
	}


	/**
	 * 获取导入后的数据集字段信息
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
	 * @param fieldinfo 字段信息
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// The array is wrapped in a FieldInfos object because the native setter takes a FieldInfos
		// handle, not a Java array.
		FieldInfos newFieldInfos = new FieldInfos(fieldinfo);
		long valInfos = getHandle(newFieldInfos);
		// The argument is checked before this object's own handle. A released object given field
		// infos with a zero handle therefore reports the invalid-argument error, not the
		// released-object error.
		if (valInfos != 0) {
			if (getHandle() != 0) {
				long valFieldInfos = InternalFieldInfos.getHandle(newFieldInfos);
				ImportDataInfoCoverageNative.jni_SetTargetFieldInfos(getHandle(), valFieldInfos);
				// Init() is reached only on the success path, after the target fields were
				// replaced natively.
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
	 * 修改字段名称
	 *
	 * @param oldName 旧的字段名称
	 * @param newName 新的字段名称
	 * @return boolean 修改字段名称是否成功
	 */
	public boolean changeFieldName(String oldName, String newName) {
		boolean succeed;
		if (getHandle() != 0) {
			// The boolean result comes from the inherited helper and tells whether the rename took
			// effect.
			succeed = internalChangeFieldName(oldName, newName);
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("ChangeFieldName(String oldName, String newName)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return succeed;
	}

	/**
	 * 设置导入字段的选择状态（选择或不选择）
	 *
	 * @param fieldName    字段名称
	 * @param excludeField 导入状态
	 * @return boolean 设置导入字段的选择状态是否成功
	 */
	public boolean setImportFieldState(String fieldName, boolean excludeField) {
		boolean succeed;
		if (getHandle() != 0) {
			// excludeField is passed through as given, and the helper's boolean tells whether the
			// state was set.
			succeed = internalSetImportFieldState(fieldName, excludeField);
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return succeed;
	}

	/**
	 * 交换字段顺序
	 *
	 * @param fieldName1 字段名称
	 * @param fieldName2 字段名称
	 * @return boolean 交换字段顺序是否成功
	 */
	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
		boolean succeed;
		if (getHandle() != 0) {
			// Both names go to the inherited helper, and its boolean result is returned unchanged.
			succeed = internalExchangeFieldOrder(fieldName1, fieldName2);
		} else {
			// 操作的对象已经被释放
			String exceptionString = InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(exceptionString);
		}
		return succeed;
	}
}

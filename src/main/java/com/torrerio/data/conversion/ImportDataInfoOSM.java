/*
 * Wraps the native import settings for an OSM source behind a long handle kept by the
 * ImportDataInfo base class. Every public method throws IllegalArgumentException with a localized
 * disposed-object message when that handle is zero. Dataset type, record count and target-field
 * replacement go through the OSM native bindings. Field listing, renaming, exclusion, reordering
 * and reading a field's import state go through shared internal methods of the base class. Because
 * all of them act on one native object, a state set with setImportFieldState can be read back with
 * getImportFieldState on the same instance.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * OSM 数据对象导入
 * 
 */
public class ImportDataInfoOSM extends ImportDataInfo {
	/**
	 * Package-private, so instances are created only inside this package; the base class keeps the
	 * handle, path, type and prefix.
	 */
	ImportDataInfoOSM(long handle, String filePath, FileType type, String prefixName) {
		super(handle, filePath, type, prefixName);
	}

	/**
	 * 获取导入源数据的数据集类型信息。
	 * 
	 * @return 导入后数据集的数据集类型。
	 * @see com.torrerio.data.DatasetType
	 */
	public DatasetType getDatasetType() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// The native int code is converted with InternalEnum.parse into a DatasetType constant.
		int datasetType = ImportDataInfoOSMNative.jni_GetDatasetType(this.getHandle());
		return (DatasetType) InternalEnum.parse(DatasetType.class, datasetType);
	}

	/**
	 * 获取OSM 数据导入的记录总数。
	 * 
	 * @return 导入源数据中的记录数。
	 */
	public int getRecordCount() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Fetched from native code on every call rather than stored here.
		return ImportDataInfoOSMNative.jni_GetRecordCount(this.getHandle());
	}

	/**
	 * 获取OSM 数据字段信息。
	 * 
	 * @return 导入源数据所包含的字段信息组成的数组。
	 * @see com.torrerio.data.FieldInfo
	 */
	public FieldInfo[] getSourceFieldInfos() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getSourceFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Lists the fields as found in the source, independent of any target-field edits.
		return this.internalGetSourceFieldInfos();
	}

	/**
	 * 获取OSM 数据导入后的字段信息。
	 * 
	 * @return 导入后数据集的字段信息组成的数组。
	 * @see com.torrerio.data.FieldInfo
	 */
	public FieldInfo[] getTargetFieldInfos() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Reflects the current target fields, including edits made by the setter and the rename,
		// exclusion and reorder methods.
		return this.internalGetTargetFieldInfos();
	}

	/**
	 * 设置OSM 数据导入后的字段信息。
	 * 
	 * @param fieldinfo
	 *            OSM 数据导入的表字段信息数组。
	 * @see com.torrerio.data.FieldInfo
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// The FieldInfos wrapper is built before any handle check. If it ends up with a zero
		// handle, the call fails with an invalid-argument message and the native settings stay
		// unchanged.
		FieldInfos fieldInfos = new FieldInfos(fieldinfo);
		long fieldinfosHandle = getHandle(fieldInfos);

		if (fieldinfosHandle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument", "conversion_resources"));
		}

		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		long fieldInfosHandle = InternalFieldInfos.getHandle(fieldInfos);
		// Only the wrapper's handle is passed across to the native settings object.
		ImportDataInfoOSMNative.jni_SetTargetFieldInfos(this.getHandle(), fieldInfosHandle);
		// Using the array again after the native call keeps it reachable until that call returns.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldinfo);
		// Called after the target fields are replaced, so it runs against the new settings.
		this.Init();
	}

	/**
	 * 修改 OSM 数据字段的别名。
	 * 
	 * @param oldName
	 *            字段原来的名字。
	 * @param newName
	 *            字段新的名字。
	 * @return 布尔类型，表示修改字段别名是否成功，true，表示成功，false， 表示失败。
	 */
	public boolean changeFieldName(String oldName, String newName) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("ChangeFieldName(String oldName, String newName)", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Forwards both names unchanged and returns the base class's success flag.
		return this.internalChangeFieldName(oldName, newName);
	}

	/**
	 * 设置 OSM 数据字段的导入状态，是否导入某个字段的值。
	 * 
	 * @param fieldname
	 *            需要设置是否导入的字段的字段名。
	 * @param excludeField
	 *            布尔类型，表示是否需要排除某字段。
	 * @return 布尔类型，表示修改导入状态是否成功，true，表示成功，false， 表示失败。
	 */
	public boolean setImportFieldState(String fieldname, boolean excludeField) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)", "Handle_ObjectHasBeenDisposed",
					"conversion_resources"));
		}

		// With excludeField true the named field is marked to be left out; the base-class boolean
		// is returned unchanged.
		return this.internalSetImportFieldState(fieldname, excludeField);
	}

	/**
	 * 交换 OSM 数据字段导入的顺序。
	 * 
	 * @param fieldName1
	 *            字段一的名字。
	 * @param fieldName2
	 *            字段二的名字。
	 * @return 布尔类型，表示修改字段存储顺序是否成功，true，表示成功，false， 表示失败。
	 */
	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)", "Handle_ObjectHasBeenDisposed",
					"conversion_resources"));
		}

		// Swaps the import positions of the two named fields and returns whether the base class
		// managed it.
		return this.internalExchangeFieldOrder(fieldName1, fieldName2);
	}

	/**
	 * 获取字段导入状态
	 * 
	 * @param fieldname
	 *            字段名
	 * @return 返回是否导入
	 */
	public boolean getImportFieldState(String fieldname) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getImportFieldState(String fieldname)", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Reads the named field's import state from the same native object that
		// setImportFieldState changes.
		return this.internalGetImportFieldState(fieldname);
	}

	/**
	 * Only calls the base implementation, so clearing works exactly as in ImportDataInfo.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

/*
 * Describes a vector dataset from an SDE source for import, reporting its dataset type and record
 * count. It also lets callers adjust field names, field order, field exclusion and the full target
 * field set. Each method stops on a zero inherited handle: getDatasetType and getRecordCount throw
 * IllegalStateException, while the field methods throw IllegalArgumentException. Native queries
 * and replacing the target fields go through ImportDataInfoSDEVectorNative, and per-field edits
 * use inherited internal helpers.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

public class ImportDataInfoSDEVector extends ImportDataInfo {
	
	ImportDataInfoSDEVector(long handle, String file, FileType fileType, String targetName) {
		super(handle, file, fileType, targetName);
	}
	/**
	 * 获取数据集类型。
	 * @return DatasetType:用于描述数据集的类型
	 */
	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int _value = ImportDataInfoSDEVectorNative.jni_GetDatasetType(getHandle());
		// The dataset type code here is mapped with parseUGCValue, whereas the personal
		// geodatabase and CSV classes use parse.
		return (DatasetType)InternalEnum.parseUGCValue(DatasetType.class, _value);
	}	
	/** 
	 *  获取记录数量。
	 *  @return 以int类型表示要导入SDE数据集的记录数量
	 */
	public int getRecordCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		return ImportDataInfoSDEVectorNative.jni_GetRecordCount(getHandle());
	}

	/** 
	 *  获取待导入的源文件字段信息。
	 *  @return 以FieldInfo类型数组表示要导入SDE数据集的字段信息
	 */
	public FieldInfo[] getSourceFieldInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSourceFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return internalGetSourceFieldInfos();
	}
	/**
	 *  获取导入后的字段信息。
	 *  @return 以FieldInfo类型数组表示导入后数据集中的字段信息
	 */
	public FieldInfo[] getTargetFieldInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return internalGetTargetFieldInfos();
	}
    /**
     * 设置导入后数据集的字段信息。
     * @param fieldInfos 表示导入后数据集的字段设置。
     */
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {
		// The caller's array becomes a FieldInfos, and the wrapper's native handle is what the
		// native setter receives.
		FieldInfos infos = new FieldInfos(fieldInfos);
		// An array whose wrapper has a zero handle is rejected as an invalid argument before this
		// object's disposed state is checked.
		if (getHandle(infos) == 0) {
			String message = InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle_fieldInfos = InternalFieldInfos.getHandle(infos);
		// The complete array is passed in one native call, after which Init() runs against the new
		// set.
		ImportDataInfoSDEVectorNative.jni_SetTargetFieldInfos(getHandle(), handle_fieldInfos);
		Init();
	}
	
	/**
	   * 更改源文件字段的名称。
	   * @param oldName 待修改名称的字段的原始名称。
	   * @param newName 待修改的目标名称。
	*/
	public boolean changeFieldName(String oldName, String newName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ChangeFieldName(String oldName, String newName)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return internalChangeFieldName(oldName, newName);
	}

	/**
	   * 设置字段的导入状态。
	   * @param fieldname  所要修改导入状态字段的名称
	   * @param excludeField 是否排除该字段。True表示排除。
	*/
	public boolean setImportFieldState(String fieldname,boolean excludeField ){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// When excludeField is true, the named field is kept out of the import; the result is the
		// helper's boolean.
		return internalSetImportFieldState(fieldname,excludeField);
	}

	/**
	   * 调整两个字段在源数据集中的顺序。
	   * @param sourceFieldName 需要交换的一个字段的名称。
	   * @param targetFieldName 需要交换的另一个字段的名称。
	*/
	public boolean exchangeFieldOrder(String sourceFieldName, String targetFieldName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Swaps the positions of the two named fields via the inherited helper and returns its
		// result.
		return internalExchangeFieldOrder(sourceFieldName, targetFieldName);
	}
	
	@Override
	protected void clearHandle(){
		// Only forwards to ImportDataInfo.clearHandle.
		super.clearHandle();
	}
	
}

/*
 * Wraps a CSV source being imported, exposing its dataset type and record count and letting
 * callers read and rewrite the field mapping before import. Each public method rejects a disposed
 * object, meaning a zero inherited handle, with IllegalArgumentException and a localized message.
 * Dataset type, record count and replacing the target fields call ImportDataInfoSCVNative
 * directly. Field listing, renaming, exclusion and reordering go through inherited internal
 * helpers. Replacing the target fields ends with a call to Init().
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

public class ImportDataInfoSCV extends ImportDataInfo {
	ImportDataInfoSCV(long handle, String file, FileType fileType,
			String targetName) {
		super(handle, file, fileType, targetName);
	}
  /**
   * 获取CSV源文件中的数据集类型。
   * @return 返回CSV源文件中的数据集类型
   */
	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		int _value = ImportDataInfoSCVNative.jni_GetDatasetType(getHandle());
		// InternalEnum.parse converts the native integer code to a DatasetType constant.
		return (DatasetType) InternalEnum.parse(DatasetType.class, _value);
	}
  /**
   * 获取CSV源文件中所有要素的数量。
   * @return 返回CSV源文件中所有要素的数量
   */
	public int getRecordCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportDataInfoSCVNative.jni_GetRecordCount(getHandle());
	}
  /** 
   * 获取待导入的源文件字段信息。
   * @return 返回待导入的源文件字段信息。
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
   *获取导入后数据集的字段信息
   *@return 返回导入后数据集的字段信息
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
	 * 设置导入后的字段信息。
	 * @param fieldInfos 表示导入后数据集的字段设置。
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {
		// The FieldInfos built from the array supplies the native handle that is passed to the
		// setter.
		FieldInfos infos = new FieldInfos(fieldInfos);
		// A zero handle on that wrapper is treated as an invalid argument, and this check comes
		// before the disposed check on this object.
		if (getHandle(infos) == 0) {
			String message = InternalResource.loadString("fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long handle_fieldInfos = InternalFieldInfos.getHandle(infos);
		ImportDataInfoSCVNative.jni_SetTargetFieldInfos(getHandle(),
				handle_fieldInfos);
		// Referencing the array after the native call keeps it reachable while the native setter
		// runs; Init() follows and does not take it.
		com.torrerio.data.InternalHandleDisposable
				.makeSureNativeObjectLive(fieldInfos);
		// Init() is called last, after the new field set has been applied natively.
		Init();
	}
	 /**
	   * 更改源文件字段的名称。
	   * @param oldName 待修改名称的字段的原始名称。
	   * @param newName 待修改后的目标名称。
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
	   * @param filedname   所要修改导入状态字段的名称
	   * @param exclude 是否排除该字段。True表示排除。
	*/
	public boolean setImportFieldState(String filedname,boolean exclude){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
         // When exclude is true, the named field is left out of the import; the helper's boolean
         // result is returned unchanged.
         return internalSetImportFieldState(filedname,exclude);
    }
     /**
	   * 调整两个字段在源数据集中的顺序。
	   * @param sourceFieldName 需要交换的一个字段的名称。
	   * @param targetFieldName  需要交换的另一个字段的名称。
	*/
	public boolean exchangeFieldOrder(String sourceFieldName, String targetFieldName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The two named fields trade positions through the inherited helper.
		return internalExchangeFieldOrder(sourceFieldName, targetFieldName);
	}

	
	@Override
	protected void clearHandle() {
		// Adds nothing beyond ImportDataInfo.clearHandle.
		super.clearHandle();
	}
}

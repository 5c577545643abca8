/*
 * Describes a personal geodatabase vector source for import and lets callers inspect and edit how
 * its fields are carried into the target dataset. Every public method refuses to run once the
 * inherited native handle is zero, throwing IllegalArgumentException with a localized message.
 * Dataset type, record count and replacing the target fields go through
 * ImportDataInfoPersonalGDBVectorNative. Reading field lists, renaming, excluding, reordering and
 * querying field state go through inherited internal helpers. Setting the target fields applies
 * the new set natively and then calls Init().
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

public class ImportDataInfoPersonalGDBVector extends ImportDataInfo {
	
	ImportDataInfoPersonalGDBVector(long handle, String file, FileType fileType, String targetName) {
		super(handle, file, fileType, targetName);
	}

   /**
    * 获取个人地理数据库源文件中的数据集类型。
    * @return 返回个人地理数据库源文件中数据集的类型。
    */
	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		int _value = ImportDataInfoPersonalGDBVectorNative.jni_GetDatasetType(getHandle());
		// InternalEnum.parse turns the native integer into a DatasetType; the raster getters use
		// parseUGCValue instead.
		return (DatasetType) InternalEnum.parse(DatasetType.class, _value);
	}

   /**
    * 获取个人地理数据库源文件中所有记录的数量。
    * @return 返回个人地理数据库源文件中所有记录的数量。
    */
	public int getRecordCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		return ImportDataInfoPersonalGDBVectorNative.jni_GetRecordCount(getHandle());
	}
	
	/**
	 * 获取待导入的个人地理数据库源文件中字段信息。
	 * @return 返回个人地理数据库源文件中字段的信息。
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
	 * 获取导入后数据集的字段信息。
	 * @return 返回导入后数据集的字段的信息。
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
    * 设置导入后的字段信息。
    * @param fieldInfos 设置导入后的字段的信息。
	*/
	public void setTargetFieldInfos(FieldInfo[] fieldInfos) {
		// The caller's array is wrapped in a FieldInfos, and the wrapper's native handle is what
		// the native setter receives.
		FieldInfos infos = new FieldInfos(fieldInfos);
		// The argument is validated before this object's disposed state, so a bad field set on a
		// disposed object reports the argument error first.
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
		ImportDataInfoPersonalGDBVectorNative.jni_SetTargetFieldInfos(getHandle(),
				handle_fieldInfos);
		// Init() runs after the native setter, so it works against the newly applied field set.
		Init();
		// Referencing the original array here keeps it reachable at least until the native call
		// and Init() have returned.
		com.torrerio.data.InternalHandleDisposable
		.makeSureNativeObjectLive(fieldInfos);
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
	   * @param fieldname  所要修改导入状态字段的名称。
	   * @param excludeField 是否排除该字段。True表示排除。
	*/
	public boolean setImportFieldState(String fieldname,boolean excludeField ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// When excludeField is true, the named field is left out of the import; the boolean result
		// comes straight from internalSetImportFieldState.
		return internalSetImportFieldState(fieldname, excludeField);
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
		// Swaps the positions of the two named fields through the inherited helper and passes its
		// result back.
		return internalExchangeFieldOrder(sourceFieldName, targetFieldName);
	}
    /**
	   * 获取字段的导入状态。
	   * @param fieldname 所要获取导入状态字段的名称。
	*/
	public boolean getImportFieldState(String fieldname) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImportFieldState(String fieldname)",
					"Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		return internalGetImportFieldState(fieldname);
	}
    
	@Override
	protected void clearHandle() {
		// Only delegates to ImportDataInfo.clearHandle, adding no cleanup of its own.
		super.clearHandle();
	}
}

package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * <p>Orange type tab file importing information class.</p>
 * <p>The class inherit from class "ImportDataInfo".There's some difference between
 * ImportDataInfo.</p>
 * <p>The class is used to read datasets type information, fields information and 
 * other non-spatial importing information.</p>
 * 
 */
public class ImportDataInfoOrangeTab extends ImportDataInfo {

	/**
	 * Package-private; instances come from native handles created elsewhere in the package.
	 */
	ImportDataInfoOrangeTab(long handle, String source, FileType type,String target) {
		super(handle, source, type, target);
	}

	/**
	 * <p>Get the type of importing datasets.</p>
	 * <p>Returns datasets type.</p>
	 * @return DatasetType
	 * {@link com.torrerio.data.DatasetType}
	 */
	public DatasetType getDatasetType() {
		// A zero handle means the object has been disposed; reported as IllegalArgumentException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Dataset type comes from the OrangeTab native accessor.
		int datasettype = ImportDataInfoOrangeTabNative
				.jni_GetDatasetType(getHandle());
		// Converts the native code into a DatasetType constant.
		return (DatasetType) InternalEnum.parse(DatasetType.class,
				datasettype);
	}
	
	
	/**
	 * <p>Read the total number of records.</p>
	 * <p>Return values is the total number of records of imported datasets.</p>
	 * @return int
	 */
	public int getRecordCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Record count read live from native code.
		return ImportDataInfoOrangeTabNative.jni_GetRecordCount(getHandle());
	}
	
	/**
	 * <p>Read datasets' fields information.</p>
	 * <p>Return values is a fieldinfo type array consist of read fields information.</p>
	 * @return FieldInfo[]
	 * {@link com.torrerio.data.FieldInfos}
	 */
	public FieldInfo[] getSourceFieldInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getSourceFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The check is kept here so the error message names this method.
		return internalGetSourceFieldInfos();
	}
	
	/**
	 * <p>Read file's fields information.</p>
	 * <p>Return fields information which is imported after setting and changing.</p>
	 * @return FieldInfo[]
	 * {@link com.torrerio.data.FieldInfo}
	 */	
	public FieldInfo[] getTargetFieldInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the fields after any edits made through this object.
		return internalGetTargetFieldInfos();
	}
	
	/**
	 * <p>Set file's target field information.</p>
	 * Parameter "fieldinfo" is the field information array.
	 * @param fieldinfo "FieldInfo[]"
	 * {@link com.torrerio.data.FieldInfos}
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// A FieldInfos wrapper supplies the native handle the setter needs.
		FieldInfos fieldinfos = new FieldInfos(fieldinfo);
		// A zero handle means the wrapper failed, so the call is rejected before any native write.
		if (getHandle(fieldinfos) == 0) {
			String message = InternalResource.loadString("fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The message names the getter, though this is the setter.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long fieldhandle = InternalFieldInfos.getHandle(fieldinfos);
		// Sends the new field layout to the native import info.
		ImportDataInfoOrangeTabNative.jni_SetTargetFieldInfos(getHandle(),
				fieldhandle);
		// Init() must run after the write to resync the cached fields.
		Init();
	}
	
	/**
	 * <p>Change the filed's name.</p>
	 * <p>Return value is bool value. Return true if all data set up successfully. </p>
	 * @param  oldName  "String" the original field name.
	 * @param  newName  "String" the new field name.
	 * @return boolean
	 */
	public boolean changeFieldName(String oldName, String newName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ChangeFieldName(String oldName, String newName)",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// False means the base implementation did not apply the rename.
		return internalChangeFieldName(oldName, newName);
	}
	
	/**
	 * <p>Set the import state of a field.</p>
	 * <p>Returns true if setting has succeeded. </p>
	 * @param  fieldname  "String" the field whose state is set.
	 * @param  excludeField  "Boolean" whether the field is excluded from import.
	 * @return Boolean
	 */
	public boolean setImportFieldState(String fieldname, boolean excludeField) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setImportFieldState(String fieldname,Boolean excludeField)",
							"Handle_ObjectHasBeenDisposed",
							"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// excludeField true leaves the named field out of the import.
		return internalSetImportFieldState(fieldname, excludeField);
	}
	
	/**
	 * <p>Exchange the order of two fields.</p>
	 * <p>Returns true if the exchange succeeded .</p>
	 * @param  fieldName1  "String"  the first field.
	 * @param  fieldName2  "String"  the second field.
	 * @return Boolean
	 */
	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"exchangeFieldOrder(String fieldName1, String fieldName2)",
							"Handle_ObjectHasBeenDisposed",
							"conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Reorders two named fields; false on failure.
		return internalExchangeFieldOrder(fieldName1, fieldName2);
	}

	/**
	 * Adds nothing beyond the base class.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

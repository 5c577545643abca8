/*
 * Wraps the native import settings for a MIF source behind a long handle held by the
 * ImportDataInfo base class. Every method rejects a zero handle with IllegalArgumentException
 * carrying a localized disposed-object message. Dataset type, record count and target-field
 * replacement are read and written through the ImportDataInfoTABNative entry points. Field
 * listing, renaming, exclusion and reordering use shared internal methods of the base class on the
 * same native object.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

public class ImportDataInfoMIF extends ImportDataInfo {
	/**
	 * Package-private constructor; the arguments are stored by the base class.
	 */
	ImportDataInfoMIF(long handle, String filePath, FileType type, String prefixName) {
		super(handle, filePath, type, prefixName);
	}

	public DatasetType getDatasetType() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Uses the TAB native binding and maps its int result to a DatasetType with
		// InternalEnum.parse.
		int datasetType = ImportDataInfoTABNative.jni_GetDatasetType(this.getHandle());
		return (DatasetType) InternalEnum.parse(DatasetType.class, datasetType);
	}

	public int getRecordCount() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// Read from native code each time it is called.
		return ImportDataInfoTABNative.jni_GetRecordCount(this.getHandle());
	}

	public FieldInfo[] getSourceFieldInfos() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getSourceFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		return this.internalGetSourceFieldInfos();
	}

	/**
	 * Returns the fields as they will be written, which reflects earlier calls to
	 * setTargetFieldInfos, changeFieldName and the other field editors.
	 */
	public FieldInfo[] getTargetFieldInfos() {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		return this.internalGetTargetFieldInfos();
	}

	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// Wrapping happens before the disposed check, and a wrapper without a native handle is
		// rejected as an invalid argument.
		FieldInfos fieldInfos = new FieldInfos(fieldinfo);
		long fieldinfosHandle = getHandle(fieldInfos);

		if (fieldinfosHandle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument", "conversion_resources"));
		}

		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		long fieldInfosHandle = InternalFieldInfos.getHandle(fieldInfos);
		// Hands the wrapper's handle, not the Java array, to the native settings object.
		ImportDataInfoTABNative.jni_SetTargetFieldInfos(this.getHandle(), fieldInfosHandle);
		// Keeps the array reachable until after the native call has returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldinfo);
		// Runs once the native target fields have been replaced.
		this.Init();
	}

	public boolean changeFieldName(String oldName, String newName) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("ChangeFieldName(String oldName, String newName)", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
		}

		// The base-class success flag is returned as is.
		return this.internalChangeFieldName(oldName, newName);
	}

	public boolean setImportFieldState(String fieldname, boolean excludeField) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("setImportFieldState(String fieldname,Boolean excludeField)", "Handle_ObjectHasBeenDisposed",
					"conversion_resources"));
		}

		// True excludes the named field from import; the base class reports success or failure.
		return this.internalSetImportFieldState(fieldname, excludeField);
	}

	public boolean exchangeFieldOrder(String fieldName1, String fieldName2) {
		if (this.getHandle() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("exchangeFieldOrder(String fieldName1, String fieldName2)", "Handle_ObjectHasBeenDisposed",
					"conversion_resources"));
		}

		// Swaps the two named fields' import order and returns the base-class result.
		return this.internalExchangeFieldOrder(fieldName1, fieldName2);
	}

	/**
	 * Delegates straight to the base class with no extra cleanup.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}

package com.torrerio.data.conversion;

import com.torrerio.data.FieldInfo;

/**
 * Base of the information on one source of an import: the file, its format, the name of the
 * dataset it becomes, and its fields, which may be renamed, reordered or left out. The native
 * object belongs to the import setting's target data infos.
 */
public abstract class ImportDataInfo extends InternalHandleDisposable {
	private final String filePath;
	private final FileType fileType;
	private final String targetName;
	// Read from the engine on first use; Init() drops them after a change.
	private FieldInfo[] sourceFieldInfos;
	private FieldInfo[] targetFieldInfos;

	/**
	 * The false flag leaves freeing the native object to its owner. Path, type and target name
	 * stay fixed for the life of the object.
	 */
	ImportDataInfo(long handle, String filePath, FileType fileType, String targetName) {
		setHandle(handle, false);
		this.filePath = filePath;
		this.fileType = fileType;
		this.targetName = targetName;
	}

	public String getFilePath() {
		return filePath;
	}

	public FileType getFileType() {
		return fileType;
	}

	public String getTargetName() {
		return targetName;
	}

	FieldInfo[] internalGetSourceFieldInfos() {
		// Loaded once. The same cached array is returned on every call until Init clears it.
		if (sourceFieldInfos == null) {
			sourceFieldInfos = InternalFieldInfos
					.createInstance(ImportDataInfoNative.jni_GetSourceFieldInfos(getHandle())).toArray();
		}
		return sourceFieldInfos;
	}

	FieldInfo[] internalGetTargetFieldInfos() {
		if (targetFieldInfos == null) {
			targetFieldInfos = InternalFieldInfos
					.createInstance(ImportDataInfoNative.jni_GetTargetFieldInfos(getHandle())).toArray();
		}
		return targetFieldInfos;
	}

	boolean internalChangeFieldName(String oldName, String newName) {
		boolean succeed = ImportDataInfoNative.jni_ChangeFieldName(getHandle(), oldName, newName);
		// Init runs whether or not the native call succeeded, so the cache is dropped either way.
		Init();
		return succeed;
	}

	boolean internalSetImportFieldState(String fieldName, boolean excludeField) {
		boolean succeed = ImportDataInfoNative.jni_SetImportFieldState(getHandle(), fieldName, excludeField);
		Init();
		return succeed;
	}

	boolean internalExchangeFieldOrder(String fieldName1, String fieldName2) {
		boolean succeed = ImportDataInfoNative.jni_ExchangeFieldOrder(getHandle(), fieldName1, fieldName2);
		Init();
		return succeed;
	}

	boolean internalGetImportFieldState(String fieldName) {
		// The import state is not cached and is read from the engine on each call.
		return ImportDataInfoNative.jni_GetImportFieldState(getHandle(), fieldName);
	}

	/**
	 * Drops the fields read so far, so that the next read gets them anew from the engine.
	 */
	void Init() {
		sourceFieldInfos = null;
		targetFieldInfos = null;
	}

	/**
	 * Detaches this object from its native object, which its owner frees.
	 */
	public void dispose() {
		clearHandle();
	}
}

/*
 * Describes a TEMS text-label source for import. Callers can read its dataset type and record
 * count, list its source and target fields, and replace the target fields. Type, count and the
 * field write call ImportDataInfoTEMSTextLabelsNative with the inherited handle. Both field reads
 * use helpers on ImportDataInfo. Each public method first tests that handle and throws
 * IllegalArgumentException when it is 0, which marks a disposed object.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;

public class ImportDataInfoTEMSTextLabels extends ImportDataInfo
{
	ImportDataInfoTEMSTextLabels(long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		int valueInt = ImportDataInfoTEMSTextLabelsNative.jni_GetDatasetType(getHandle());
		// InternalEnum.parse converts the native int into a DatasetType constant, and the cast
		// narrows its general return type.
		return (DatasetType) InternalEnum.parse(DatasetType.class, valueInt);
	}

	public int getRecordCount() {
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		return ImportDataInfoTEMSTextLabelsNative.jni_GetRecordCount(getHandle());
	}

	public com.torrerio.data.FieldInfo[] getSourceFieldInfos() {
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getSourceFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		return internalGetSourceFieldInfos();
	}

	public com.torrerio.data.FieldInfo[] getTargetFieldInfos()
	{
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		return internalGetTargetFieldInfos();
	}

	public void setTargetFieldInfos(com.torrerio.data.FieldInfo[] fieldInfos)
	{
		// The array is wrapped in a FieldInfos first. Its handle is checked before this object's
		// handle, so a wrapper with a 0 handle fails as an invalid argument even on a disposed
		// object.
		com.torrerio.data.FieldInfos fieldInfo = new com.torrerio.data.FieldInfos(fieldInfos);
		long handleFieldInfos = getHandle(fieldInfo);
		if (handleFieldInfos == 0) {
			String errorMsg = InternalResource.loadString("fieldInfos", "Global_InvalidConstructorArgument", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getTargetFieldInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		long handle = InternalFieldInfos.getHandle(fieldInfo);
		ImportDataInfoTEMSTextLabelsNative.jni_SetTargetFieldInfos(getHandle(), handle);
		// Init() is called only after the native set, so it runs with the new target fields
		// already passed to native code.
		Init();

		// Using fieldInfos here, after the native call, keeps the caller's array reachable until
		// the native set has returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldInfos);

	}

	/**
	 * 销毁由该类创建的资源，并将资源句柄赋0.
	 */
	@Override
	protected void clearHandle()
	{
		super.clearHandle();
	}
}

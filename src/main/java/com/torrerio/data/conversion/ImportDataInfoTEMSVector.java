/*
 * Describes a TEMS vector source for import. Callers can read its dataset type and record count,
 * list its source and target fields, and replace the target fields. Type, count and the field
 * write call ImportDataInfoTEMSVectorNative with the inherited handle. Both field reads come from
 * ImportDataInfo helpers. Each public method checks that handle first and throws
 * IllegalArgumentException when it is 0, the disposed state.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;

public class ImportDataInfoTEMSVector extends ImportDataInfo
{
	ImportDataInfoTEMSVector(long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		int valueInt = ImportDataInfoTEMSVectorNative.jni_GetDatasetType(getHandle());
		// InternalEnum.parse maps the native int to a DatasetType constant, and the cast narrows
		// the general result.
		return (DatasetType) InternalEnum.parse(DatasetType.class, valueInt);
	}

	public int getRecordCount() {
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getRecordCount()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		return ImportDataInfoTEMSVectorNative.jni_GetRecordCount(getHandle());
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
		// The array is wrapped in a FieldInfos, and the wrapper's handle is validated before this
		// object's own. An invalid wrapper is therefore reported first, even if this object is
		// disposed.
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
		ImportDataInfoTEMSVectorNative.jni_SetTargetFieldInfos(getHandle(), handle);
		// Init() runs after the native set, once the new target fields have been handed over.
		Init();

		// This reference to fieldInfos comes after the native call, so the caller's array stays
		// reachable until that call has returned.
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

/*
 * Describes a vector source for import. Callers can read its dataset type, record count and source
 * and target field lists, and can replace the target fields. Type, count and the field write go
 * through ImportDataInfoTEMSVectorNative using the inherited handle. Both field reads are
 * delegated to helpers on ImportDataInfo. Each public method checks that handle and throws
 * IllegalArgumentException when it is 0, meaning the object has been disposed.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;

public class ImportDataInfoTEMSBuildingVector extends ImportDataInfo
{
	ImportDataInfoTEMSBuildingVector(long handle, String path, FileType format, String name)
	{
		super(handle, path, format, name);
	}

	public DatasetType getDatasetType() {
		if (getHandle() == 0) {
			String errorMsg = InternalResource.loadString("getDatasetType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		int valueInt = ImportDataInfoTEMSVectorNative.jni_GetDatasetType(getHandle());
		// The native int code is turned into a DatasetType constant by InternalEnum.parse, and the
		// cast narrows the general result.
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
		// The array is wrapped in a FieldInfos, and that wrapper's handle is checked before this
		// object's own handle. An unusable wrapper is therefore reported as a bad argument even
		// when this object is already disposed.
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
		// Init() follows the native set, so it runs only once the new target fields have been
		// handed to native code.
		Init();

		// Referencing fieldInfos after the native call keeps the caller's array reachable until
		// that call has returned.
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

/*
 * Wraps a native vector-dataset description behind a handle. Every constructor allocates the
 * native object with the disposable flag set, and each accessor checks the handle before calling
 * through. Type and encode type cross as ints, converted with getUGCValue and Enum.parseUGCValue.
 * dispose deletes the native object only while the handle is nonzero, then calls clearHandle.
 */
package com.torrerio.data;

/**
 * Describes a vector dataset to create: its name, type and encoding. The values live in a
 * native object.
 */
public class DatasetVectorInfo extends InternalHandleDisposable {

	public DatasetVectorInfo() {
		setHandle(DatasetVectorInfoNative.jni_New(), true);
	}

	public DatasetVectorInfo(String name, DatasetType type) {
		// Runs the no-argument constructor first, so the handle exists before setName and setType
		// check it.
		this();
		setName(name);
		setType(type);
	}

	/**
	 * Describes a dataset like the given one (type, encoding, ...) under another name.
	 */
	public DatasetVectorInfo(String name, DatasetVector dataset) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Rejects a dataset whose handle is 0 before native code is asked to read it.
		if (dataset.getHandle() == 0) {
			String message = InternalResource.loadString("dataset", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side builds the description from the dataset's own handle; setName then
		// replaces the copied name. A null name throws from setName only after the native info is
		// allocated, which is the same order as in the name-and-type constructor.
		setHandle(DatasetVectorInfoNative.jni_NewFromDataset(dataset.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		setName(name);
	}

	public String getName() {
		checkHandle("getName()");
		return DatasetVectorInfoNative.jni_GetName(getHandle());
	}

	public void setName(String value) {
		checkHandle("setName(String)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		DatasetVectorInfoNative.jni_SetName(getHandle(), value);
	}

	public DatasetType getType() {
		checkHandle("getType()");
		return (DatasetType) Enum.parseUGCValue(DatasetType.class, DatasetVectorInfoNative.jni_GetType(getHandle()));
	}

	public void setType(DatasetType value) {
		checkHandle("setType(DatasetType)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		DatasetVectorInfoNative.jni_SetType(getHandle(), value.getUGCValue());
	}

	public EncodeType getEncodeType() {
		checkHandle("getEncodeType()");
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, DatasetVectorInfoNative.jni_GetEncodeType(getHandle()));
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			DatasetVectorInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}

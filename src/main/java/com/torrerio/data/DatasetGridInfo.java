package com.torrerio.data;

/**
 * Describes a grid dataset to create: its name, size in cells and encoding. The values live in a
 * native object.
 */
public class DatasetGridInfo extends InternalHandleDisposable {

	/**
	 * Each instance allocates its own native info object, which dispose releases.
	 */
	public DatasetGridInfo() {
		setHandle(DatasetGridInfoNative.jni_New(), true);
	}

	public String getName() {
		checkHandle("getName()");
		return DatasetGridInfoNative.jni_GetName(getHandle());
	}

	/**
	 * Number of columns.
	 */
	public int getWidth() {
		checkHandle("getWidth()");
		return DatasetGridInfoNative.jni_GetWidth(getHandle());
	}

	/**
	 * Number of rows.
	 */
	public int getHeight() {
		checkHandle("getHeight()");
		return DatasetGridInfoNative.jni_GetHeight(getHandle());
	}

	public EncodeType getEncodeType() {
		checkHandle("getEncodeType()");
		// The native side reports the encode type as an integer code, which is mapped back to the
		// matching EncodeType constant here.
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, DatasetGridInfoNative.jni_GetEncodeType(getHandle()));
	}

	public void dispose() {
		// A wrapper marked non-disposable throws instead of releasing its native object. With a
		// zero handle, nothing is deleted.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			DatasetGridInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}

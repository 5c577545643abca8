/*
 * Wraps a native grid-collection info object reached through a long handle and exposes its name,
 * pixel format, block size and encode type. Each getter and setter first rejects a zero handle
 * with IllegalStateException, then forwards to a DatasetGridCollectionInfoNative call. Enum values
 * cross that boundary as ints, through getUGCValue going in and Enum.parseUGCValue coming back.
 * Constructors allocate or clone the native object; dispose deletes it and zeroes the handle,
 * after which every accessor throws.
 */
package com.torrerio.data;

/**
 * Creation information for a grid dataset collection.
 */
public class DatasetGridCollectionInfo extends InternalHandleDisposable {

	/**
	 * Allocates a native object, passing true to setHandle, and resets it to native defaults
	 * before any property is read.
	 */
	public DatasetGridCollectionInfo() {
		super();
		setHandle(DatasetGridCollectionInfoNative.jni_New(), true);
		reset();
	}

	/**
	 * Copy constructor.
	 * 
	 * @param datasetGridCollectionInfo the info to copy
	 */
	public DatasetGridCollectionInfo(DatasetGridCollectionInfo datasetGridCollectionInfo) {

		super();
		// Rejects a null source with NullPointerException and a disposed source (zero handle) with
		// IllegalArgumentException, both before any native object is allocated.
		if (datasetGridCollectionInfo == null) {

			String message = null;
			message = InternalResource.loadString("DatasetGridCollectionInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (datasetGridCollectionInfo.getHandle() == 0) {

			String message = null;
			message = InternalResource.loadString("DatasetGridCollectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(DatasetGridCollectionInfoNative.jni_Clone(datasetGridCollectionInfo.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetGridCollectionInfo);
	}

	public DatasetGridCollectionInfo(String name, PixelFormat pixelFormat, EncodeType encodeType,BlockSizeOption blockSize){
		super();
		
		// All argument checks run before jni_New, so an invalid argument leaves no native object
		// allocated; a name made only of spaces counts as empty.
		if (name == null || name.trim().length() == 0) {
			String message = null;
			message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (pixelFormat == null) {
			String message = null;
			message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (encodeType == null) {
			String message = null;
			message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		setHandle(DatasetGridCollectionInfoNative.jni_New(), true);
		// reset must come before the setters so the given values overwrite the defaults and not
		// the reverse. Each setter repeats its own validation, so setName can still reject a
		// non-blank name that Dataset.checkName refuses.
		reset();
		setName(name);
		setPixelFormat(pixelFormat);
		setBlockSizeOption(blockSize);
		setEncodeType(encodeType);
	}

	public String getName() {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetGridCollectionInfoNative.jni_GetName(getHandle());
	}

	public void setName(String value) {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null || value.trim().length() == 0) {
			String message = null;
			message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// checkName returns null for an acceptable name. Any other state is mapped to a resource
		// key; a state not listed below leaves the key empty but still throws
		// IllegalArgumentException.
		InternalInvalidState tempInvalidState;
		tempInvalidState = Dataset.checkName(value);
		if (tempInvalidState != null) {
			String message = null;
			String resourceName = "";
			if (tempInvalidState.equals(com.torrerio.data.InternalInvalidState.ISEMPTY)) {
				resourceName = "Dataset_NameIsEmpty";
			} else if (tempInvalidState.equals(com.torrerio.data.InternalInvalidState.AGAINSYSTEMNAME)) {
				resourceName = "Dataset_NameAgainstSys";
			} else if (tempInvalidState.equals(com.torrerio.data.InternalInvalidState.BEYONDLIMIT)) {
				resourceName = "Dataset_NameBeyondLimit";
			} else if (tempInvalidState.equals(com.torrerio.data.InternalInvalidState.INVALIDCHAR)) {
				resourceName = "Dataset_NameIncludeInvalidChar";
			} else if (tempInvalidState.equals(com.torrerio.data.InternalInvalidState.PREFIXERROR)) {
				resourceName = "Dataset_NameErrorPrefix";
			}
			message = InternalResource.loadString("value", resourceName, "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetGridCollectionInfoNative.jni_SetName(getHandle(), value);
	}

	public PixelFormat getPixelFormat() {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int enumIntValue;
		enumIntValue = DatasetGridCollectionInfoNative.jni_GetPixelFormat(getHandle());
		// The native int is mapped back to an enum constant by its UGC value, the inverse of the
		// getUGCValue call in setPixelFormat.
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, enumIntValue);
	}

	/**
	 * Sets the pixel format; RGB and RGBA are not supported.
	 * 
	 * @param pixelFormat the pixel format
	 */
	public void setPixelFormat(PixelFormat pixelFormat) {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (pixelFormat == null) {
			String message = null;
			message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Tested after the null check, so null gives NullPointerException and RGB or RGBA give
		// IllegalArgumentException; in both cases no native call is made.
		if (pixelFormat.equals(PixelFormat.RGB) || pixelFormat.equals(PixelFormat.RGBA)) {
			String message = null;
			message = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetGridCollectionInfoNative.jni_SetPixelFormat(getHandle(), pixelFormat.getUGCValue());
	}

	public BlockSizeOption getBlockSizeOption() {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int value;
		value = DatasetGridCollectionInfoNative.jni_GetBlockSize(getHandle());
        return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, value);
	
	}

	public void setBlockSizeOption(BlockSizeOption blockSize)
	{
		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		DatasetGridCollectionInfoNative.jni_SetBlockSize(getHandle(), blockSize.getUGCValue());
	}

	public EncodeType getEncodeType() {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int enumIntValue;
		enumIntValue = DatasetGridCollectionInfoNative.jni_GetEncodeType(getHandle());
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, enumIntValue);

	}

	public void setEncodeType(EncodeType encodeType) {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (encodeType == null) {
			String message = null;
			message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Only SGL and LZW are supported; any other type falls back to LZW
		if (encodeType != EncodeType.SGL && encodeType != EncodeType.LZW) {
			// The fallback is silent: getEncodeType then returns LZW, not the value passed, and no
			// exception is raised.
			encodeType = EncodeType.LZW;
		}
		DatasetGridCollectionInfoNative.jni_SetEncodeType(getHandle(), encodeType.getUGCValue());
	}

	@Override
	public void dispose() {
		// A non-disposable object throws on every call. For a disposable one, a second call finds
		// the handle already zero and does nothing.
		if (!super.getIsDisposable()) {
			String message = null;
			message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (super.getHandle() != 0) {
			DatasetGridCollectionInfoNative.jni_Delete(super.getHandle());
			// clearHandle sets the handle to 0, which every accessor's check treats as disposed.
			clearHandle();
		}
	}

	@Override
	public String toString() {

		if (getHandle() == 0) {
			String message = null;
			message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Each getter re-reads the native object, so the text shows its current state. The two
		// enums use name(), BlockSizeOption relies on its toString, and the result ends with a
		// newline.
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("{Nmae = ");
		stringBuffer.append(this.getName());
		stringBuffer.append(",PixelFormat = ");
		stringBuffer.append(getPixelFormat().name());
		stringBuffer.append(",BlockSize = ");
		stringBuffer.append(getBlockSizeOption());
		stringBuffer.append(",EncodeType = ");
		stringBuffer.append(getEncodeType().name());
		stringBuffer.append("}\n");

		return stringBuffer.toString();
	}

	@Override
	protected void clearHandle() {

		setHandle(0);
	}

	// Resets the native info to its defaults
	void reset() {
		// Package-private and a no-op on a zero handle, unlike the public accessors, which throw.
		if (getHandle() != 0) {
			DatasetGridCollectionInfoNative.jni_Reset(getHandle());
		}
	}
}

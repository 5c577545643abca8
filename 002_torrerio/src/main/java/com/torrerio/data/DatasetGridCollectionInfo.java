/*
 * Wraps a native settings object, reached through a handle, that holds the name, pixel format,
 * block size and encode type of a grid collection dataset. Each constructor gets a handle from the
 * native layer, either new or cloned, and marks it as owned through setHandle(handle, true). Every
 * getter and setter, and toString, first throws IllegalStateException when the handle is zero.
 * Enum values cross the native boundary as ints, through getUGCValue going in and
 * Enum.parseUGCValue coming back. dispose deletes the native object and clearHandle zeroes the
 * handle, so any later access fails.
 */
package com.torrerio.data;

public class DatasetGridCollectionInfo extends InternalHandleDisposable {
	public DatasetGridCollectionInfo() {
		super();
		// The native object is created first and then reset to its defaults; reset does nothing
		// when the handle is zero.
		long handle = DatasetGridCollectionInfoNative.jni_New();
		setHandle(handle, true);
		reset();
	}

	public DatasetGridCollectionInfo(DatasetGridCollectionInfo datasetGridCollectionInfo) {
		super();
		
		// A null source and a disposed source (one whose handle is zero) are both rejected before
		// jni_Clone is called.
		if (datasetGridCollectionInfo == null) {
			String message = InternalResource.loadString("DatasetGridCollectionInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		else if (datasetGridCollectionInfo.getHandle() == 0) {
			String message = InternalResource.loadString("DatasetGridCollectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		else {
			// The clone is made from the source's handle, and the new handle is owned by this
			// instance.
			long handle = DatasetGridCollectionInfoNative.jni_Clone(datasetGridCollectionInfo.getHandle());
			setHandle(handle, true);
			InternalHandleDisposable.makeSureNativeObjectLive(datasetGridCollectionInfo);
		}
	}

	public DatasetGridCollectionInfo(String name, PixelFormat pixelFormat, EncodeType encodeType, BlockSizeOption blockSize) {
		super();
		
		// The name is trimmed before the length check, so "   " is rejected the same way as "".
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (pixelFormat == null) {
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		if (encodeType == null) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		// The handle has to exist before the setters run, because each setter throws on a zero
		// handle. The setters still apply their own rules: setName checks dataset naming rules,
		// and setEncodeType may store LZW in place of the given type.
		long handle = DatasetGridCollectionInfoNative.jni_New();
		setHandle(handle, true);
		reset();

		setName(name);
		setPixelFormat(pixelFormat);
		setBlockSizeOption(blockSize);
		setEncodeType(encodeType);
	}

	/**
	 * 获取镶嵌数据集的名称
	 * @return
	 */
	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		String result = DatasetGridCollectionInfoNative.jni_GetName(getHandle());
		return result;
	}

	/**
	 * 设置镶嵌数据集的名称
	 * @param value
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// isValidDatasetName returns null for an acceptable name. Any other state is mapped to a
		// resource key for the message, and a state not listed here leaves the key empty.
		InternalInvalidState validNameState = Dataset.isValidDatasetName(value);
		if (validNameState != null) {
			String key = "";
			if (validNameState.equals(InternalInvalidState.ISEMPTY)) {
				key = "Dataset_NameIsEmpty";
			} else if (validNameState.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
				key = "Dataset_NameAgainstSys";
			} else if (validNameState.equals(InternalInvalidState.BEYONDLIMIT)) {
				key = "Dataset_NameBeyondLimit";
			} else if (validNameState.equals(InternalInvalidState.INVALIDCHAR)) {
				key = "Dataset_NameIncludeInvalidChar";
			} else if (validNameState.equals(InternalInvalidState.PREFIXERROR)) {
				key = "Dataset_NameErrorPrefix";
			}
			String message = InternalResource.loadString("value", key, "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetGridCollectionInfoNative.jni_SetName(getHandle(), value);
	}

	/**
	 * 获取镶嵌数据集的像素格式
	 * @return
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native int is turned back into a PixelFormat constant through its UGC value.
		int ugcValue = DatasetGridCollectionInfoNative.jni_GetPixelFormat(getHandle());
		PixelFormat result = (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
		return result;
	}

	/**
	 * 设置镶嵌数据集的像素格式
	 * @param value
	 */
	public void setPixelFormat(PixelFormat value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		// RGB and RGBA are rejected here, and the message names "pixelFormat" as the argument, not
		// "value".
		if(value.equals(PixelFormat.RGB) || value.equals(PixelFormat.RGBA))
		{
			String message = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
			throw new IllegalArgumentException(message);			
		}

		DatasetGridCollectionInfoNative.jni_SetPixelFormat(getHandle(), value.getUGCValue());
	}

	/**
	 * 获取镶嵌数据集的分块大小
	 * @return
	 */
	public BlockSizeOption getBlockSizeOption() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetGridCollectionInfoNative.jni_GetBlockSize(getHandle());
		BlockSizeOption result = (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, ugcValue);
		return result;
	}

	/**
	 * 设置镶嵌数据集的分块大小
	 * @param value
	 */
	public void setBlockSizeOption(BlockSizeOption value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The block size is passed to the native layer as its UGC int value.
		DatasetGridCollectionInfoNative.jni_SetBlockSize(getHandle(), value.getUGCValue());
	}

	public EncodeType getEncodeType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetGridCollectionInfoNative.jni_GetEncodeType(getHandle());
		EncodeType result = (EncodeType) Enum.parseUGCValue(EncodeType.class, ugcValue);
		return result;
	}

	public void setEncodeType(EncodeType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Only SGL and LZW are accepted; anything else falls back to LZW
		if (value != EncodeType.SGL && value != EncodeType.LZW) {
			value = EncodeType.LZW;
		}
		// For example, passing any type other than SGL or LZW stores LZW, so getEncodeType then
		// returns LZW.
		DatasetGridCollectionInfoNative.jni_SetEncodeType(getHandle(), value.getUGCValue());
	}

	public void dispose() {
		// An instance that does not own its handle cannot be disposed. For an owned one, a second
		// call does nothing because the handle is already zero.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		else {
			if (super.getHandle() != 0) {
				DatasetGridCollectionInfoNative.jni_Delete(super.getHandle());
				clearHandle();
			}
		}
	}
	
	@Override
	public String toString() {
		// Each property is read back from the native object through its getter. Block size is
		// appended through its toString(), while the pixel format and encode type use name().
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("Nmae = ");
		buffer.append(this.getName());
		
		buffer.append(",PixelFormat = ");
		buffer.append(this.getPixelFormat().name());

		buffer.append(",BlockSize = ");
		buffer.append(this.getBlockSizeOption());
		
		buffer.append(",EncodeType = ");
		buffer.append(this.getEncodeType().name());

		buffer.append("}\n");

		return buffer.toString();
	}

	@Override
	protected void clearHandle() {
		super.setHandle(0);
	}

	/**
	 * jni_Reset is called only when a handle exists; with a zero handle reset simply returns.
	 */
	void reset() {
		if (getHandle() != 0) {
			DatasetGridCollectionInfoNative.jni_Reset(getHandle());
		}
	}
}

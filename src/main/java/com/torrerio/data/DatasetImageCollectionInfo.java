/*
 * Holds an image collection dataset's settings (name, pixel format, block size, encoding and band
 * count) in a native object reached through a long handle. Each property read and write goes
 * through DatasetImageCollectionInfoNative. Each accessor first checks the handle and throws
 * IllegalStateException once it is 0, which is how a disposed object is marked. The field
 * constructor resets the native object to defaults before applying its arguments through the
 * validating setters. dispose() frees the native object and zeroes the handle, so any later
 * accessor call fails that check.
 */
package com.torrerio.data;

/**
 * <p>
 * DatasetImageCollectionInfo 记录影像数据集的属性信息,包含数据集名称、像素格式、分块大小、编码方式、影像波段数。
 * </p>
 */
@Deprecated
public class DatasetImageCollectionInfo extends InternalHandleDisposable {

	/**
	 * Allocates a native object with a band count of 1, then resets it to the native defaults.
	 */
	public DatasetImageCollectionInfo() {
		setHandle(DatasetImageCollectionInfoNative.jni_New(1), true);
		reset();
	}

	/**
	 * Zeroes the handle without freeing anything; dispose() calls it only after jni_Delete, and a
	 * 0 handle is what the accessors treat as disposed.
	 */
	@Override
	protected void clearHandle() {
		this.setHandle(0L);
	}

	/**
	 * Copies another info through jni_Clone. A null source throws NullPointerException and a
	 * disposed one (handle 0) throws IllegalArgumentException, both before any native call.
	 */
	public DatasetImageCollectionInfo(DatasetImageCollectionInfo datasetImageCollectionInfo) {
		
		if (datasetImageCollectionInfo == null){
			String message = InternalResource.loadString("DatasetImageCollectionInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if (datasetImageCollectionInfo.getHandle() == 0) {
			String message = InternalResource.loadString("DatasetImageCollectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(DatasetImageCollectionInfoNative.jni_Clone(datasetImageCollectionInfo.getHandle()), true);
		// Runs after the clone, so the source object stays referenced until the native copy has
		// been made.
		makeSureNativeObjectLive(datasetImageCollectionInfo);
	}

	/**
	 * Name, pixel format and encode type are checked up front, but the dataset-name rules apply
	 * only later in setName, after the native object already exists.
	 */
	public DatasetImageCollectionInfo(String name, PixelFormat pixelFormat, EncodeType encodeType, BlockSizeOption blockSizeOption, int bandCount) {
		
		if (name == null || name.trim().length() == 0){
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (pixelFormat == null){
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if (encodeType == null){
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		setHandle(DatasetImageCollectionInfoNative.jni_New(bandCount), true);
		// reset() runs before the setters, so the four values below are applied on top of the
		// native defaults.
		reset();
		setName(name);
		setPixelFormat(pixelFormat);
		setBlockSizeOption(blockSizeOption);
		// Goes through setEncodeType, so an encode type other than DCT or LZW passed to this
		// constructor is stored as DCT.
		setEncodeType(encodeType);

	}

	public String getName() {
		// A handle of 0 means disposed; every accessor in this class repeats this check before
		// touching native code.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageCollectionInfoNative.jni_GetName(this.getHandle());
	}

	public void setName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// A blank check comes first, so whitespace-only names fail with the empty-string message
		// before Dataset.isValidDatasetName runs.
		if (value == null || value.trim().length() == 0){
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);			
		}
		
		// Dataset.isValidDatasetName returns null for an acceptable name. Any other state is
		// mapped to its message key below, and the call throws IllegalArgumentException without
		// writing the name.
		InternalInvalidState invalidState = Dataset.isValidDatasetName(value);
		String strKey = "";
		if (invalidState != null){
			if (invalidState.equals(InternalInvalidState.ISEMPTY)){
				strKey = "Dataset_NameIsEmpty";
			}else if (invalidState.equals(InternalInvalidState.AGAINSYSTEMNAME)){
				strKey = "Dataset_NameAgainstSys";
			}else  if (invalidState.equals(InternalInvalidState.BEYONDLIMIT)){
				strKey = "Dataset_NameBeyondLimit";
			}else if (invalidState.equals(InternalInvalidState.INVALIDCHAR)){
				strKey = "Dataset_NameIncludeInvalidChar";
			}else if (invalidState.equals(InternalInvalidState.PREFIXERROR)){
				strKey = "Dataset_NameErrorPrefix";
			}
			
			// A state that matches none of the five cases still reaches this throw, with strKey
			// unchanged from its initial value.
			String message = InternalResource.loadString("value", strKey, "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		DatasetImageCollectionInfoNative.jni_SetName(this.getHandle(), value);
	}

	public int getBandCount() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageCollectionInfoNative.jni_GetBandCount(this.getHandle());
	}

	public void setBandCount(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted and only negative counts are rejected, whereas width and height in
		// DatasetImageInfo must be above zero.
		if (value < 0){
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		DatasetImageCollectionInfoNative.jni_SetBandCount(this.getHandle(), value);
	}

	public PixelFormat getPixelFormat() {
	
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native side stores the format as an integer code; Enum.parseUGCValue maps it back to
		// the PixelFormat constant whose getUGCValue() setPixelFormat sent.
		int ugcValue = DatasetImageCollectionInfoNative.jni_GetPixelFormat(this.getHandle());
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	public void setPixelFormat(PixelFormat value) {
	
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		if (value == null){
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		DatasetImageCollectionInfoNative.jni_SetPixelFormat(this.getHandle(), value.getUGCValue());
	}

	public BlockSizeOption getBlockSizeOption() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetImageCollectionInfoNative.jni_GetBlockSize(this.getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, ugcValue);
	}
	
	public void setBlockSizeOption(BlockSizeOption value) {
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// Sends the option's integer code; getBlockSizeOption turns it back into a BlockSizeOption
		// through Enum.parseUGCValue.
		DatasetImageCollectionInfoNative.jni_SetBlockSize(this.getHandle(), value.getUGCValue());
	}

	public EncodeType getEncodeType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetImageCollectionInfoNative.jni_GetEncodeType(this.getHandle());
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, ugcValue);
	}

	public void setEncodeType(EncodeType value) {
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		if (value == null){
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		// only DCT and LZW are supported here; anything else falls back to DCT
		if (value != EncodeType.DCT && value != EncodeType.LZW){
			// Example: passing any constant other than DCT or LZW stores DCT's code, so a
			// following getEncodeType() returns DCT rather than the value passed.
			value = EncodeType.DCT;
		}
		
		
		DatasetImageCollectionInfoNative.jni_SetEncodeType(this.getHandle(), value.getUGCValue());
	}

	@Override
	public void dispose() {
		// Throws UnsupportedOperationException when getIsDisposable() is false. Otherwise the
		// native object is freed once and the handle zeroed, so a second dispose() does nothing.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (super.getHandle() != 0) {
			// jni_Delete must run before clearHandle, because clearing first would pass 0 to the
			// delete call.
			DatasetImageCollectionInfoNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}

	@Override
	public String toString() {
		// Builds one brace-delimited line of name, pixel format, block size and encode type,
		// ending in a newline. Each value is read live through its getter, and band count is not
		// included.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{Nmae = ");
		stringBuffer.append(getName());
		stringBuffer.append(",PixelFormat = ");
		stringBuffer.append(getPixelFormat().name());
		stringBuffer.append(",BlockSize = ");
		stringBuffer.append(this.getBlockSizeOption());
		stringBuffer.append(",EncodeType = ");
		stringBuffer.append(getEncodeType().name());

		stringBuffer.append("}");
		stringBuffer.append("\n");

		return stringBuffer.toString();
	}


	void reset() {
		// Unlike the accessors, it does nothing on a 0 handle instead of throwing.
		if (getHandle() != 0) {
			DatasetImageCollectionInfoNative.jni_Reset(this.getHandle());
		}
	}
}

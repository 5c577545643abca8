/*
 * Holds a single image dataset's settings (name, bounds, width, height, pixel format, block size,
 * encoding and band count) in a native object reached through a long handle via
 * DatasetImageInfoNative. Every accessor except setBlockSizeOption starts with checkHandle,
 * passing its own signature; setBlockSizeOption does the same 0-handle test inline. Objects are
 * created empty, cloned, built from explicit values, or seeded from an existing DatasetImage
 * through jni_New2. dispose() frees the native object and zeroes the handle.
 */
package com.torrerio.data;

/**
 * <p>
 * DatasetImageInfo 记录影像数据集的属性信息,包含数据集名称、范围、宽度、高度、像素格式、分块大小、编码方式、影像波段数。
 * </p>
 */
public class DatasetImageInfo extends InternalHandleDisposable {

	/**
	 * Allocates a native object with one band and resets it to the native defaults, leaving name,
	 * size and bounds to be set afterwards.
	 */
	public DatasetImageInfo() {
			setHandle(DatasetImageInfoNative.jni_New(1), true);
			reset();
	}

	@Override
	protected void clearHandle() {
		this.setHandle(0L);
	}

	/**
	 * Copies through jni_Clone after rejecting a null source with NullPointerException or a
	 * disposed one with IllegalArgumentException. The source is used again afterwards, so it stays
	 * referenced until the native copy exists.
	 */
	public DatasetImageInfo(DatasetImageInfo datasetImageInfo) {
	
		if (datasetImageInfo == null){
			String message = InternalResource.loadString("datasetImageInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if (datasetImageInfo.getHandle() == 0) {
			String message = InternalResource.loadString("datasetImageInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(DatasetImageInfoNative.jni_Clone(datasetImageInfo.getHandle()), true);
		makeSureNativeObjectLive(datasetImageInfo);
	}

	
	/**
	 * Every field goes through the validating setters after reset(). A width or height of 0 or
	 * less, or a name that fails the dataset-name rules, throws IllegalArgumentException after the
	 * native object has been allocated.
	 */
	public DatasetImageInfo(String name, int width, int height, PixelFormat pixelFormat, EncodeType encodeType, BlockSizeOption blockSizeOption, int bandCount) {
		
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

		setHandle(DatasetImageInfoNative.jni_New(bandCount), true);
		reset();
		setName(name);
		setWidth(width);
		setHeight(height);
		setPixelFormat(pixelFormat);
		setBlockSizeOption(blockSizeOption);
		setEncodeType(encodeType);
		// Band count is written again directly after reset() and the setters, leaving the native
		// object with the requested count.
		DatasetImageInfoNative.jni_SetBandCount(getHandle(), bandCount);
	}

	/**
	 * Seeds the native object through jni_New2 and then replaces only the name. No reset() runs,
	 * so whatever jni_New2 produced is kept apart from the name, which is checked only inside
	 * setName.
	 */
	public DatasetImageInfo(String name, DatasetImage templateDataset) {
		if (templateDataset == null){
			String message = InternalResource.loadString("templateDataset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		long dsHandle = 0;
		if ((dsHandle = templateDataset.getHandle()) == 0) {
			String message = InternalResource.loadString("templateDataset", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(DatasetImageInfoNative.jni_New2(dsHandle), true);
		setName(name);    
		// Placed last, so templateDataset stays referenced until after jni_New2 has used its
		// handle.
		makeSureNativeObjectLive(templateDataset);
	}

	public String getName() {

		checkHandle("getName()");
		return DatasetImageInfoNative.jni_GetName(this.getHandle());

	}

	public void setName(String value) {
		checkHandle("setName(String)");
		
		// A whitespace-only name fails here, before the stricter Dataset.isValidDatasetName rules run.
		if (value == null || value.trim().length() == 0){
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);			
		}
		
		// null means the name passes. Each known invalid state picks its own message key, and any
		// non-null state ends in IllegalArgumentException before jni_SetName runs.
		InternalInvalidState test = Dataset.isValidDatasetName(value);
		String strKey = "";
		if (test != null){
			if (test.equals(InternalInvalidState.ISEMPTY)){
				strKey = "Dataset_NameIsEmpty";
			}else if (test.equals(InternalInvalidState.AGAINSYSTEMNAME)){
				strKey = "Dataset_NameAgainstSys";
			}else  if (test.equals(InternalInvalidState.BEYONDLIMIT)){
				strKey = "Dataset_NameBeyondLimit";
			}else if (test.equals(InternalInvalidState.INVALIDCHAR)){
				strKey = "Dataset_NameIncludeInvalidChar";
			}else if (test.equals(InternalInvalidState.PREFIXERROR)){
				strKey = "Dataset_NameErrorPrefix";
			}
			
			String message = InternalResource.loadString("value", strKey, "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		DatasetImageInfoNative.jni_SetName(this.getHandle(), value);
	}

	public int getBandCount() {
		checkHandle("getBandCount()");
		return DatasetImageInfoNative.jni_GetBandCount(this.getHandle());
	}

	public void setBandCount(int value) {
		checkHandle("setBandCount(int)");
		// Zero passes and only negatives fail, whereas setWidth and setHeight reject zero as well.
		if (value < 0){
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		DatasetImageInfoNative.jni_SetBandCount(this.getHandle(), value);
	}

	public Rectangle2D getBounds() {
		checkHandle("getBounds()");
		// The native call fills this four-element array, and its entries go to the Rectangle2D
		// constructor in array order.
		double rect[] = new double[4];
		DatasetImageInfoNative.jni_GetBounds(this.getHandle(), rect);
		return new Rectangle2D(rect[0], rect[1], rect[2], rect[3]);
	}

	public void setBounds(Rectangle2D value) {
		checkHandle("setBounds(Rectangle2D)");
		
		if (value == null){
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);			
		}
		
		// A null value throws before any native call; otherwise the edges are sent as left,
		// bottom, right, top.
		DatasetImageInfoNative.jni_SetBounds(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
	}

	public int getWidth() {
		checkHandle("getWidth()");
		return DatasetImageInfoNative.jni_GetWidth(this.getHandle());
	}

	public void setWidth(int value) {
		checkHandle("setWidth(int)");
		// Example: setWidth(0) throws IllegalArgumentException, as does any negative width, so 1
		// is the smallest width stored.
		if (value <= 0){
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		DatasetImageInfoNative.jni_SetWidth(this.getHandle(), value);
	}

	public int getHeight() {
		checkHandle("getHeight()");
		
		return DatasetImageInfoNative.jni_GetHeight(this.getHandle());
	}

	public void setHeight(int value) {
		checkHandle("setHeight(int)");
		
		// Same rule as setWidth: heights of 0 or below are rejected, with a height-specific
		// message key.
		if (value <= 0){
			String message = InternalResource.loadString("value", "DatasetImage_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetImageInfoNative.jni_SetHeight(this.getHandle(), value);
	}

	public PixelFormat getPixelFormat() {
		checkHandle("getPixelFormat()");
		int ugcValue = DatasetImageInfoNative.jni_GetPixelFormat(this.getHandle());
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	public void setPixelFormat(PixelFormat value) {
		checkHandle("setPixelFormat(int)");
		if (value == null){
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		DatasetImageInfoNative.jni_SetPixelFormat(this.getHandle(), value.getUGCValue());
	}
	
	public BlockSizeOption getBlockSizeOption() {
		checkHandle("getBlockSizeOption()");

		int ugcValue = DatasetImageInfoNative.jni_GetBlockSize(this.getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, ugcValue);
	}

	public void setBlockSizeOption(BlockSizeOption value) {
		
		// Tests the handle inline instead of calling checkHandle; the option's integer code is
		// then sent unchanged.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		DatasetImageInfoNative.jni_SetBlockSize(this.getHandle(), value.getUGCValue());
	}

	public EncodeType getEncodeType() {
		checkHandle("getEncodeType()");

		int ugcValue = DatasetImageInfoNative.jni_GetEncodeType(this.getHandle());
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, ugcValue);
	}

	public void setEncodeType(EncodeType encodeType) {
		checkHandle("setEncodeType(EncodeType)");
		
		if (encodeType == null){
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		
		// There is no DCT/LZW fallback here, unlike DatasetImageCollectionInfo.setEncodeType, so
		// any non-null EncodeType is stored as given.
		DatasetImageInfoNative.jni_SetEncodeType(this.getHandle(), encodeType.getUGCValue());
	}

	@Override
	public void dispose() {
		// Throws when getIsDisposable() is false. Otherwise jni_Delete runs before clearHandle so
		// the live handle is the one freed, and a repeat call sees 0 and does nothing.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (super.getHandle() != 0) {
			DatasetImageInfoNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}
	
	

	@Override
	public String toString() {
		// Reads each property live through its getter, including bounds through
		// getBounds().toString(), and returns one brace-delimited line plus a newline. Band count
		// is not part of the text.
		checkHandle("toString()");
		
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{Nmae = ");
		stringBuffer.append(getName());
		stringBuffer.append(",Bounds = {");
		stringBuffer.append(getBounds().toString());
		stringBuffer.append("},Width = ");
		stringBuffer.append(getWidth());
		stringBuffer.append(",Height = ");
		stringBuffer.append(getHeight());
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
		// Does nothing on a 0 handle instead of throwing the way the accessors do.
		if (this.getHandle() != 0) {
			DatasetImageInfoNative.jni_Reset(this.getHandle());
		}
	}
}

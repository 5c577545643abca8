/*
 * Wraps a native parameter object that describes a volume dataset to be created: name, bounds,
 * width, height, pixel format, block size, encode type and slice count. Constructors allocate the
 * native object through jni_New, jni_Clone or jni_New2 and take ownership with setHandle(handle,
 * true). They then push validated arguments through the same public setters callers use. Every
 * accessor first checks that the handle is nonzero and throws IllegalStateException otherwise.
 * Enums cross the native boundary as integers, via getUGCValue and Enum.parseUGCValue. dispose
 * frees the native object and zeroes the handle, so any later accessor call fails.
 */
package com.torrerio.data;

/**
* 体数据集创建参数类
*/
public class DatasetVolumeInfo extends InternalHandleDisposable{
	
	/**
	 * Held only on the Java side; isMultiSlice returns this field rather than querying the native
	 * object.
	 */
	private boolean m_isMultiSlice = false;

	/**
	 * The true flag marks the handle as owned, which lets dispose free it; reset then applies the
	 * native defaults.
	 */
	public DatasetVolumeInfo(){
		long handle = DatasetVolumeInfoNative.jni_New();
		this.setHandle(handle, true);
		reset();
	}
	
	/**
	 * 以DatasetVolumeInfo为参数构造一个新的DatasetVolumeInfo对象。
	 */
	public DatasetVolumeInfo(DatasetVolumeInfo datasetVolumeInfo){
		// The source is checked for null first and then for a zero handle, so a disposed source is
		// rejected before jni_Clone receives 0.
		if (null == datasetVolumeInfo) {
			String message = InternalResource.loadString("datasetVolumeInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if (datasetVolumeInfo.getHandle() == 0) {
			String message = InternalResource.loadString("datasetVolumeInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The source's native state is copied into a new handle that this instance owns.
		long handle = DatasetVolumeInfoNative.jni_Clone(datasetVolumeInfo.getHandle());
		this.setHandle(handle, true);
		// Referencing the source after jni_Clone keeps it reachable until the native copy has
		// returned.
		makeSureNativeObjectLive(datasetVolumeInfo);
	}	
	
	public DatasetVolumeInfo(String name, int width, int height, PixelFormat pixelFormat, EncodeType encodeType){
		// All arguments are validated before jni_New, so a rejected name, pixel format or encode
		// type leaves no native object behind. Width and height are checked later, by their
		// setters.
		if (null == name || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (null == pixelFormat) {
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// This repeats the RGB/RGBA rule from setPixelFormat so that it fails before any native
		// allocation.
		if (pixelFormat.equals(PixelFormat.RGB) || pixelFormat.equals(PixelFormat.RGBA)) {
			String message = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (null == encodeType) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
			
		long handle = DatasetVolumeInfoNative.jni_New();
		this.setHandle(handle, true);
		// reset runs before the setters, so fields these arguments do not cover (bounds, block
		// size, slice count) take their native defaults.
		reset();
		this.setName(name);
		this.setWidth(width);
		this.setHeight(height);
		this.setPixelFormat(pixelFormat);
		this.setEncodeType(encodeType);
	}
	
	/**
	 * 根据指定的参数构造体数据集创建参数对象，并可设置压缩类型和块大小。
	 * 
	 * @param name 指定体数据集创建时赋予的名称。为非空且符合命名规则的字符串。
	 * @param width 指定体数据集的宽度，必须为正数。
	 * @param height 指定体数据集的高度，必须为正数。
	 * @param pixelFormat 指定体数据集的像素格式，不支持RGB和RGBA。
	 * @param encodeType 指定体数据集的压缩类型
	 * @param option 指定体数据集的块大小。
	 */
	public DatasetVolumeInfo(String name, int width, int height, PixelFormat pixelFormat,  EncodeType encodeType,  BlockSizeOption option){
		if (null == name || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (null == pixelFormat) {
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if ( pixelFormat.equals(PixelFormat.RGB) || pixelFormat.equals(PixelFormat.RGBA)) {
			String message = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == encodeType) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		long handle = DatasetVolumeInfoNative.jni_New();
		this.setHandle(handle, true);
		reset();
		this.setName(name);
		this.setWidth(width);
		this.setHeight(height);
		this.setPixelFormat(pixelFormat);
		// The block size is applied before the encode type. A null option reaches
		// option.getUGCValue() in setBlockSizeOption and throws NullPointerException after the
		// native object exists.
		this.setBlockSizeOption(option);
		this.setEncodeType(encodeType);
		
	}	
	
	/**
	 * 以体数据集为对象构造一个名字为name的DatasetVolumeInfo对象。
	 * @param name 体数据集的名字。
	 * @param templateDataset 模板体数据集。
	 */
	public DatasetVolumeInfo(String name, DatasetVolume templateDataset){
		if (null == templateDataset) {
			String message = InternalResource.loadString("templateDataset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long templateDatasetHandle = templateDataset.getHandle();
		if (templateDatasetHandle == 0) {
			String message = InternalResource.loadString("templateDataset", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// jni_New2 seeds the native object from the template dataset's handle. No reset follows,
		// so the template's values are kept and only the name is replaced, with setName's
		// validation.
		long handle = DatasetVolumeInfoNative.jni_New2(templateDatasetHandle);
		this.setHandle(handle, true);
		this.setName(name);
	}

	public String getName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetName(this.getHandle());
	}

	public void setName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (null == value || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Dataset.isValidDatasetName returns null for an acceptable name; otherwise its state
		// selects a message key, e.g. INVALIDCHAR maps to Dataset_NameIncludeInvalidChar.
		InternalInvalidState invalidState = Dataset.isValidDatasetName(value);
		if (invalidState != null) {
			String messageID = "";
			if (invalidState.equals(InternalInvalidState.ISEMPTY)) {
				messageID = "Dataset_NameIsEmpty";
			} else if (invalidState.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
				messageID = "Dataset_NameAgainstSys";
			} else if (invalidState.equals(InternalInvalidState.BEYONDLIMIT)) {
				messageID = "Dataset_NameBeyondLimit";
			} else if (invalidState.equals(InternalInvalidState.INVALIDCHAR)) {
				messageID = "Dataset_NameIncludeInvalidChar";
			} else if (invalidState.equals(InternalInvalidState.PREFIXERROR)) {
				messageID = "Dataset_NameErrorPrefix";
			}
			String message = InternalResource.loadString("value", messageID, "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetName(this.getHandle(), value);
	}

	/**
	 * 获取体数据集的范围。
	 * @return Rectangle2D 描述DatasetVolumeInfo的范围。
	 */
	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills four doubles, and they go to Rectangle2D in the order written.
		// setBounds sends left, bottom, right, top.
		double[] rect = new double[4] ;
		DatasetVolumeInfoNative.jni_GetBounds(this.getHandle(), rect);
		return new Rectangle2D(rect[0], rect[1], rect[2], rect[3]);
	}

	/**
	 * 设置体数据集的范围。
	 * @param value
	 */
	public void setBounds(Rectangle2D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (null == value) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		DatasetVolumeInfoNative.jni_SetBounds(this.getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
	}

	/**
	 * 获取体数据集的宽度。
	 * @return int 体数据集的宽度。
	 */
	public int getWidth() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetWidth(this.getHandle());
	}

	
	/**
	 *设置体数据集的宽度。
	 * @param value
	 */
	public void setWidth(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is rejected along with negatives: setWidth(0) throws, while setWidth(1) is
		// accepted.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetWidth(this.getHandle(), value);
	}

	/**
	 * 获取体数据集的高度。
	 * @return integer
	 */
	public int getHeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 设置体数据集的高度。
	 * @param value
	 */
	public void setHeight(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as width: only values of 1 or more reach the native object.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "DatasetGrid_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetHeight(this.getHandle(), value);
	}

	/**
	 * 获取体数据集的像素格式。
	 * @return PixelFormat
	 */
	public PixelFormat getPixelFormat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = DatasetVolumeInfoNative.jni_GetPixelFormat(this.getHandle());
		// The native integer is mapped back to its PixelFormat constant, the inverse of
		// getUGCValue in setPixelFormat.
		return (PixelFormat)Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}
	
	/**
	 * 设置体数据集的像素格式。
	 * @param value
	 */
	public void setPixelFormat(PixelFormat value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (null == value) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Every construction path goes through this setter, so RGB and RGBA can never be stored.
		if ( value.equals(PixelFormat.RGB) || value.equals(PixelFormat.RGBA)) {
			String message = InternalResource.loadString("value", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetPixelFormat(this.getHandle(), value.getUGCValue());
	}

	/**
	 * 获取体数据集的块大小。
	 * @return BlockSizeOption 返回块大小。
	 */
	public BlockSizeOption getBlockSizeOption() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = DatasetVolumeInfoNative.jni_GetBlockSize(this.getHandle());
		// Same integer-to-enum mapping as getPixelFormat, for BlockSizeOption.
		return (BlockSizeOption)Enum.parseUGCValue(BlockSizeOption.class, ugcValue);
	}

	/**
	 * 设置体数据集的块大小。
	 * @param option
	 */
	public void setBlockSizeOption(BlockSizeOption option) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// option is dereferenced without a null check, so null throws NullPointerException here.
		DatasetVolumeInfoNative.jni_SetBlockSize(this.getHandle(), option.getUGCValue());
	}

	/**
	 * 获取体数据集的压缩类型，切片数为0时返回EncodeType.NONE。
	 * @return  EncodeType
	 */
	public EncodeType getEncodeType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// With zero slices the stored encode type is ignored. An encode type set while the slice
		// count is 0 reads back as NONE until setSliceCount(1) or higher.
		if (getSliceCount() == 0) {
			return EncodeType.NONE;
		}
		int ugcValue = DatasetVolumeInfoNative.jni_GetEncodeType(this.getHandle());
		return (EncodeType)Enum.parseUGCValue(EncodeType.class, ugcValue);
	}

	/**
	 * 设置体数据集的压缩类型。
	 * @param encodeType
	 */
	public void setEncodeType(EncodeType encodeType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		if (null == encodeType) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		// The encode type is written regardless of slice count; only the getter consults the slice
		// count.
		DatasetVolumeInfoNative.jni_SetEncodeType(this.getHandle(), encodeType.getUGCValue());
	}

	/**
	 * 获取体数据集的切片数。
	 * @return integer
	 */
	public  int getSliceCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetSliceCount(this.getHandle());
	}

	/**
	 * 设置体数据集的切片数。
	 * @param value
	 */
	public void setSliceCount(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// Unlike width and height, 0 is accepted here; only negative counts throw.
		if (value < 0) {
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		DatasetVolumeInfoNative.jni_SetSliceCount(this.getHandle(), value);
	}

	/**
	 *@return 是否为多体数据集。
	 */
	public boolean isMultiSlice(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Apart from the handle check, no native call is made.
		return m_isMultiSlice;
	}

	/**
	* 获取当前数据集创建参数的名称、数据集范围、宽度、高度、像素格式、块大小、编码压缩类型和是否多体数据集。
	*/
	@Override
	public String toString(){
		// Each getter below rechecks the handle. The EncodeType shown follows getEncodeType's rule
		// and reads NONE when the slice count is 0.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		StringBuffer buffer =new StringBuffer();
		buffer.append("{Name = ");
		buffer.append(getName());
		buffer.append(",Bounds = {");
		buffer.append(getBounds().toString());
		buffer.append("},Width = ");
		buffer.append(getWidth());
		buffer.append(",Height = ");
		buffer.append(getHeight());
		buffer.append(",PixelFormat = ");
		buffer.append(getPixelFormat().name());
		buffer.append(",BlockSize = ");
		// The block size is appended through the enum's own string form, while pixel format and
		// encode type use name().
		buffer.append(getBlockSizeOption());
		buffer.append(",EncodeType = ");
		buffer.append(getEncodeType().name());
		buffer.append(",IsMultiSlice = ");
		buffer.append(isMultiSlice());
		buffer.append("}\n");
		return buffer.toString();
	}
	
	public void dispose() {
		// A non-disposable instance throws UnsupportedOperationException even if its handle is
		// already 0. For an owned instance, a zero handle makes the call a no-op, so disposing
		// twice does not free twice.
		if (super.getIsDisposable()) {
			if (super.getHandle() != 0) {
				DatasetVolumeInfoNative.jni_Delete(super.getHandle());
				// Runs only after jni_Delete; from then on every accessor throws
				// IllegalStateException.
				clearHandle();
			}
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
	}

	/**
	 * clearHandle
	 */
	@Override
	protected void clearHandle() {
		// The one-argument setHandle only zeroes the handle; the native object is freed separately
		// by dispose.
		this.setHandle(0);
	}
	
	void reset()
	{
		// Unlike the accessors, reset silently skips a zero handle instead of throwing.
		if (this.getHandle() != 0) {
			DatasetVolumeInfoNative.jni_Reset(this.getHandle());
		}
	}
}

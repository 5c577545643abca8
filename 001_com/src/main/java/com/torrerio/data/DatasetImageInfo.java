/*
 * Holds the settings of an image dataset (name, band count, bounds, width, height, pixel format,
 * block size and encoding) in a native object reached through a long handle, and each accessor
 * forwards to DatasetImageInfoNative. A constructor allocates that native object in one of three
 * ways: fresh and then reset and filled, cloned from another instance, or seeded from a template
 * dataset. Every getter and setter first checks that the handle is non-zero, so after dispose
 * deletes the native object and clears the handle, any further call throws IllegalStateException.
 * Enum properties cross the native boundary as integer codes, written with getUGCValue and read
 * back with Enum.parseUGCValue.
 */
package com.torrerio.data;

public class DatasetImageInfo extends InternalHandleDisposable {

	public DatasetImageInfo() {
		// Allocates a native object for one band and then resets it, the same sequence the full
		// constructor runs with its own band count.
		setHandle(DatasetImageInfoNative.jni_New(1), true);
		reset();
	}

	/**
	 * 拷贝构造方法
	 * 
	 * @param datasetImageInfo
	 *            DatasetImageInfo 的一个实例
	 */
	public DatasetImageInfo(DatasetImageInfo datasetImageInfo) {
		String msg = "";
		// A null source gives NullPointerException and a disposed source (handle 0) gives
		// IllegalArgumentException, both before any native object is created.
		if (datasetImageInfo == null) {
			msg = InternalResource.loadString("datasetImageInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		if (datasetImageInfo.getHandle() == 0) {
			msg = InternalResource.loadString("datasetImageInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		// The clone is not followed by reset(), so every setting of the source carries over to the
		// copy.
		setHandle(DatasetImageInfoNative.jni_Clone(datasetImageInfo.getHandle()), true);
		makeSureNativeObjectLive(datasetImageInfo);
	}

	public DatasetImageInfo(String name, int width, int height, PixelFormat pixelFormat, EncodeType encodeType, BlockSizeOption blockSizeOption, int bands) {
		String msg = "";
		// All argument checks run before the native allocation below, so bad input here throws
		// without creating a handle; trim() means a name of only spaces counts as empty.
		if (name == null || name.trim().length() == 0) {
			msg = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		if (pixelFormat == null) {
			msg = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		if (encodeType == null) {
			msg = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}

		// The setters that follow validate again: setName applies the dataset-name rules, and
		// setWidth and setHeight reject values of 0 or less, so for example a width of 0 throws
		// even though the handle already exists.
		setHandle(DatasetImageInfoNative.jni_New(bands), true);
		reset();
		
		setName(name);
		setWidth(width);
		setHeight(height);
		setPixelFormat(pixelFormat);
		setBlockSizeOption(blockSizeOption);
		setEncodeType(encodeType);
		// Writes the band count straight to the native object, after reset() and the setters have
		// run.
		DatasetImageInfoNative.jni_SetBandCount(getHandle(), bands);
	}
	/**
	 * 以模板影像数据集创建影像数据集信息
	 * @param name 影像数据集的名称
	 * @param templateDataset 模板影像数据集
	 */
	public  DatasetImageInfo(String name,  DatasetImage templateDataset) {
		if (templateDataset == null) {
			String msg = InternalResource.loadString("templateDataset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		long templateDatasetHandle = templateDataset.getHandle();
		if (templateDatasetHandle == 0) {
			String msg = InternalResource.loadString("templateDataset", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// The native object is built from the template dataset's handle and reset() is not called,
		// so the template's settings are kept and only the name is replaced; setName still
		// validates that name.
		setHandle(DatasetImageInfoNative.jni_New2(templateDatasetHandle), true);
		setName(name);		
	}
	
	

	/**
	 * 获取影像数据集名称
	 * 
	 * @return 影像数据集名称
	 */
	public String getName() {
		long handle = getHandle();
		// The same guard opens each accessor: a zero handle means dispose() has run, and the call
		// ends in IllegalStateException rather than reaching native code.
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return DatasetImageInfoNative.jni_GetName(handle);

	}
		/**
	 * 设置数据集名称
	 * 必须为非空字符串
	 * 不能使用预留及非法的字符串
	 * @param value  数据集名称
	 */
	public void setName(String value) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		String msg = "";
		// A null or whitespace-only name is rejected first; any other value then goes through the
		// dataset-name rules below.
		if (value == null || value.trim().length() == 0) {
			msg = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(msg);
		} else {

			// checkDatasetName returns null for an acceptable name; any non-null state throws, and
			// a state that matches none of the branches below leaves messageID empty but still
			// throws.
			InternalInvalidState result = Dataset.checkDatasetName(value);
			if (result != null) {

				String messageID = "";

				if (result.equals(InternalInvalidState.ISEMPTY)) {

					messageID = "Dataset_NameIsEmpty";

				} else if (result.equals(InternalInvalidState.AGAINSYSTEMNAME)) {

					messageID = "Dataset_NameAgainstSys";

				} else if (result.equals(InternalInvalidState.BEYONDLIMIT)) {

					messageID = "Dataset_NameBeyondLimit";

				} else if (result.equals(InternalInvalidState.INVALIDCHAR)) {

					messageID = "Dataset_NameIncludeInvalidChar";

				} else if (result.equals(InternalInvalidState.PREFIXERROR)) {

					messageID = "Dataset_NameErrorPrefix";
				}

				msg = InternalResource.loadString("value", messageID, "data_resources");

				throw new IllegalArgumentException(msg);
			}
		}
		DatasetImageInfoNative.jni_SetName(handle, value);
	}
	public int getBandCount() {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		
		return DatasetImageInfoNative.jni_GetBandCount(handle);
	}
	public void setBandCount(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		
		String msg = "";
		// Zero is accepted here, unlike width and height: setBandCount(0) passes this check, while
		// setBandCount(-1) throws IllegalArgumentException.
		if (value < 0) {
			msg = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		
		DatasetImageInfoNative.jni_SetBandCount(handle, value);
	}
	/**
	 * 获取影像数据集的地理范围
	 * 
	 * @return 影像数据集空间范围
	 */
	public Rectangle2D getBounds() {
		double[] nums = new double[4];
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// The native call fills the four slots of nums, which are then passed to Rectangle2D in
		// that same order.
		DatasetImageInfoNative.jni_GetBounds(handle, nums);
		return new Rectangle2D(nums[0],nums[1],nums[2],nums[3]);			
		
	}

	/**
	 * 设置影像数据集的地理范围
	 * 
	 * @param value
	 *            影像数据集空间范围
	 */
	public void setBounds(Rectangle2D value) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if (value == null) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		// The rectangle is passed as four separate doubles in the order left, bottom, right, top.
		DatasetImageInfoNative.jni_SetBounds(handle, value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
			
	}

	/**
	 * 获取影像数据集的宽度
	 * 
	 * @return 影像数据集的宽度（单位：像素）
	 */
	public int getWidth() {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return DatasetImageInfoNative.jni_GetWidth(handle);
	}

	/**
	 * 设置影像数据集的宽度 单位：像素
	 * 
	 * @param value
	 *            影像数据集的宽度，大于0
	 * 
	 */
	public void setWidth(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		String msg = "";
		// The width must be at least 1; setWidth(0) and setWidth(-5) both throw
		// IllegalArgumentException.
		if (value <= 0) {
			msg = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		DatasetImageInfoNative.jni_SetWidth(handle, value);
	}

	/**
	 * 获取影像数据集的高度 单位：像素
	 * 
	 * @return 影像数据集的高度
	 */
	public int getHeight() {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return DatasetImageInfoNative.jni_GetHeight(handle);
	}

	/**
	 * 设置影像数据集的高度 单位：像素
	 * 
	 * @param value
	 *            影像数据集的高度 大于0
	 */
	public void setHeight(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		String msg = "";
		// The same rule as for width: the height must be at least 1.
		if (value <= 0) {
			msg = InternalResource.loadString("value", "DatasetImage_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		DatasetImageInfoNative.jni_SetHeight(handle, value);
	}

	/**
	 * 获取影像数据集像素格式
	 * 
	 * @return 影像数据集像素格式
	 */
	public PixelFormat getPixelFormat() {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		int pixelFormat = DatasetImageInfoNative.jni_GetPixelFormat(handle);
		// The native side returns an integer code, and parseUGCValue maps it back to the
		// PixelFormat constant whose getUGCValue matches, which is the reverse of what
		// setPixelFormat sends.
		return (PixelFormat) (Enum.parseUGCValue(PixelFormat.class, pixelFormat));
	}

	/**
	 * 设置影像数据集的像素格式
	 * 
	 * @param value
	 *            影像数据集的像素格式
	 */
	public void setPixelFormat(PixelFormat value) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		String msg = "";
		if (value == null) {
			msg = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}
		DatasetImageInfoNative.jni_SetPixelFormat(handle, value.getUGCValue());
	}

	/**
	 * 获取影像数据集的块大小
	 * 
	 * @return 影像数据集的块大小
	 */
	public BlockSizeOption getBlockSizeOption() {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		int blockSizeOption = DatasetImageInfoNative.jni_GetBlockSize(handle);
		return (BlockSizeOption) (Enum.parseUGCValue(BlockSizeOption.class, blockSizeOption));
	}

	/**
	 * 设置影像数据集的块大小
	 * 
	 * @param blockSizeOption
	 *            影像数据集的块大小
	 */
	public void setBlockSizeOption(BlockSizeOption blockSizeOption) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
	
		// Unlike the other enum setters, there is no null check here before getUGCValue is called.
		DatasetImageInfoNative.jni_SetBlockSize(handle, blockSizeOption.getUGCValue());

	}

	/**
	 * 获取影像数据集的编码方式
	 * 
	 * @return 影像数据集的编码方式
	 */
	public EncodeType getEncodeType() {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		int encodeType = DatasetImageInfoNative.jni_GetEncodeType(handle);
		return (EncodeType) (Enum.parseUGCValue(EncodeType.class, encodeType));
	}

	/**
	 * 设置影像数据集的编码方式
	 * 
	 * @param encodeType
	 *            影像数据集的编码方式
	 */
	public void setEncodeType(EncodeType encodeType) {
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		String msg = "";
		if (encodeType == null) {
			msg = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}

		DatasetImageInfoNative.jni_SetEncodeType(handle, encodeType.getUGCValue());

	}
	

	/**
	 * 释放资源
	 */
	@Override
	public void dispose() {
		// Objects not flagged as disposable refuse to be disposed and throw
		// UnsupportedOperationException.
		if (!super.getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(msg);
		}

		// Once clearHandle has zeroed the handle, a second dispose() call skips the native delete
		// and does nothing.
		if (super.getHandle() != 0) {
			DatasetImageInfoNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}
	

	@Override
	public String toString() {
		// Each getter called below checks the handle as well; this check makes a disposed object
		// fail before any text is built.
		long handle = getHandle();
		if (handle == 0) {
			String msg = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Nmae = ");
		buffer.append(this.getName());
		buffer.append(",Bounds = {");
		buffer.append(this.getBounds().toString());
		buffer.append("},Width = ");
		buffer.append(this.getWidth());
		buffer.append(",Height = ");
		buffer.append(this.getHeight());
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
		// Zeroing the handle is what turns every later accessor call into IllegalStateException.
		setHandle(0);

	}

	/**
	 * Package-private and called only by the fresh-allocation constructors, never by the copy or
	 * template constructors; it does nothing when the handle is 0.
	 */
	void reset() {
		if (getHandle() != 0) {
			DatasetImageInfoNative.jni_Reset(getHandle());
		}

	}

}

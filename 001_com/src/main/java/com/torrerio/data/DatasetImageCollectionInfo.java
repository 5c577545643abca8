/*
 * Holds creation settings for an image collection dataset in a native object: a name, pixel
 * format, block size, encode type and band count. Each getter and setter checks for a zero handle,
 * then reads or writes a single native field. Enum values cross the boundary as integers through
 * getUGCValue and Enum.parseUGCValue. The constructors allocate the native object and reset it to
 * defaults before any field is set. dispose frees the native object only when the instance allows
 * disposal.
 */
package com.torrerio.data;

/**
 * @brief 影像数据集合信息。
 */
public class DatasetImageCollectionInfo extends InternalHandleDisposable {

	// region 构造函数
	/**
	 * @comment 构造函数，创建无参数 DatasetImageCollectionInfo 的新实例。
	 */
	public DatasetImageCollectionInfo() {
		super();
		// Allocates a native object sized for one band, then resets it to defaults. Passing true
		// with the handle ties it to the flag that dispose() checks through getIsDisposable().
		setHandle(DatasetImageCollectionInfoNative.jni_New(1), true);
		reset();
	}

	/**
	 * @param :    datasetImageCollectionInfo 数据集图像数组信息
	 * @comment :  构造函数，创建 DatasetImageCollectionInfo 的新实例。
	 */
	public DatasetImageCollectionInfo(DatasetImageCollectionInfo datasetImageCollectionInfo) {
		super();

		// A null source throws NullPointerException, and an already disposed source throws
		// IllegalArgumentException. Both checks run before any native allocation.
		if (datasetImageCollectionInfo == null) {
			String message = InternalResource.loadString("DatasetImageCollectionInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetImageCollectionInfo.getHandle() == 0) {
			String message = InternalResource.loadString("DatasetImageCollectionInfo",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(DatasetImageCollectionInfoNative.jni_Clone(datasetImageCollectionInfo.getHandle()), true);
		// Called after jni_Clone, so the source object stays referenced until its native data has
		// been copied.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetImageCollectionInfo);

	}

	/**
	 * @param :        name 影像数组数据集的名称
	 * @param :        pixelFormat 像素格式
	 * @param :        encodeType 编码方式
	 * @param :        bockSize 数据块大小
	 * @param :        bandCount 子影像个数
	 * @comment :      构造函数，创建 DatasetImageCollectionInfo 的新实例。
	 */
	public DatasetImageCollectionInfo(String name, PixelFormat pixelFormat, EncodeType encodeType,
			BlockSizeOption bockSize, int bandCount) {
		// The block size argument is not checked here before it is handed to setBlockSizeOption.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (pixelFormat == null) {
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (encodeType == null) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		// The band count goes straight to native allocation, and reset runs before the setters so
		// defaults do not overwrite the values applied below.
		this.setHandle(DatasetImageCollectionInfoNative.jni_New(bandCount), true);
		this.reset();

		// Goes through setName, so the name must also pass Dataset.checkName or the constructor
		// throws IllegalArgumentException.
		this.setName(name);
		this.setPixelFormat(pixelFormat);
		this.setBlockSizeOption(bockSize);
		// setEncodeType may store DCT instead of the value passed in.
		this.setEncodeType(encodeType);
	}

	// endregion

	// region 属性

	/**
	 * @comment：获取影像数组集合数据集的名称。
	 * @return： 影像数组集合数据集的名称。
	 * 
	 */
	public String getName() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageCollectionInfoNative.jni_GetName(this.getHandle());
	}

	/**
	 * @param: value 影像数组集合数据集的名称
	 * @comment：设置影像数组集合数据集的名称。
	 */
	public void setName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// 判断为空，长度为0
		if (value == null || value.trim().length() == 0) {

			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// 判断系统名称

		InternalInvalidState invalidState = Dataset.checkName(value);
		// 命名内部错误的话就选择相应的报错。
		if (invalidState == null) {
			DatasetImageCollectionInfoNative.jni_SetName(this.getHandle(), value);
		} else {
			String message = "";
			if (invalidState.equals(InternalInvalidState.ISEMPTY)) {
				message = "Dataset_NameIsEmpty";
			} else if (invalidState.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
				message = "Dataset_NameAgainstSys";
			} else if (invalidState.equals(InternalInvalidState.BEYONDLIMIT)) {
				message = "Dataset_NameBeyondLimit";
			} else if (invalidState.equals(InternalInvalidState.INVALIDCHAR)) {
				message = "Dataset_NameIncludeInvalidChar";
			} else if (invalidState.equals(InternalInvalidState.PREFIXERROR)) {
				message = "Dataset_NameErrorPrefix";
			}
			String m = InternalResource.loadString("value", message, "data_resources");
			throw new IllegalArgumentException(m);
		}

	}

	/**
	 * @comment： 获取影响数据集集合的子数据集的个数。
	 * @return： 影响数据集集合的子数据集的个数。
	 */

	public int getBandCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetImageCollectionInfoNative.jni_GetBandCount(this.getHandle());
	}

	/**
	 * @param :value 影像数组集合数据集子数据集的个数。
	 * @comment：设置影像子数据集的个数。
	 */

	public void setBandCount(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Rejects negative values only, so a band count of 0 is accepted.
		if (value < 0) {
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetImageCollectionInfoNative.jni_SetBandCount(this.getHandle(), value);
	}

	/**
	 * @return：影响数据集集合像素格式。
	 * @comment：获取影响数据集集合像素格式。
	 */

	public PixelFormat getPixelFormat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = DatasetImageCollectionInfoNative.jni_GetPixelFormat(this.getHandle());
		// Converts the native integer code back into the PixelFormat constant with the same UGC
		// value.
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	/**
	 * @param：value 影像数组集合像素格式
	 * @comment：设置影像数组集合像素格式。
	 */

	public void setPixelFormat(PixelFormat value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// The enum is stored natively as its integer UGC value.
		DatasetImageCollectionInfoNative.jni_SetPixelFormat(this.getHandle(), value.getUGCValue());
	}

	/**
	 * @comment：获取影像数组集合子数据集的数据块大小。
	 * @return：影像数组集合子数据集的数据块大小。
	 */

	public BlockSizeOption getBlockSizeOption() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int ugcvalue = DatasetImageCollectionInfoNative.jni_GetBlockSize(this.getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, ugcvalue);
	}

	/**
	 * @param：blockSizeOption 影像数组集合数据集子影像的块大小。
	 * @comment：设置影像的块大小。
	 */

	public void setBlockSizeOption(BlockSizeOption blockSizeOption) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Stores the option's integer UGC value; getBlockSizeOption maps it back with
		// Enum.parseUGCValue.
		DatasetImageCollectionInfoNative.jni_SetBlockSize(this.getHandle(), blockSizeOption.getUGCValue());
	}

	/**
	 * @brief 获取压缩格式的编码方式。
	 * @return 编码方式。
	 */

	public EncodeType getEncodeType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetImageCollectionInfoNative.jni_GetEncodeType(this.getHandle());
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, ugcValue);
	}

	/**
	 * @brief 设置压缩格式的编码方式。
	 * @param :    value 设置影像数据数据集的编码方式。
	 */
	public void setEncodeType(EncodeType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// 仅支持 DCT 与 LZW，其他编码方式按 DCT 处理
		if(value != EncodeType.DCT && value != EncodeType.LZW) {
			value = EncodeType.DCT;
		}
		DatasetImageCollectionInfoNative.jni_SetEncodeType(this.getHandle(), value.getUGCValue());
	}

	// endregion

	// region 方法
	/**
	 * @comment：释放 DatasetImageCollectionInfo 资源
	 */
	@Override
	public void dispose() {

		// Instances that are not disposable throw UnsupportedOperationException instead of freeing
		// their native object.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second call finds the handle already 0 and does nothing. The native object is deleted
		// before the handle is cleared, so it is freed exactly once.
		if (super.getHandle() != 0) {
			DatasetImageCollectionInfoNative.jni_Delete(super.getHandle());
			this.clearHandle();
		}
	}

	/**
	 * @return： 将当前影响数据集的信息转为字符串，格式如下： { 影像数据集名称，像素格式等信息 PixelFormat = } 。
	 */
	@Override
	public String toString() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Builds a single-line summary in braces, followed by a newline. It reads each field
		// through its getter, so a disposed instance throws before anything is built.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{Nmae = ");
		stringBuffer.append(getName());
		stringBuffer.append(",PixelFormat = ");
		stringBuffer.append(getPixelFormat().name());
		stringBuffer.append(",BlockSize = ");
		stringBuffer.append(getBlockSizeOption());
		stringBuffer.append(",EncodeType = ");
		stringBuffer.append(getEncodeType().name());
		stringBuffer.append("}");
		stringBuffer.append("\n");
		return stringBuffer.toString();
	}

	@Override
	protected void clearHandle() {
		// Only zeroes the Java handle without freeing native memory. dispose calls jni_Delete
		// before calling this.
		this.setHandle(0L);
	}

	/**
	 * 重置影像信息为默认值。
	 */
	void reset() {
		// Does nothing on a zero handle. When the handle is live, it restores the native defaults
		// that the constructors rely on before applying their own values.
		if (this.getHandle() != 0) {
			DatasetImageCollectionInfoNative.jni_Reset(this.getHandle());
		}
	}
	// endregion

}

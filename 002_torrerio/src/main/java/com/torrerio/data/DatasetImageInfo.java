/*
 * Wraps a native dataset-image info record that is reached through a long handle. Callers can
 * create an empty record, copy one, fill one from explicit arguments, or seed one from an existing
 * DatasetImage. Every getter and setter first checks that the handle is non-zero and then forwards
 * to a DatasetImageInfoNative call, so the native record holds all the state and the Java object
 * keeps only the handle. Setters validate their arguments before crossing into native code, and
 * enums travel as UGC integer values that Enum.parseUGCValue turns back into constants. dispose()
 * deletes the native record and zeroes the handle, after which any accessor throws
 * IllegalStateException.
 */
package com.torrerio.data;

/**
 * <p>
 * 通过该类可对 <code>DatasetImageInfo</code> 类所创建的数据集对象的基本信息进行设置，包括：数据集名称、宽、高等。
 * </p>
 * <p>
 * DatasetImageInfo allows one to set the information regarding the dataset. Such as: dataset name, width, height and so on.
 * </p>
 */
public class DatasetImageInfo extends InternalHandleDisposable {

	/**
	 * @category 构造函数
	 */
	public DatasetImageInfo() {
		// Creates the native record with one band, then reset() returns it to its defaults so the
		// new object starts from a known state.
		long handle = DatasetImageInfoNative.jni_New(1);
		setHandle(handle, true);

		reset();
	}

	/**
	 * @category 构造函数
	 * @param datasetImageInfo
	 */
	public DatasetImageInfo(DatasetImageInfo datasetImageInfo) {
		if (datasetImageInfo == null) {
			String message = InternalResource.loadString("datasetImageInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A handle of zero means the source was already disposed, so cloning from it is rejected
		// before any native call is made.
		if (datasetImageInfo.getHandle() == 0) {
			String message = InternalResource.loadString("datasetImageInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Builds a new native record from the source's handle, and this object takes the returned
		// handle as its own.
		long handle = DatasetImageInfoNative.jni_Clone(datasetImageInfo.getHandle());
		setHandle(handle, true);

		// Called only after jni_Clone, so the source object is still in use while its handle is
		// being read by native code.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetImageInfo);
	}

	/**
	 * @category 构造函数
	 * @param name
	 *            记录数据集名称的字符串
	 * @param width
	 *            记录栅格数据集宽度的整型变量
	 * @param height
	 *            记录栅格数据集高度的整型变量
	 * @param pixelFormat
	 *            记录栅格数据集像素格式的枚举值
	 * @param encodeType
	 *            记录栅格数据集编码方式的枚举值
	 * @param blockSize
	 *            宽和高的分块大小的枚举值
	 * @param bandCount
	 *            记录栅格数据集波段数的整数
	 */
	public DatasetImageInfo(String name, int width, int height, PixelFormat pixelFormat, EncodeType encodeType, BlockSizeOption blockSize, int bandCount) {
		// A whitespace-only name such as "  " has trim().length() == 0 and is rejected here,
		// before any native record is allocated; setName later applies the stricter dataset-name
		// rules.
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
		// Allocates the record sized for bandCount bands. Width and height are not checked up
		// front, so setWidth and setHeight below throw for values of zero or less only after the
		// handle already exists.
		long handle = DatasetImageInfoNative.jni_New(bandCount);
		setHandle(handle, true);
		// reset() runs before the setters so that any field the arguments do not cover starts from
		// the native defaults.
		reset();
		setName(name);
		setWidth(width);
		setHeight(height);
		setPixelFormat(pixelFormat);
		setBlockSizeOption(blockSize);
		// Bounds keep whatever reset() left; name, size, pixel format, block size, encoding and
		// band count are taken from the arguments.
		setEncodeType(encodeType);
		// Writes the band count directly through the native call rather than going through
		// setBandCount.
		DatasetImageInfoNative.jni_SetBandCount(getHandle(), bandCount);
	}

	/**
	 * @category 构造函数
	 * @param name
	 *            String 数据集名称。
	 * @param templateDataset
	 *            DatasetImage 数据集上下文对象。
	 */
	public DatasetImageInfo(String name, DatasetImage templateDataset) {

		if (templateDataset == null) {
			String message = InternalResource.loadString("templateDataset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		// Read once and reused, since a zero handle marks a template that has been disposed.
		long templateDatasetHandle = templateDataset.getHandle();
		if (templateDatasetHandle == 0) {
			String message = InternalResource.loadString("templateDataset", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The record is built from the template dataset's handle and is not reset, so every field
		// except the name comes from the template. setName then overwrites the name and enforces
		// its validation.
		long handle = DatasetImageInfoNative.jni_New2(templateDatasetHandle);
		setHandle(handle, true);
		setName(name);
	}

	/**
	 * @category 属性
	 * @return 返回名称
	 */
	public String getName() {
		// Each accessor starts with this disposed-handle guard, which throws IllegalStateException
		// instead of passing a zero handle to native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageInfoNative.jni_GetName(getHandle());
	}

	/**
	 * @category 属性
	 * @param value
	 *            名称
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

		// isValidDatasetName returns null for an acceptable name; otherwise the returned state
		// selects the resource key of the message that is thrown.
		InternalInvalidState validState = Dataset.isValidDatasetName(value);
		if (validState != null) {
			String message = "";
			if (validState.equals(InternalInvalidState.ISEMPTY)) {
				message = "Dataset_NameIsEmpty";
			} else if (validState.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
				message = "Dataset_NameAgainstSys";
			} else if (validState.equals(InternalInvalidState.BEYONDLIMIT)) {
				message = "Dataset_NameBeyondLimit";
			} else if (validState.equals(InternalInvalidState.INVALIDCHAR)) {
				message = "Dataset_NameIncludeInvalidChar";
			} else if (validState.equals(InternalInvalidState.PREFIXERROR)) {
				message = "Dataset_NameErrorPrefix";
			}

			message = InternalResource.loadString("value", message, "data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetImageInfoNative.jni_SetName(getHandle(), value);
	}

	/**
	 * @category 属性
	 * @return 返回波段数
	 */
	public int getBandCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageInfoNative.jni_GetBandCount(getHandle());
	}

	/**
	 * @category 属性
	 * @param value
	 *            需要设置的波段数
	 */
	public void setBandCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Zero bands pass this check; only negative counts are rejected.
		if (value < 0) {
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetImageInfoNative.jni_SetBandCount(getHandle(), value);
	}

	/**
	 * @category 属性
	 * @return 返回栅格数据集的范围
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills this four-element array, and the values are handed to Rectangle2D
		// in the order they were written.
		double[] bounds = new double[4];
		DatasetImageInfoNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/**
	 * @category 属性
	 * @param value
	 *            需要设置的范围
	 */
	public void setBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		// The edges are sent to native code in left, bottom, right, top order.
		DatasetImageInfoNative.jni_SetBounds(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
	}

	/**
	 * @category 属性
	 * @return 返回栅格数据集的宽度
	 */
	public int getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageInfoNative.jni_GetWidth(getHandle());
	}

	/**
	 * @category 属性
	 * @param value
	 *            需要设置的宽度
	 */
	public void setWidth(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Only strictly positive widths are accepted: 0 or -5 throws, while 1 is stored. setHeight
		// applies the same rule.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetImageInfoNative.jni_SetWidth(getHandle(), value);
	}

	/**
	 * @category 属性
	 * @return 返回栅格数据集的高度
	 */
	public int getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetImageInfoNative.jni_GetHeight(getHandle());
	}

	/**
	 * @category 属性
	 * @param value
	 *            需要设置的高度
	 */
	public void setHeight(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value <= 0) {
			String message = InternalResource.loadString("value", "DatasetImage_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetImageInfoNative.jni_SetHeight(getHandle(), value);
	}

	/**
	 * @category 属性
	 * @return 返回输出影像像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native record stores the pixel format as its UGC integer, and parseUGCValue maps
		// that integer back to the matching PixelFormat constant.
		int ugcValue = DatasetImageInfoNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	/**
	 * @category 属性
	 * @param value
	 *            需要设置的像素格式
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

		DatasetImageInfoNative.jni_SetPixelFormat(getHandle(), value.getUGCValue());
	}

	/**
	 * @category 属性
	 * @return 返回波段的分块大小
	 */
	public BlockSizeOption getBlockSizeOption() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetImageInfoNative.jni_GetBlockSize(getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, ugcValue);
	}

	/**
	 * @category 属性
	 * @param blockSize
	 *            需要设置的分块大小
	 */
	public void setBlockSizeOption(BlockSizeOption blockSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Stored as its UGC integer value, which getBlockSizeOption reads back through
		// parseUGCValue.
		DatasetImageInfoNative.jni_SetBlockSize(getHandle(), blockSize.getUGCValue());
	}

	/**
	 * @category 属性
	 * @return 返回栅格数据集的编码类型
	 */
	public EncodeType getEncodeType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetImageInfoNative.jni_GetEncodeType(getHandle());
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, ugcValue);
	}

	/**
	 * @category 属性
	 * @param value
	 *            需要设置的编码类型
	 */
	public void setEncodeType(EncodeType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		DatasetImageInfoNative.jni_SetEncodeType(getHandle(), value.getUGCValue());
	}

	/**
	 * @category 资源管理
	 * 
	 */

	public void dispose() {
		// An object that is not marked disposable refuses to be released and throws
		// UnsupportedOperationException.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// The zero check makes a second dispose() a no-op, because clearHandle() zeroes the handle
		// after the native delete.
		if (super.getHandle() != 0) {
			DatasetImageInfoNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}

	/**
	 * @category 其他
	 * @return 返回数据集各属性组合的字符串。
	 */
	@Override
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Builds the text from the public getters, so each field costs one native call. The labels
		// are kept exactly as written, and the result ends with a newline.
		StringBuffer sb = new StringBuffer();
		sb.append("{Nmae = ");
		sb.append(getName());

		sb.append(",Bounds = {");
		sb.append(getBounds().toString());
		sb.append("}");

		sb.append(",Width = ");
		sb.append(getWidth());

		sb.append(",Height = ");
		sb.append(getHeight());

		sb.append(",PixelFormat = ");
		sb.append(getPixelFormat().name());

		sb.append(",BlockSize = ");
		// Appended through the enum's toString(), unlike pixel format and encoding, which use
		// name().
		sb.append(getBlockSizeOption());

		sb.append(",EncodeType = ");
		sb.append(getEncodeType().name());

		sb.append("}");

		sb.append("\n");

		return sb.toString();
	}

	@Override
	protected void clearHandle() {
		// Resets only the stored handle to zero; in dispose() the native record is deleted before
		// this runs.
		setHandle(0);
	}

	void reset() {
		// Skips the native reset when there is no record, so calling it on a disposed object does
		// nothing.
		if (getHandle() != 0) {
			DatasetImageInfoNative.jni_Reset(getHandle());
		}
	}
}

/*
 * Wraps a native volume-dataset description, reached through a handle, and exposes its name,
 * bounds, width, height, pixel format, block size, encode type and slice count through getters and
 * setters that forward to DatasetVolumeInfoNative. Each constructor first gets a handle, either
 * fresh, cloned from another info object or derived from a template dataset. It then writes values
 * through the same validating setters, so the handle must exist before any setter runs. Every
 * accessor throws IllegalStateException once the handle is zero, which is the case after dispose.
 * Error texts are looked up through InternalResource in the data_resources table.
 */
package com.torrerio.data;

/**
 * Each constructor registers its handle with the disposable flag set to true, so dispose releases
 * the native object unless that flag is later changed.
 */
public class DatasetVolumeInfo extends InternalHandleDisposable {

	/**
	 * isMultiSlice returns this Java-side field instead of asking the native object, so jni_Clone
	 * does not carry it and a copied object starts again at false.
	 */
	private boolean multiSlice = false;

	/**
	 * <p>
	 * 默认构造函数
	 * <p>
	 * 
	 * <p>
	 *        
	 * </p>
	 */
	public DatasetVolumeInfo() {
		// jni_New allocates the native object, and reset then runs jni_Reset on it so every field
		// starts from the native defaults.
		setHandle(DatasetVolumeInfoNative.jni_New(), true);
		reset();
	}

	/**
	 * <p>
	 * 拷贝构造函数
	 * <p>
	 * 
	 * @param srcDatasetVolumeInfo -要拷贝的DatasetVolumeInfo对象
	 *            <p>
	 *            <p>
	 *            </p>
	 */
	public DatasetVolumeInfo(DatasetVolumeInfo srcDatasetVolumeInfo) {
		// A null source gives NullPointerException and a disposed source (handle 0) gives
		// IllegalArgumentException, both before any native object is allocated.
		if (srcDatasetVolumeInfo == null) {
			String message = InternalResource.loadString("datasetVolumeInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		} else {
			if (srcDatasetVolumeInfo.getHandle() == 0L) {
				String message = InternalResource.loadString("datasetVolumeInfo", "GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			} else {
				// jni_Clone copies the source's native state into a new handle that this object
				// owns. makeSureNativeObjectLive is called only after jni_Clone returns, so the
				// source is still referenced during the native call.
				setHandle(DatasetVolumeInfoNative.jni_Clone(srcDatasetVolumeInfo.getHandle()), true);
				InternalHandleDisposable.makeSureNativeObjectLive(srcDatasetVolumeInfo);
			}
		}
	}

	/**
	 * <p>
	 * 构造函数，利用传入的参数构造一个新的DatasetVolumeInfo对象。
	 * <p>
	 * 
	 * @param name -数据集名称
	 * @param width -栅格宽度
	 * @param height -栅格高度
	 * @param pixelFormat -栅格像素格式
	 * @param encodeType -EncodeType栅格编码类型
	 *            <p>
	 *            </p>
	 */
	public DatasetVolumeInfo(String name, int width, int height, PixelFormat pixelFormat,
			EncodeType encodeType) {
		// The trim means a name such as "   " is rejected like an empty one. All argument checks
		// come before jni_New, so a rejected argument allocates nothing.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (pixelFormat == null) {
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		} else {
			// RGB and RGBA are refused here and again in setPixelFormat; any other format passes
			// on.
			if (pixelFormat.equals(PixelFormat.RGB) || pixelFormat.equals(PixelFormat.RGBA)) {
				String message = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
				throw new IllegalArgumentException(message);
			}
			if (encodeType == null) {
				String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
				throw new NullPointerException(message);
			} else {
				// The order is handle, reset, then setters, and each setter validates again. For
				// example, width 0 passes the checks above but setWidth then throws
				// IllegalArgumentException after the native object already exists.
				setHandle(DatasetVolumeInfoNative.jni_New(), true);
				reset();
				setName(name);
				setWidth(width);
				setHeight(height);
				setPixelFormat(pixelFormat);
				setEncodeType(encodeType);
			}
		}
	}

	/**
	 * <p>
	 * 构造函数，利用传入的参数构造一个新的DatasetVolumeInfo实例。
	 * <p>
	 * 
	 * @param name -数据集名称
	 * @param width -栅格宽度
	 * @param height -栅格高度
	 * @param pixelFormat -栅格像素格式
	 * @param encodeType -EncodeType栅格编码类型
	 * @param blockSize -块大小枚举
	 *            <p>
	 *            </p>
	 */
	public DatasetVolumeInfo(String name, int width, int height, PixelFormat pixelFormat,
			EncodeType encodeType, BlockSizeOption blockSize) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (pixelFormat == null) {
			String message = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		} else {
			// Same format rule as the shorter constructor; the only difference below is the
			// block-size option written before the encode type.
			if (pixelFormat.equals(PixelFormat.RGB) || pixelFormat.equals(PixelFormat.RGBA)) {
				String message = InternalResource.loadString("pixelFormat", "DatasetGridInfo_UnSupportedPixelFormat", "data_resources");
				throw new IllegalArgumentException(message);
			}

			if (encodeType == null) {
				String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
				throw new NullPointerException(message);
			} else {
				setHandle(DatasetVolumeInfoNative.jni_New(), true);
				reset();
				setName(name);
				setWidth(width);
				setHeight(height);
				setPixelFormat(pixelFormat);
				// The block size is written only after pixel format, which matches the argument
				// order; blockSize is handed straight to its setter without a check here.
				setBlockSizeOption(blockSize);
				setEncodeType(encodeType);
			}
		}
	}

	/**
	 * <p>
	 * 构造函数，通过模板数据集和名称来构造一个新的DatasetVolumeInfo对象。
	 * <p>
	 * 
	 * @param name -数据集名称
	 * @param templateDataset -模板数据集
	 *            <p>
	 *            </p>
	 */
	public DatasetVolumeInfo(String name, DatasetVolume templateDataset) {
		if (templateDataset == null) {
			String message = InternalResource.loadString("templateDataset", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A zero handle marks a disposed template, so it is rejected before jni_New2 reads from
		// it.
		long handle = templateDataset.getHandle();
		if (handle == 0L) {
			String message = InternalResource.loadString("templateDataset", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// jni_New2 takes its starting values from the template's native dataset, and there is no
		// reset call, so those values are kept. Only the name is then overwritten and checked by
		// setName.
		setHandle(DatasetVolumeInfoNative.jni_New2(handle), true);
		setName(name);
	}

	/**
	 * <p>
	 * 获取或设置DatasetVolumeInfo对象的名称
	 * </p>
	 * 
	 * @return 数据集名称
	 */
	public String getName() {
		// Every getter below uses the same disposed-handle guard before reading from the native
		// object.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetVolumeInfoNative.jni_GetName(getHandle());
	}

	public void setName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Names that are blank after trimming are rejected before the stricter rule check below.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// isValidDatasetName returns null for an acceptable name, or a reason that is mapped
			// to a matching message key before throwing.
			InternalInvalidState invalidReason = Dataset.isValidDatasetName(value);

			if (invalidReason != null) {
				String id = "";
				if (invalidReason.equals(InternalInvalidState.ISEMPTY)) {
					id = "Dataset_NameIsEmpty";
				} else if (invalidReason.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
					id = "Dataset_NameAgainstSys";
				} else if (invalidReason.equals(InternalInvalidState.BEYONDLIMIT)) {
					id = "Dataset_NameBeyondLimit";
				} else if (invalidReason.equals(InternalInvalidState.INVALIDCHAR)) {
					id = "Dataset_NameIncludeInvalidChar";
				} else if (invalidReason.equals(InternalInvalidState.PREFIXERROR)) {
					id = "Dataset_NameErrorPrefix";
				}
				String message = InternalResource.loadString("value", id, "data_resources");
				throw new IllegalArgumentException(message);
			}
			// Reached only when the name passed both the blank check and the rule check.
			DatasetVolumeInfoNative.jni_SetName(getHandle(), value);
		}
	}

	/**
	 * <p>
	 * 获取或设置DatasetVolumeInfo对象的范围。
	 * </p>
	 * <p>
	 * 
	 * @return Rectangle2D -数据范围
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// jni_GetBounds fills this four-element array in place, and the values go to Rectangle2D
		// in the order the native side writes them.
		double[] values = new double[4];
		DatasetVolumeInfoNative.jni_GetBounds(getHandle(), values);
		return new Rectangle2D(values[0], values[1], values[2], values[3]);
	}

	public void setBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		// The native setter receives left, bottom, right and top as separate doubles in that
		// order.
		DatasetVolumeInfoNative.jni_SetBounds(getHandle(), value.getLeft(), value.getBottom(),
				value.getRight(), value.getTop());
	}

	/**
	 * <p>
	 * 获取或设置DatasetVolumeInfo对象的宽度。
	 * </p>
	 * <p>
	 * 
	 * @return int - width
	 */
	public int getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetWidth(getHandle());
	}

	public void setWidth(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only strictly positive widths are stored: 0 or any negative value throws.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetWidth(getHandle(), value);
	}

	/**
	 * <p>
	 * 获得或设置DatasetVolumeInfo对象的高度。
	 * </p>
	 * <p>
	 * 
	 * @return int - height
	 */
	public int getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetHeight(getHandle());
	}

	public void setHeight(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as width: height must be at least 1.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "DatasetGrid_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetHeight(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取和设置DatasetVolumeInfo对象的栅格像素格式
	 * </p>
	 * <p>
	 * 
	 * @return PixelFormat - 栅格像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native side returns an integer code, and parseUGCValue maps it back to the
		// PixelFormat constant whose UGC value matches.
		int value = DatasetVolumeInfoNative.jni_GetPixelFormat(getHandle());

		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, value);
	}

	public void setPixelFormat(PixelFormat pixelFormat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (pixelFormat == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		} else {
			// The same RGB/RGBA rejection as the constructors, so the rule holds for values set
			// later too.
			if (pixelFormat.equals(PixelFormat.RGB) || pixelFormat.equals(PixelFormat.RGBA)) {
				String message = InternalResource.loadString("value", "DatasetGridInfo_UnSupportedPixelFormat",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// The enum is stored as its integer UGC code, the form getPixelFormat decodes.
			DatasetVolumeInfoNative.jni_SetPixelFormat(getHandle(), pixelFormat.getUGCValue());
		}
	}

	/**
	 * <p>
	 * 获取/设置栅格块大小的选项
	 * </p>
	 * 
	 * @return 栅格块大小
	 */
	public BlockSizeOption getBlockSizeOption() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Decoded the same way as the pixel format, from the native integer code to a
		// BlockSizeOption constant.
		int value = DatasetVolumeInfoNative.jni_GetBlockSize(getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class, value);
	}

	/**
	 * <p>
	 * 获取/设置栅格块大小的选项
	 * </p>
	 * 
	 * @param blockSize -栅格块大小
	 */
	public void setBlockSizeOption(BlockSizeOption blockSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The option is stored as its UGC code.
		DatasetVolumeInfoNative.jni_SetBlockSize(getHandle(), blockSize.getUGCValue());
	}

	/**
	 * <p>
	 * 获取或设置DatasetVolumeInfo对象的编码方式。
	 * </p>
	 * <p>
	 * 
	 * @return EncodeType -编码类型枚举
	 */
	public EncodeType getEncodeType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// With zero slices the answer is NONE and the native value is not read. For example,
		// setEncodeType on an object whose slice count is 0 still leaves this getter reporting
		// NONE until the count is raised.
		if (getSliceCount() == 0) {
			return EncodeType.NONE;
		}

		int value = DatasetVolumeInfoNative.jni_GetEncodeType(getHandle());
		return (EncodeType) Enum.parseUGCValue(EncodeType.class, value);
	}

	public void setEncodeType(EncodeType encodeType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (encodeType == null) {
			String message = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Stored as its UGC code, with no check against the slice count; the slice-count rule
		// applies only when reading.
		DatasetVolumeInfoNative.jni_SetEncodeType(getHandle(), encodeType.getUGCValue());
	}

	/**
	 * <p>
	 * 获取或者设置切片数量
	 * </p>
	 * 
	 * @return int
	 */
	public int getSliceCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetVolumeInfoNative.jni_GetSliceCount(getHandle());
	}

	/**
	 * <p>
	 * 获取或者设置切片数量
	 * </p>
	 * 
	 * @param value -切片数量
	 */
	public void setSliceCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted and only negatives throw; a count of 0 is what makes getEncodeType
		// report NONE.
		if (value < 0) {
			String message = InternalResource.loadString("value", "DatasetImage_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		DatasetVolumeInfoNative.jni_SetSliceCount(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取体数据的切片是单图象还是多个图象
	 * </p>
	 * 
	 * @return boolean - 是否为多图象。
	 */
	public boolean isMultiSlice() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The handle check still applies even though the value comes from a Java field.
		return multiSlice;
	}

	/**
	 * <p>
	 * 返回 DatasetVolumeInfo 对象的字符串表达式。
	 * </p>
	 * 
	 * @return 字符串表达式
	 */
	@Override
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The text is built by calling each public getter, so a disposed object fails at the first
		// guard, and the encode type shows NONE whenever the slice count is 0. The result looks
		// like {Name = a,Bounds = {…},Width = 10,…,IsMultiSlice = false} followed by a newline.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{Name = ");
		stringBuffer.append(getName());

		stringBuffer.append(",Bounds = {");
		stringBuffer.append(getBounds().toString());
		stringBuffer.append("}");

		stringBuffer.append(",Width = ");
		stringBuffer.append(getWidth());

		stringBuffer.append(",Height = ");
		stringBuffer.append(getHeight());

		stringBuffer.append(",PixelFormat = ");
		stringBuffer.append(getPixelFormat().name());

		stringBuffer.append(",BlockSize = ");
		// The block size is added through the enum's toString, while pixel format and encode type
		// use name().
		stringBuffer.append(getBlockSizeOption());

		stringBuffer.append(",EncodeType = ");
		stringBuffer.append(getEncodeType().name());

		stringBuffer.append(",IsMultiSlice = ");
		stringBuffer.append(isMultiSlice());
		stringBuffer.append("}\n");

		return stringBuffer.toString();
	}

	/**
	 * 释放由 DatasetVolumeInfo 对象所占用的非托管资源。 如果设计为不可释放，调用该方法会出现异常。
	 */
	@Override
	public void dispose() {

		// Objects marked as not disposable throw UnsupportedOperationException instead of
		// releasing their native object.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// The zero check makes a second dispose a no-op, because clearHandle has already set the
		// handle to 0; any later accessor then throws IllegalStateException.
		if (super.getHandle() != 0) {
			DatasetVolumeInfoNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Only the Java handle is set to zero here; the native memory is freed by jni_Delete,
		// which dispose calls first.
		setHandle(0L);
	}

	void reset() {
		// On a zero handle reset does nothing, so it never passes a cleared handle to native code.
		if (getHandle() != 0) {
			DatasetVolumeInfoNative.jni_Reset(getHandle());
		}
	}
}

/*
 * Wraps a native image dataset description, held through a long handle, whose name, bounds, width,
 * height, pixel format, block size, encode type and palette are read and written through
 * DatasetImageInfoNative. Each public accessor first throws IllegalStateException if the handle is
 * zero, then checks its argument, and only then forwards to the native call. The constructors
 * either build a new native object and reset it before applying the given values, or clone an
 * existing one. The palette wrapper is cached in a field and built on first use. dispose deletes
 * the native object and then clears both the handle and that cached wrapper.
 */
package com.torrerio.data;

/**
 * 影像数据的信息。
 * <br>该类可以用来设置生成影像数据集的一些信息。
 *   还可以通过此类查询其它一些影像信息，如影像数据集的像素格式、宽度、高度、块大小、编码格式等信息。 
 * @see PixelFormat
 * @see EncodeType
 * @see Colors
 */
public class DatasetImageInfo extends InternalHandleDisposable
{

	/**
	 * Cached Colors wrapper over the native color table. getPalette fills it lazily, and
	 * clearHandle detaches and drops it so that no wrapper outlives the handle it was taken from.
	 */
	private Colors m_colorTable = null;
	
	//构造与析构
	/**
	 * 创建一个 DatasetImageInfo 对象。
	 */
	public DatasetImageInfo()
	{
		setHandle(DatasetImageInfoNative.jni_New(), true);
		// reset does nothing on a zero handle, so it must follow setHandle; it gives the fresh
		// native object its default values.
		reset();
	}
	
	/**
	 * 通过已存在的 DatasetImageInfo 对象，创建一个新的 DatasetImageInfo 对象。
	 * @throws NullPointerException 传入空指针。
	 * @throws IllegalArgumentException 传入对象已经被删除。
	 */
	public DatasetImageInfo(DatasetImageInfo info)
	{
		String strMessage = null;
		if (info == null)
		{
			strMessage = InternalResource.loadString("datasetImageInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(strMessage);
		}
		if (info.getHandle() == 0)
		{
			strMessage = InternalResource.loadString("datasetImageInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(strMessage);			
		}

		// No reset here, because the clone takes its values from the source object; m_colorTable
		// starts null, so the palette is read from the clone's own table.
		setHandle(DatasetImageInfoNative.jni_Clone(info.getHandle()), true); 
	}
	
	/**
	 * 创建一个 DatasetImageInfo 对象。
	 * @param name String 数据集的名称。
	 * @param width int 数据集的宽度。
	 * @param height int 数据集的高度。
	 * @param pixelFormat PixelFormat 数据集的像素格式。
	 * @param encodeType EncodeType 数据集的编码方式。
	 * @throws NullPointerException 图像格式 pixelFormat 为空等参数为空。
	 */
	public DatasetImageInfo(String name, int width, int height, PixelFormat pixelFormat, EncodeType encodeType)
	{
		String strMessage = null;
		// The trim check rejects blank names such as "   " as well as null and empty ones, before
		// any native object exists.
		if (name == null || name.trim().length() == 0)
		{
			strMessage = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(strMessage);			
		}
		if (pixelFormat == null)
		{
			strMessage = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(strMessage);
		}
		if (encodeType == null)
		{
			strMessage = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(strMessage);
		}
		
		// The handle must be set before the setters run, since each one throws
		// IllegalStateException on a zero handle. reset comes first so the given values overwrite
		// the defaults. A non-positive width or height throws from its setter after the native
		// object was already created.
		setHandle(DatasetImageInfoNative.jni_New(), true); 
		reset();
		setName(name);
		setWidth(width);
		setHeight(height);
		setPixelFormat(pixelFormat);
		setEncodeType(encodeType); 
	}
	
	
	/**
	 * 创建一个 DatasetImageInfo 对象。
	 * @param name String 数据集的名称。
	 * @param width int 数据集的宽度。
	 * @param height int 数据集的高度。
	 * @param pixelFormat PixelFormat 数据集的像素格式。
	 * @param encodeType EncodeType 数据集的编码方式。
	 * @param blockSize int 数据集的编码块大小。
	 * @throws NullPointerException 图像格式 pixelFormat 为空等参数为空。
	 */
	public DatasetImageInfo(String name, int width, int height, PixelFormat pixelFormat, EncodeType encodeType, int blockSize)
	{
		String strMessage = null;
		if (name == null || name.trim().length() == 0)
		{
			strMessage = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(strMessage);			
		}
		if (pixelFormat == null)
		{
			strMessage = InternalResource.loadString("pixelFormat", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(strMessage);
		}
		if (encodeType == null)
		{
			strMessage = InternalResource.loadString("encodeType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(strMessage);
		}
		
		// Same sequence as the five-argument constructor, plus setBlockSize, which throws on a
		// block size of zero or below.
		setHandle(DatasetImageInfoNative.jni_New(), true);
		reset();
		setName(name);
		setWidth(width);
		setHeight(height);
		setPixelFormat(pixelFormat);
		setBlockSize(blockSize);
		setEncodeType(encodeType);
	}
	
	/**
	 * 获取数据集的名称。
	 * @return String 数据集的名称。
	 */
	public String getName()
	{
		// This disposed-handle guard is repeated in every accessor, so any use after dispose fails
		// with IllegalStateException rather than reaching the native layer.
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		return DatasetImageInfoNative.jni_GetName(getHandle());
	}

	/**
	 * 设置数据集的名称。
	 * @param value String 数据集的名称。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws IllegalArgumentException 如果数据集名称不合法或为空等。
	 */
	public void setName(String value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		// Null and blank values are rejected here, before Dataset.isValidDatasetName runs its own
		// rule checks.
		if(value == null || value.trim().length() == 0)
		{
			String strMessage = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		// isValidDatasetName returns null for a valid name. Otherwise each invalid state maps to
		// its own message resource ID, and the name is never passed to native code.
		InternalInvalidState invalidState = Dataset.isValidDatasetName(value);
		if (invalidState != null)
		{
			String strMessage = "";
			String strID = "";
			if(invalidState.equals(InternalInvalidState.ISEMPTY))
			{
				strID = "Dataset_NameIsEmpty";
			}
			else if(invalidState.equals(InternalInvalidState.AGAINSYSTEMNAME))
			{
				strID = "Dataset_NameAgainstSys";
			}
			else if(invalidState.equals(InternalInvalidState.BEYONDLIMIT))
			{
				strID = "Dataset_NameBeyondLimit";
			}
			else if(invalidState.equals(InternalInvalidState.INVALIDCHAR))
			{
				strID = "Dataset_NameIncludeInvalidChar";
			}
			else if(invalidState.equals(InternalInvalidState.PREFIXERROR))
			{
				strID = "Dataset_NameErrorPrefix";
			}
			strMessage = InternalResource.loadString("value", strID, "data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		DatasetImageInfoNative.jni_SetName(getHandle(), value);
	}

	/**
	 * 获取数据集的范围。
	 * @return Rectangle2D 数据集的范围。
	 */
	public Rectangle2D getBounds()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		// The native call fills the four slots, which are passed to the Rectangle2D constructor in
		// index order.
		double[] values = new double[4];
		DatasetImageInfoNative.jni_GetBounds(getHandle(), values);
        Rectangle2D rectangle2D = new Rectangle2D(values[0], values[1],
                values[2], values[3]);
		return rectangle2D;
	}

	/**
	 * 设置数据集的范围。
	 * @param value Rectangle2D 数据集的范围。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws NullPointerException 参数为空指针。
	 */
	public void setBounds(Rectangle2D value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		if(value == null)
		{
			String strMessage = InternalResource
					.loadString("value", "Global_ArgumentNull",
							"data_resources");
			throw new NullPointerException(strMessage);
		}
		
		// The native setter takes the edges in left, bottom, right, top order.
		DatasetImageInfoNative.jni_SetBounds(getHandle(), value.getLeft(), value
				.getBottom(), value.getRight(), value.getTop());		
	}

	/**
	 * 获取数据集的宽度。
	 * @return int 数据集的宽度。
	 */
	public int getWidth()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		return DatasetImageInfoNative.jni_GetWidth(getHandle());
	}

	/**
	 * 设置数据集的宽度。
	 * @param value int 数据集的宽度。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws IllegalArgumentException 宽度为负或零。
	 */
	public void setWidth(int value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		// Zero is rejected as well as negatives, e.g. setWidth(0) throws IllegalArgumentException.
		if(value <= 0)
		{
			String strMessage = InternalResource
					.loadString("value",
							"DatasetImage_WidthShouldBePositive",
							"data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		DatasetImageInfoNative.jni_SetWidth(getHandle(), value);
	}

	/**
	 * 获取数据集的高度。
	 * @return int 数据集的高度。
	 */
	public int getHeight()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		return DatasetImageInfoNative.jni_GetHeight(getHandle());
	}

	/**
	 * 设置数据集的高度。
	 * @param value int 数据集的高度。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws IllegalArgumentException 高度为负或零。
	 */
	public void setHeight(int value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		if(value <= 0)
		{
			String strMessage = InternalResource
					.loadString("value",
							"DatasetImage_HeightShouldBePositive",
							"data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		DatasetImageInfoNative.jni_SetHeight(getHandle(), value);
	}

	/**
	 * 获取数据集的像素格式。
	 * @return PixelFormat 数据集的像素格式。
	 */
	public PixelFormat getPixelFormat()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		// The native layer returns an int code, and Enum.parseUGCValue maps it back to the
		// matching PixelFormat constant.
		int value = DatasetImageInfoNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, value);
	}

	/**
	 * 设置数据集的像素格式。
	 * @param value PixelFormat 数据集的像素格式。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws NullPointerException 参数为空指针。
	 * @throws IllegalArgumentException 不支持的像素格式。
	 */
	public void setPixelFormat(PixelFormat value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		if(value == null)
		{
			String strMessage = InternalResource
					.loadString("value", "Global_ArgumentNull",
							"data_resources");
			throw new NullPointerException(strMessage);
		}
		// SINGLE, DOUBLE and BIT64 are refused before the native call, so the stored format never
		// becomes one of these through this setter.
		if(value == PixelFormat.SINGLE || value == PixelFormat.DOUBLE || value == PixelFormat.BIT64)
		{
			String strMessage = InternalResource
					.loadString("value", "DatasetImageInfo_UnSupportedPixelFormat",
							"data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		// getUGCValue yields the int code that jni_GetPixelFormat later hands back for
		// parseUGCValue.
		DatasetImageInfoNative.jni_SetPixelFormat(getHandle(), value.getUGCValue());		
	}

	/**
	 * 获取数据集的块大小。
	 * @return int 数据集的块大小。
	 */
	public int getBlockSize()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		return DatasetImageInfoNative.jni_GetBlockSize(getHandle());
	}

	/**
	 * 设置数据集的块大小。
	 * @param value int 块大小，必须为正数。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws IllegalArgumentException 块大小为负或零。
	 */
	public void setBlockSize(int value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		// Same positive-only rule as width and height: a block size of 0 or below throws.
		if(value <= 0)
		{
			String strMessage = InternalResource
					.loadString("value",
							"DatasetImage_BlockSizeShouldBePositive",
							"data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		DatasetImageInfoNative.jni_SetBlockSize(getHandle(), value);
	}

	/**
	 * 获取数据集的编码类型。
	 * @return EncodeType 数据集的编码类型。
	 */
	public EncodeType getEncodeType()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		int value = DatasetImageInfoNative.jni_GetEncodeType(getHandle());
		return (EncodeType)Enum.parseUGCValue(EncodeType.class, value);
	}

	/**
	 * 设置数据集的编码类型。
	 * @param value EncodeType 数据集的编码类型。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws NullPointerException 参数为空指针。
	 * @throws IllegalArgumentException 不支持的编码类型。
	 */
	public void setEncodeType(EncodeType value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		if(value == null)
		{
			String strMessage = InternalResource
					.loadString("encodeType", "Global_ArgumentNull",
							"data_resources");
			throw new NullPointerException(strMessage);
		}
		// Toolkit.isValidEncodeType decides which encode types are accepted; any it rejects throw
		// before reaching the native object.
		if (!Toolkit.isValidEncodeType(false, value))
		{
			String strMessage = InternalResource
					.loadString("encodeType",
							"Global_UnsupportedEncodeType",
							"data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		DatasetImageInfoNative.jni_SetEncodeType(getHandle(), value.getUGCValue());
	}

	/**
	 * 获取数据集的调色表。
	 * @return Colors 数据集的调色表，不存在时返回 null。
	 */
	public Colors getPalette()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		// The first call asks the native object for its color table. A zero color handle returns
		// null without caching, so later calls ask again.
		if(m_colorTable == null)
		{
			long colorHandle = DatasetImageInfoNative.jni_GetColorTable(getHandle());
			if(colorHandle == 0)
			{
				return null;
			}
			m_colorTable = new Colors(colorHandle);
		}
		
		return m_colorTable;
	}

	/**
	 * 设置影像数据集的调色表。
	 * @param value Colors 调色表。
	 * @throws IllegalStateException 对象已经被释放。
	 * @throws NullPointerException 参数为空指针。
	 * @throws IllegalArgumentException 参数对象已经被释放。
	 */
	public void setPalette(Colors value)
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		if(value == null)
		{
			String strMessage = InternalResource
					.loadString("value", "Global_ArgumentNull",
							"data_resources");
			throw new NullPointerException(strMessage);
		}
		if(value.getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("value",
							"GlobalArgument_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalArgumentException(strMessage);
		}
		
		// The caller's Colors is not kept. Its entries are copied into this object's own palette,
		// so the caller still owns value. For example, a 256-entry source clears the existing
		// table and then adds 256 entries in order.
		Colors colors = this.getPalette();
		colors.clear();
		
		int nCount = value.getCount();
		for (int i = 0; i < nCount; i++)
		{
			colors.add(value.get(i));
		}
	}
	
	// 同时使缓存的调色表失效
	protected void clearHandle()
	{
		// The cached wrapper's handle is cleared before the reference is dropped, so the wrapper
		// cannot be used against this object's released native table.
		if(m_colorTable != null)
		{
			m_colorTable.clearHandle();
			m_colorTable = null;
		}
		// With the handle at zero, every accessor now throws IllegalStateException.
		setHandle(0);
	}
	
	/**
	 * 释放资源。
	 */
	public void dispose() 
	{
		// Objects marked as not disposable refuse disposal outright.
		if(!super.getIsDisposable())
        {
			String strMessage = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(strMessage);
        }
		
        // A second dispose sees a zero handle and does nothing.
        if(super.getHandle() != 0)
        {
            // The delete must run before clearHandle, which zeroes the handle that jni_Delete
            // needs.
            DatasetImageInfoNative.jni_Delete(super.getHandle());
            clearHandle();
        }
	}
	
	/**
	 * 返回对象的字符描述。
	 * @return String 对象的字符描述。
	 * @throws IllegalStateException 对象已经被释放。
	 */
	public String toString()
	{
		if(getHandle() == 0)
		{
			String strMessage = InternalResource
					.loadString("",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(strMessage);
		}
		
		// Each getter below re-reads the native object, so the text shows the current values.
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("{");
		buffer.append("Nmae = ");
		buffer.append(getName());
		buffer.append(",");
		
		buffer.append("Bounds = ");
		Rectangle2D bounds = getBounds();
		buffer.append("{");
		buffer.append(bounds.toString());
		buffer.append("}");
		buffer.append(",");		
		
		buffer.append("Width = ");
		buffer.append(getWidth());		
		buffer.append(",");
		
		buffer.append("Height = ");
		buffer.append(getHeight());
		buffer.append(",");		
		
		buffer.append("PixelFormat = ");
		buffer.append(getPixelFormat().name());
		buffer.append(",");	
		
		buffer.append("BlockSize = ");
		buffer.append(getBlockSize());
		buffer.append(",");	

		buffer.append("EncodeType = ");
		buffer.append(getEncodeType().name());
		buffer.append(",");
		
		buffer.append("ColorTable = ");
		// getPalette can return null, which is written as "null" when there is no color table.
		buffer.append(getPalette());
		
		buffer.append("}");
		buffer.append("\n");
		
		return buffer.toString();
	}
	
	/**
	 * Package-private; it restores the native defaults and is skipped when the handle is zero.
	 */
	void reset()
	{
		if (getHandle() != 0)
		{
			DatasetImageInfoNative.jni_Reset(getHandle());
		}
	}
}

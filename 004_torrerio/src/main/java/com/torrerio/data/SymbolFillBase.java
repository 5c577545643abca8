/*
 * Java wrapper over one native fill entry, reading and writing its settings and image data through
 * SymbolFillBaseNative. Each accessor first rejects a zero handle with IllegalStateException, then
 * converts between Java and native forms. Enum values travel as their UGC integers, Color as
 * packed ARGB ints, and images as row-major pixel arrays. The public constructor creates and owns
 * a new native entry, while the handle constructor, which SymbolFill uses for its entries, wraps
 * one with setHandle(handle, false).
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * <p>
 * SymbolFillBase是组成一个填充符号的基本绘制单元，即填充符号的一个渲染设置。
 * </p>
 *
 */

public class SymbolFillBase extends InternalHandleDisposable
{

	/**
	 * Wraps an existing native entry without taking ownership.
	 */
	SymbolFillBase(long handle)
	{
		setHandle(handle, false);
	}

	public SymbolFillBase()
	{
		// Creates a new native entry owned by this object, which dispose() may delete.
		setHandle(SymbolFillBaseNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 获取填充对象的位图最小渲染分辨率。
	 * </p>
	 * 
	 * @return FillResolutionType 填充对象的位图最小渲染分辨率。
	 */
	public FillResolutionType getResolution()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getResolution",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int resolution = SymbolFillBaseNative.jni_GetResolution(getHandle());
		// The native integer is mapped to the enum constant with the matching UGC value through
		// Enum.parseUGCValue.
		return (FillResolutionType) Enum.parseUGCValue(FillResolutionType.class, resolution);
	}

	/**
	 * <p>
	 * 设置填充对象的位图最小渲染分辨率。
	 * </p>
	 * 
	 * @param resolutionType FillResolutionType 填充对象的位图最小渲染分辨率。
	 */
	public void setResolution(FillResolutionType resolutionType)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setResolution",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (resolutionType == null)
		{
			String message = InternalResource.loadString("resolutionType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Stores the enum's UGC integer, the same value getResolution maps back.
		SymbolFillBaseNative.jni_SetResolution(getHandle(), resolutionType.getUGCValue());
	}

	/**
	 * <p>
	 * 获取渲染设置的类型。
	 * </p>
	 * 
	 * @return SymbolFillBaseType 渲染设置的类型。
	 */
	public SymbolFillBaseType getType()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getType",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		SymbolFillBaseType type = SymbolFillBaseType.None;
		int nType = SymbolFillBaseNative.jni_GetType(getHandle());
		// Maps the native type code by UGC value: 1 gives SymbolFillBaseType.Bitmap and 2 gives
		// MarkerSymbol.
		return (SymbolFillBaseType) Enum.parseUGCValue(SymbolFillBaseType.class, nType);
	}

	/**
	 * <p>
	 * 获取填充对象的前景色，即填充对象前景上的颜色设置。
	 * </p>
	 * 
	 * @return Color 返回前景颜色.
	 */
	public Color getForeColor()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getForeColor",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		Color color = null;
		int nR = SymbolFillBaseNative.jni_GetForeColor(getHandle());
		// The int is read with its top byte as alpha: 0x80FF0000 gives red at alpha 128.
		return new Color(nR, true);
	}

	/**
	 * <p>
	 * 设置填充对象的前景色，即填充对象前景上的颜色设置。
	 * </p>
	 * 
	 * @param foreColor Color 对象前景色。
	 */
	public void setForeColor(Color foreColor)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setForeColor",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (foreColor == null)
		{
			String message = InternalResource.loadString("foreColor", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// getRGB packs alpha, red, green and blue into one int, so opaque red becomes 0xFFFF0000.
		SymbolFillBaseNative.jni_SetForeColor(getHandle(), foreColor.getRGB());
	}

	/**
	 * <p>
	 * 获取填充对象的背景色。
	 * </p>
	 * 
	 * @return Color 返回背景颜色。
	 */
	public Color getBackColor()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getBackColor",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		Color color = null;
		int nR = SymbolFillBaseNative.jni_GetBackColor(getHandle());
		// Uses the same ARGB decoding as getForeColor.
		return new Color(nR, true);
	}

	/**
	 * <p>
	 * 设置填充对象的背景色。
	 * </p>
	 * 
	 * @param backColor  Color 填充对象的背景色。
	 */
	public void setBackColor(Color backColor)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setForeColor",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (backColor == null)
		{
			String message = InternalResource.loadString("backColor", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Sent as the packed ARGB int from getRGB.
		SymbolFillBaseNative.jni_SetBackColor(getHandle(), backColor.getRGB());
	}

	/**
	 * <p>
	 * 获取是否固定使用背景色。
	 * </p>
	 * 
	 * @return boolean 是否固定使用背景色。
	 */
	public boolean isBackColorFixed()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("IsBackColorFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SymbolFillBaseNative.jni_IsBackColorFixed(getHandle());
	}

	/**
	 * <p>
	 * 设置是否固定使用背景色。
	 * </p>
	 * 
	 * @param value boolean 是否固定使用背景色。
	 */
	public void setIsBackColorFixed(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setIsBackColorFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetIsBackColorFixed(getHandle(), value);
	}

	/**
	 * <p>
	 * 输出原始大小图像到指定位图文件。
	 * </p>
	 * 
	 * @param fileName String 目标文件的全路径。
	 * @param foreColor Color 填充符的前景色。
	 * @param backColor Color  填充符的背景色。
	 * @return boolean 输出BMP文件是否成功。
	 */
	public boolean outputToBMP(String fileName, Color foreColor, Color backColor)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("outputToBMP",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.isEmpty())
		{
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Both colors must be non-null, and each goes to native as its ARGB int.
		return SymbolFillBaseNative.jni_OutputToBitmap(getHandle(), fileName, foreColor.getRGB(),
				backColor.getRGB());
	}

	/**
	 * <p>
	 * 从BMP文件载入数据。
	 * </p>
	 * 
	 * @param fileName String 包含数据的位图的全路径。
	 * @return boolean 表示是否从文件读取位图成功。
	 */
	public boolean loadFromBMP(String fileName)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("loadFromBMP",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.isEmpty())
		{
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// A missing file raises IllegalArgumentException instead of reaching native, so a false
		// result comes only from the native load.
		File file = new File(fileName);
		if (!file.exists())
		{
			String message = InternalResource.loadString("fileName", "Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return SymbolFillBaseNative.jni_LoadFromBMP(getHandle(), fileName);
	}

	/**
	 * <p>
	 * 设置自绘位图填充类型的位图数据。
	 * </p>
	 * 
	 * @param bitmap BufferedImage 需要设置的位图数据。
	 */
	public void setBitmap(BufferedImage bitmap)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setBitmap",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (bitmap == null)
		{
			String message = InternalResource.loadString("image", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Pixels are copied row by row into one array at index h * width + w, each value being the
		// ARGB int from getRGB. In a 4-pixel-wide image, point (1, 2) lands at index 9.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int[] pixels = new int[width * height];
		int pixel = 0;
		for (int h = 0; h < height; h++)
			for (int w = 0; w < width; w++)
			{
				pixel = bitmap.getRGB(w, h);
				pixels[h * width + w] = pixel;
			}

		SymbolFillBaseNative.jni_SetImage(getHandle(), pixels, width, height);
	}

	/**
	 * <p>
	 * 获取自绘位图填充中的位图数据。
	 * </p>
	 * 
	 * @return BufferedImage 位图数据。
	 */
	public BufferedImage getBitmap()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setBitmap",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// size 由底层填入宽和高
		int[] size = new int[2];
		// Returns pixels in the same row-major ARGB layout that setBitmap sends.
		int[] pixels = SymbolFillBaseNative.jni_GetImage(getHandle(), size);

		BufferedImage image = null;
		int width = size[0];
		int height = size[1];
		int pixel = 0;
		// Returns null when native gives no pixel array, or a width or height that is not
		// positive.
		if (pixels != null && width > 0 && height > 0)
		{
			// TYPE_INT_ARGB keeps any transparency in the stored pixels.
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

			for (int h = 0; h < height; h++)
				for (int w = 0; w < width; w++)
				{
					// Reads index h * width + w, the inverse of the layout setBitmap writes.
					pixel = pixels[h * width + w];
					image.setRGB(w, h, pixel);
				}
		}
		return image;
	}

	/**
	 * <p>
	 * 设置自绘位图填充中的前景绘制对象。
	 * </p>
	 * 
	 * @param fillMarker SymbolFillMarker
	 */
	public void setFillMarker(SymbolFillMarker fillMarker)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setFillMarker",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// A null marker is sent to native as handle 0.
		long handle = 0;
		if (fillMarker != null)
		{
			handle = fillMarker.getHandle();
		}
		SymbolFillBaseNative.jni_SetFillMarker(getHandle(), handle);
	}

	/**
	 * <p>
	 * 获取自绘位图填充中的前景绘制对象。
	 * </p>
	 * 
	 * @return SymbolFillMarker
	 */
	public SymbolFillMarker getFillMarker()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getFillMarker",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long handle = SymbolFillBaseNative.jni_GetFillMarker(getHandle());
		SymbolFillMarker fillMarker = null;
		if (handle != 0)
		{
			// A new SymbolFillMarker wrapper is made on each call, or null is returned when native
			// reports handle 0.
			fillMarker = new SymbolFillMarker(handle);
		}
		return fillMarker;
	}

	/**
	 * <p>
	 * 释放底层资源
	 * </p>
	 * 
	 */
	@Override
	public void dispose()
	{
		// When getIsDisposable is false, this raises UnsupportedOperationException; with handle 0
		// the call does nothing.
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0)
		{
			SymbolFillBaseNative.jni_Delete(getHandle());
			clearHandle();
		}

	}

}

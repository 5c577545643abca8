/*
 * Wraps a native fill-symbol object behind a long handle and exposes its settings (resolution,
 * colors, bitmap, marker, line, gradient, picture and border) as Java getters and setters. Each
 * accessor first checks that the handle is not 0, then validates its arguments, then forwards the
 * call to a static method of SymbolFillBaseNative with the handle as the first argument. Colors
 * cross that boundary as packed ARGB ints, enum-like types as their integer codes, and bitmaps as
 * row-major int pixel arrays plus a width and height. The public constructor passes true as the
 * ownership flag to setHandle, and dispose deletes the native object only when getIsDisposable
 * allows it.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

// @formatter:off
public class SymbolFillBase extends InternalHandleDisposable {
	// @formatter:on

	// 包装已有的本地对象，本实例不负责释放该对象
	SymbolFillBase(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 构造函数。初始化 SymbolFillBase 类的新实例。
	 */
	// @formatter:off
	public SymbolFillBase() {
		// @formatter:on
		long handle = SymbolFillBaseNative.jni_New();
		// Passing true records that this instance owns the object jni_New just created, where the
		// wrapping constructor passes false; dispose relies on this through getIsDisposable.
		setHandle(handle, true);
	}

	/**
	 * @return 返回填充符号的填充效果精度。
	 */
	// @formatter:off
	public FillResolutionType getResolution() {

		// @formatter:on
		if (getHandle() == 0) {
			// A handle of 0 means there is no native object to call. The message is loaded by
			// member name and resource key, and this same guard opens every accessor below, so
			// calling one after the handle is cleared throws IllegalStateException instead of
			// reaching native code.
			String message = InternalResource.loadString("getResolution",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native side returns an integer code, which parseUGCValue maps back to the matching
		// FillResolutionType constant; setResolution sends the same kind of code through
		// getUGCValue, so the two calls round-trip.
		int type = SymbolFillBaseNative.jni_GetResolution(getHandle());
		return (FillResolutionType) Enum.parseUGCValue(FillResolutionType.class, type);
	}

	/**
	 * 设置填充符号的填充效果精度
	 * @param resolutionType 参数类型为 FillResolutionType 类型，填充符号的填充效果精度。
	 */
	// @formatter:off
	public void setResolution(FillResolutionType resolutionType) {

		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setResolution",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (resolutionType == null) {
			String message = InternalResource.loadString("resolutionType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		SymbolFillBaseNative.jni_SetResolution(getHandle(), resolutionType.getUGCValue());
	}

	/**
	 * @return 返回填充符号的风格类型。
	 */
	// @formatter:off
	public SymbolFillBaseType getType() {
		// @formatter:on

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseType symbolFillStyleType = SymbolFillBaseType.None;
		int nUgcValue = SymbolFillBaseNative.jni_GetType(getHandle());
		// Every SymbolFillBaseType constant has equal value and UGC codes, so the int from
		// jni_GetType is looked up directly, for example 3 gives LineFill.
		return (SymbolFillBaseType) Enum.parseUGCValue(SymbolFillBaseType.class, nUgcValue);
	}

	/**
	 * @return 返回填充符号的前景色。
	 */
	// @formatter:off
	public java.awt.Color getForeColor() { 
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getForeColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Color color = null;
		int colorValue = SymbolFillBaseNative.jni_GetForeColor(getHandle());
		// The true flag keeps the top byte as alpha, so a native value of 0x80FF0000 becomes red
		// with alpha 128 rather than opaque red.
		color = new Color(colorValue, true);
		return color;
	}

	/**
	 * 设置填充符号的前景色。参数类型为 java.awt.Color 类型。
	 * @param foreColor 前景色
	 */
	// @formatter:off
	public void setForeColor(java.awt.Color foreColor) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setForeColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (foreColor == null) {
			String message = InternalResource.loadString("foreColor", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// getRGB packs alpha into the top byte, which matches what getForeColor unpacks, so
		// transparency survives a set followed by a get.
		SymbolFillBaseNative.jni_SetForeColor(getHandle(), foreColor.getRGB());
	}

	/**
	 * @return 返回填充符号的背景色
	 */
	// @formatter:off
	public java.awt.Color getBackColor() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBackColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Color color = null;
		// Uses the same ARGB packing as the fore color, with alpha kept in the top byte.
		int colorValue = SymbolFillBaseNative.jni_GetBackColor(getHandle());
		color = new Color(colorValue, true);
		return color;
	}

	/**
	 * 设置填充符号的背景色。参数类型为 java.awt.Color 类型。
	 * @param backColor 背景色
	 */
	// @formatter:off
	public void setBackColor(java.awt.Color backColor) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setForeColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (backColor == null) {
			String message = InternalResource.loadString("backColor", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The color is sent as ARGB from getRGB, mirroring getBackColor.
		SymbolFillBaseNative.jni_SetBackColor(getHandle(), backColor.getRGB());
	}

	/**
	 * @return 判断颜色位图填充时是否固定背景色，与设置的背景色保持一致。
	 */
	// @formatter:off
	public boolean isBackColorFixed() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IsBackColorFixed", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_IsBackColorFixed(getHandle());
	}

	/**
	 * 设置是否固定背景色，与设置的背景色保持一致。
	 * @param value
	 */
	// @formatter:off
	public void setIsBackColorFixed(boolean value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsBackColorFixed",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetIsBackColorFixed(getHandle(), value);
	}

	/**
	 * 导出当前填充符号基类设置的填充使用的图片到指定的 BMP 文件中。
	 *         
	 * @param fileName 导出的文件名
	 * @param frontColor 前景色
	 * @param backColor 背景色
	 * @return 导出图片成功返回 true，否则返回 false。
	 */
	// @formatter:off
	public boolean outputToBMP(String fileName, java.awt.Color frontColor, java.awt.Color backColor) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputToBMP", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null and empty names are both rejected with the same message before any native work
		// starts.
		if (fileName == null || fileName.isEmpty()) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The front color goes to the native parameter oprandColor and the back color to
		// transparentColor, each as ARGB from getRGB; both colors are dereferenced here, so a null
		// color throws NullPointerException.
		return SymbolFillBaseNative.jni_OutputToBitmap(getHandle(), fileName, frontColor.getRGB(),
				backColor.getRGB());
	}

	/**
	 * 从指定的 BMP 文件中加载位图。
	 * 
	 * @param filename 指定的 BMP 文件名称（包含全路径）
	 * @return 如果加载成功，返回 true，否则返回 false。
	 */
	// @formatter:off
	public boolean loadFromBMP(String filename) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("loadFromBMP", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (filename == null || filename.isEmpty()) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		File file = new File(filename);
		// Existence is checked in Java, so a missing file throws IllegalArgumentException, while
		// any other load failure comes back as false from the native call.
		if (!file.exists()) {
			String message = InternalResource.loadString("fileName", "Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return SymbolFillBaseNative.jni_LoadFromBMP(getHandle(), filename);
	}

	/**
	 * 设置图片。
	 * @param image
	 */
	public void setBitmap(BufferedImage image) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBitmap", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (image == null) {
			String message = InternalResource.loadString("image", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The image is flattened row by row so the native side gets a single int array plus its
		// dimensions.
		int width = image.getWidth();
		int height = image.getHeight();

		int[] pixels = new int[width * height];

		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				// getRGB returns default-model ARGB whatever the image's own type, so native code
				// always receives ARGB. For example, with width 3, pixel (2,1) lands at index
				// 1*3+2 = 5.
				pixels[y * width +x] = image.getRGB(x, y);
			}
		}
		// Width and height are passed with the flat array because the array alone cannot tell rows
		// from columns.
		SymbolFillBaseNative.jni_SetImage(getHandle(), pixels, width, height);
	}
	
	/**
	 * 获取创建的 BufferedImage 图片。
	 */
	// @formatter:off
	public BufferedImage getBitmap() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBitmap", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		BufferedImage image = null;
		// A two-slot out-array: the code reads the width from size[0] and the height from size[1]
		// once the native call returns.
		int[] size = new int[2];
		int[] pixel = SymbolFillBaseNative.jni_GetImage(getHandle(), size);
		
		int width = size[0];
		int height = size[1];
		// A null pixel array or a non-positive dimension leaves image null, so callers must handle
		// a null result.
		if (pixel != null && width > 0 && height > 0) {			
			// TYPE_INT_ARGB keeps the alpha byte of each native pixel, unlike getFixedBitmap.
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {
					// Uses the same row-major indexing as setBitmap, so bitmap data written with
					// setBitmap comes back in the same layout.
					image.setRGB(x, y, pixel[y * width +x]);
				}
			}
		}
		return image;
	}

	// 获取图片，值为 0 的像素以白色代替
	public BufferedImage getFixedBitmap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFixedBitmap()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		BufferedImage image = null;
		int[] size = new int[2];
		int[] pixel = SymbolFillBaseNative.jni_GetImage(getHandle(), size);
		
		int width = size[0];
		int height = size[1];
		if (pixel != null && width > 0 && height > 0) {			
			// TYPE_INT_BGR has no alpha channel, so setRGB drops the top byte of every pixel and
			// the result is fully opaque.
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {
					int nPixel = pixel[y * width + x];
					// Only the exact value 0 (transparent black) is replaced. Without alpha it
					// would render as black, so it becomes 0xFFFFFFFF, which is opaque white; a
					// near-zero value such as 0x00000001 is kept and still shows nearly black.
					if (nPixel == 0) {
						nPixel = 0xFFFFFFFF;
					}
					image.setRGB(x, y, nPixel);
				}
			}
		}
		return image;
	}
	
	/**
	 * 设置填充使用的标记符号。参数类型为 SymbolFillMarker。
	 * @param fillMarker
	 */
	// @formatter:off
	public void setFillMarker(SymbolFillMarker fillMarker) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillMarker", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		long handle = 0;
		// A null marker is sent as handle 0 instead of being rejected.
		if (fillMarker != null) {
			handle = fillMarker.getHandle();
		}
		SymbolFillBaseNative.jni_SetFillMarker(getHandle(), handle);
		// Referencing fillMarker after the native call keeps the Java wrapper reachable until
		// jni_SetFillMarker has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(fillMarker);
	}

	/**
	 * @return 返回填充使用的标记符号。返回类型为 SymbolFillMarker。
	 */
	// @formatter:off
	public SymbolFillMarker getFillMarker() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillMarker", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillMarker symbolFillMarker = null;
		long handle = SymbolFillBaseNative.jni_GetFillMarker(getHandle());
		// A native handle of 0 maps to null; otherwise each call builds a fresh SymbolFillMarker
		// wrapper around the same handle.
		if (handle != 0) {
			symbolFillMarker = new SymbolFillMarker(handle);
		}
		return symbolFillMarker;
	}

	/**
	 * @return 返回可访问的子类的类型变量。
	 */
	// @formatter:off
	public SymbolFillBaseType getBaseType() {
		// @formatter:on

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBaseType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int nValue = SymbolFillBaseNative.jni_GetBaseType(getHandle());		
		// The raw int is used as both the value and the UGC code of a new instance, not looked up
		// through parseUGCValue as in getType, so the result is a new object rather than one of
		// the static constants.
		return new SymbolFillBaseType(nValue, nValue);
	}

	/**
	 * Stores the fill base type on the native object, sending its value() code.
	 */
	public void setBaseType(SymbolFillBaseType type) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBaseType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (type == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// value() is sent here, whereas setResolution sends a UGC code; for the defined
		// SymbolFillBaseType constants the two codes are equal.
		SymbolFillBaseNative.jni_SetBaseType(getHandle(), type.value());
	}

	/**
	 * @return 返回填充符号内部填充图案的 X 方向偏移位置。
	 */
	// @formatter:off
	public int getOffsetX() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOffsetX", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetOffsetX(getHandle());
	}

	/**
	 * 设置填充图案的符号内部填充图案的 X 方向偏移位置。
	 * @param value
	 */
	// @formatter:off
	public void setOffsetX(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOffsetX", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// No range check happens in Java, so any int, including a negative one, goes to the native
		// side as it is; the same holds for the Y offset, line width, line style, angle and color
		// count setters.
		SymbolFillBaseNative.jni_SetOffsetX(getHandle(), value);
	}

	/**
	 * @return 返回填充图案的符号内部填充图案的 Y 方向偏移位置
	 */
	// @formatter:off
	public int getOffsetY() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOffsetY", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetOffsetY(getHandle());
	}

	/**
	 * 设置填充图案的符号内部填充图案的 Y 方向偏移位置。
	 * @param value
	 */
	// @formatter:off
	public void setOffsetY(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOffsetY", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetOffsetY(getHandle(), value);
	}

	/**
	 * @return 返回填充符号填充线型的线宽。
	 */
	// @formatter:off
	public int getLineWidth() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineWidth", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetLineWidth(getHandle());
	}

	/**
	 * 设置填充符号填充线型的线宽。
	 * @param value
	 */
	// @formatter:off
	public void setLineWidth(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineWidth", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetLineWidth(getHandle(), value);
	}

	/**
	 * 获取填充符号填充线型的姿态。
	 * @return
	 */
	// @formatter:off
	public int getLineStyleId() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineStyleId", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The style id is the native line-style integer, passed through without a Java type.
		return SymbolFillBaseNative.jni_GetLineStyle(getHandle());
	}

	/**
	 * 设置符号填充线型的线型姿态。
	 * @param value
	 */
	// @formatter:off
	public void setLineStyleId(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineStyleId", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetLineStyle(getHandle(), value);
	}

	/**
	 * @return 返回填充符号填充线型的角度。
	 */
	// @formatter:off
	public int getLineAngle() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineAngle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetLineAngle(getHandle());
	}

	/**
	 * 设置填充符号填充线型的角度。
	 * @param value
	 */
	// @formatter:off
	public void setLineAngle(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineAngle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetLineAngle(getHandle(), value);
	}

	/**
	 * Returns the gradient type as a raw native int, not wrapped in an enum-like type as the
	 * resolution and base type are.
	 */
	public int getGradientType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGradientType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetGradientType(getHandle());
	}

	/**
	 * The int is forwarded unchanged, so the caller must supply a code the native side
	 * understands.
	 */
	public void setGradientType(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGradientType", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetGradientType(getHandle(), value);
	}

	/**
	 * @return 返回填充符号的渐变色个数。
	 */
	// @formatter:off
	public int getColorCount() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorCount", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reads the gradient color count straight from the native object.
		return SymbolFillBaseNative.jni_GetColorCount(getHandle());
	}

	/**
	 * 设置填充符号的渐变色个数
	 * @param value
	 */
	// @formatter:off
	public void setColorCount(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorCount", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetColorCount(getHandle(), value);
	}

	/**
	 * @return 返回填充图片或图片符号的路径信息。
	 */
	// @formatter:off
	public String getFilePath() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFilePath", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetFilePath(getHandle());
	}

	/**
	 * 设置填充图片或图片符号的路径信息。
	 * @param value
	 */
	// @formatter:off
	public void setFilePath(String value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFilePath", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The path is forwarded without the null or empty check that outputToBMP and loadFromBMP
		// apply.
		SymbolFillBaseNative.jni_SetFilePath(getHandle(), value);
	}

	/**
	 * @return 返回填充图片类型。
	 */
	// @formatter:off
	public FillPictureType getFillPictureType() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillPictureType",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int nValue = SymbolFillBaseNative.jni_GetFillPicType(getHandle());
		// Built the same way as getBaseType: the native int becomes both codes of a new
		// FillPictureType.
		return new FillPictureType(nValue, nValue);
	}

	/**
	 * 设置填充图片类型。
	 * @param value
	 */
	// @formatter:off
	public void setFillPictureType(FillPictureType value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillPictureType",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Sends the value() code of the picture type, which pairs with getFillPictureType reading
		// it back.
		SymbolFillBaseNative.jni_SetFillPicType(getHandle(), value.value());
	}

	/**
	 * @return 返回填充符号的填充色。
	 */
	// @formatter:off
	public Color getFillColor() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Color color = null;
		int colorValue = SymbolFillBaseNative.jni_GetFillColor(getHandle());
		// The alpha byte is kept, so a partly transparent fill color reads back with its alpha
		// intact.
		color = new Color(colorValue, true);
		return color;

	}

	/**
	 * 设置符号填充的填充色
	 * @param color
	 */
	// @formatter:off
	public void setFillColor(Color color) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillColor", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("color", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Sent as ARGB from getRGB, mirroring getFillColor.
		SymbolFillBaseNative.jni_SetFillColor(getHandle(), color.getRGB());
	}

	/**
	 * @return 返回填充图线型边框的线宽。
	 */
	// @formatter:off
	public int getBorderLineWidth() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBorderLineWidth",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Border properties are stored apart from the fill line properties above; this reads the
		// border width.
		return SymbolFillBaseNative.jni_GetBorderLineWidth(getHandle());
	}

	/**
	 * 设置填充图片的线型边框的线宽。
	 * @param value
	 */
	// @formatter:off
	public void setBorderLineWidth(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderLineWidth",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetBorderLineWidth(getHandle(), value);
	}

	/**
	 * @return 返回填充符号线型边框的线型姿态。
	 */
	// @formatter:off
	public int getBorderLineStyleId() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBorderLineStyleId",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillBaseNative.jni_GetBorderLineStyle(getHandle());
	}

	/**
	 * 设置填充符号的线型边框的线型姿态。
	 * @param value
	 */
	// @formatter:off
	public void setBorderLineStyleId(int value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderLineStyleId",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolFillBaseNative.jni_SetBorderLineStyle(getHandle(), value);
	}

	/**
	 * @return 返回填充符号线型边框的颜色。
	 */
	// @formatter:off
	public Color getBorderFillColor() {	
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBorderFillColor",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
			}
		Color color = null;
		// The border fill color is read through the native border line color accessor and unpacked
		// as ARGB.
		int colorValue = SymbolFillBaseNative.jni_GetBorderLineColor(getHandle());
		color = new Color(colorValue, true);
		return color;
	}

	/**
	 * 设置填充符号的线型边框的颜色
	 * @param color
	 */
	// @formatter:off
	public void setBorderFillColor(Color color) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderFillColor",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("color", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Written through the native border line color setter, matching getBorderFillColor.
		SymbolFillBaseNative.jni_SetBorderLineColor(getHandle(), color.getRGB());
	}

	/**
	 * @return 判断是否填充线型边框的边界线。
	 */
	// @formatter:off
	public boolean isBorderLinePaint() {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isBorderLinePaint",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Reads whether the border line is drawn, as stored on the native side.
		return SymbolFillBaseNative.jni_GetHasBorderLine(getHandle());
	}

	/**
	 * 设置是否填充线型边框的边界线。
	 * @param value
	 */
	// @formatter:off
	public void setIsBorderLinePaint(boolean value) {
		// @formatter:on
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsBorderLinePaint",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);

		}
		// This flag is separate from the border width, style and color, which keep their values
		// when it is turned off.
		SymbolFillBaseNative.jni_SetHasBorderLine(getHandle(), value);
	}

	// @formatter:off
	public void dispose() {
		// @formatter:on
		if (!getIsDisposable()) {
			String messageString = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(messageString);
		}
		long handle = 0;
		handle = getHandle();
		// The 0 check means jni_Delete is never given a 0 handle; after clearHandle, the guard in
		// each accessor treats the object as disposed.
		if (handle != 0) {
			SymbolFillBaseNative.jni_Delete(handle);
			clearHandle();
		}
	}

}

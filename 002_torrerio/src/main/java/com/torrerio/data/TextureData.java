/*
 * Wraps a native texture object behind a handle kept by the InternalHandleDisposable base class.
 * Every constructor gets a handle from TextureDataNative and registers it with setHandle, and
 * dispose deletes it and clears it. Each accessor first checks that the handle is nonzero, throws
 * IllegalStateException once the object is disposed, and then forwards to the matching native
 * call. setData flattens a BufferedImage into row-major packed ARGB ints for the native side.
 * getData rebuilds an image from the native byte buffer and returns a copy flipped top to bottom.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * <p>
 * 纹理数据类。
 * </p>
 */
public class TextureData extends InternalHandleDisposable {

	/**
	 * TextureData 类的构造函数，复制指定句柄的纹理数据。
	 *
	 * @param handle 源纹理数据的句柄
	 */
	protected TextureData(long handle) {
		// The parameter is reused: it arrives as the source handle and is replaced by the handle
		// of a new native copy. This object owns only the copy, and the source stays with whoever
		// passed it.
		handle = TextureDataNative.jni_New2(handle);
		setHandle(handle, true);
	}

	/**
	 * 默认构造函数
	 */
	public TextureData() {
		long handle = TextureDataNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * 由纹理的名字构造纹理数据
	 *
	 * @param name 要初始化的纹理名字
	 */
	public TextureData(String name) {
		long handle = TextureDataNative.jni_New();
		// The name is set on the raw handle before setHandle registers it with the base class.
		TextureDataNative.jni_setName(handle, name);
		setHandle(handle, true);
	}

	/**
	 * 释放纹理数据所占用的资源。
	 */
	@Override
	public void dispose() {
		// A zero handle means the object has already been disposed or holds no handle, so a second
		// dispose throws instead of passing zero to jni_Delete.
		if (this.getHandle() == 0) {
			String msg = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(msg);
		}
		TextureDataNative.jni_Delete(getHandle());
		// Clearing after the native delete makes every later accessor see a zero handle and throw
		// IllegalStateException instead of using the deleted native object.
		clearHandle();
	}

	/**
	 * 从图片文件中创建新纹理
	 *
	 * @param filepath 要创建纹理的图像文件完整路径。
	 * @return 是否从图片文件创建成功
	 */
	public boolean fromFile(String filepath) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return TextureDataNative.jni_FromFile(getHandle(), filepath);
	}

	/**
	 * 设置纹理名称
	 *
	 * @param value 纹理名称。
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		TextureDataNative.jni_setName(getHandle(), value);
	}

	/**
	 * 获取纹理名称
	 *
	 * @return 纹理名称。
	 */
	public String getName() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return TextureDataNative.jni_getName(getHandle());
	}

	/**
	 * 获取纹理的宽度(只读)
	 *
	 * @return 纹理的宽度
	 */
	public int getWidth() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return TextureDataNative.jni_GetWidth(getHandle());
	}

	/**
	 * 获取纹理的高度(只读)
	 *
	 * @return 纹理的高度
	 */
	public int getHeight() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return TextureDataNative.jni_GetHeight(getHandle());
	}

	/**
	 * 设置像素颜色数据
	 *
	 * @param imageData 图像颜色数据
	 */
	public void setData(BufferedImage imageData) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		if (imageData == null) {
			String msg = InternalResource.loadString("value",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(msg);
		}
		int width = imageData.getWidth();
		int height = imageData.getHeight();
		// One int per pixel in row-major order: pixel (x, y) goes to y * width + x, so in a 3-wide
		// image pixel (1, 2) lands at index 7. getRGB yields packed ARGB in the default sRGB
		// model.
		int[] data = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int rgb = imageData.getRGB(x, y);
				data[y * width + x] = rgb;
			}
		}
		TextureDataNative.jni_SetData(getHandle(), data, width, height);
	}

	/**
	 * 获取像素颜色数据
	 *
	 * @return 图像颜色数据
	 */
	public BufferedImage getData() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("TextureData",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// 宽度、高度、每像素字节数
		int[] argv = new int[3];
		// The native call returns the pixel bytes and writes their layout into argv, in the order
		// noted above.
		byte[] data = TextureDataNative.jni_GetData(getHandle(), argv);

		BufferedImage ret = null;
		int nWidth = (int) argv[0];
		int nHeight = (int) argv[1];
		int channel = argv[2];
		// The image is created only when bytes came back and both sizes are positive.
		if (data != null && nWidth > 0 && nHeight > 0) {
			ret = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_ARGB);
		}

		int red, green, blue, alpha, offset, y, x;
		Color color;
		for (y = 0; y < nHeight; y++) {
			for (x = 0; x < nWidth; x++) {
				int rgb = 0;
				// Rows are tightly packed, so offset = (y * width + x) * channel. For example,
				// with width 4 and channel 4, pixel (2, 1) starts at byte 24.
				offset = y * nWidth * channel + x * channel;
				// Three-byte pixels are read as red, green, blue and made fully opaque. Any other
				// channel count is read as four bytes in blue, green, red, alpha order.
				if (channel == 3) {
					color = new Color((data[offset + 0] & 0xFF), (data[offset + 1] & 0xFF),
							(data[offset + 2] & 0xFF), 0xFF);
					rgb = color.getRGB();
				} else {
					alpha = (data[offset + 3] & 0xFF);
					red = (data[offset + 2] & 0xFF);
					green = (data[offset + 1] & 0xFF);
					blue = (data[offset + 0] & 0xFF);
					color = new Color(red, green, blue, alpha);
					rgb = color.getRGB();
				}
				ret.setRGB(x, y, rgb);
			}
		}
		// 调整图片的xy坐标轴
		BufferedImage bi = null;
		if (ret != null) {
			bi = new BufferedImage(nWidth, nHeight, ret.getColorModel().getTransparency());
			Graphics2D g2d = bi.createGraphics();
			// Source corners (width, 0) and (0, height) map to destination corners (width, height)
			// and (0, 0). As a result x is kept and rows are reversed: source row 0 ends up as the
			// bottom row.
			g2d.drawImage(ret, nWidth, nHeight, 0, 0, nWidth, 0, 0, nHeight, null);
			g2d.dispose();
		}
		// Null comes back when no image could be built.
		return bi;
	}
}

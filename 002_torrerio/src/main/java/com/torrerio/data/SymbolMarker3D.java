/*
 * Wraps a native three-dimensional marker symbol through a long handle, and moves image pixels and
 * model links between Java and the native side. Images go out as row-major int arrays read with
 * getRGB. They come back as a pixel array plus a two-element size array. The GeoModel and the
 * owning SymbolLibrary are passed by their handles. The thumbnail, model-getter and origin methods
 * first check that the handle is non-zero and throw IllegalStateException otherwise, while the
 * four 2D draw overloads draw nothing and return false.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class SymbolMarker3D extends Symbol {
	/**
	 * Wraps an existing handle with false as the second argument, where the public constructors
	 * pass true; dispose throws unless getIsDisposable is true.
	 */
	SymbolMarker3D(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 初始化 SymbolMarker3D 类的新实例。
	 * 
	 * @param image
	 *            该参数是用于 Symbol 显示的图片。
	 * @param geoModel
	 *            创建Symbol 对应的模型对象此参数的值不能为 null 。
	 */
	public SymbolMarker3D(BufferedImage image, GeoModel geoModel) {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] iData = new int[width * height];

		// Pixels are packed row by row, so pixel (x, y) lands at index y * width + x; in a
		// 4-pixel-wide image, pixel (1, 2) goes to index 9.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				iData[i * width + j] = image.getRGB(j, i);
			}
		}

		long handle = SymbolMarker3DNative.jni_New3(iData,
				geoModel.getHandle(), width, height);
		setHandle(handle, true);
		geoModel.makeSureNativeObjectLive();
	}

	/**
	 * 初始化 SymbolMarker3D 类的新实例。 参数 SymbolMarker3D 类的一个实例的对象表示生成它的一个拷贝。
	 * 
	 * @param symbolMarker3D
	 *            表示三维点状模型符号的对象此参数的值不能为 null 。
	 */
	public SymbolMarker3D(SymbolMarker3D symbolMarker3D) {
		// A null source throws NullPointerException and a source whose handle is already 0 throws
		// IllegalArgumentException, both before any native call.
		if (symbolMarker3D == null) {
			String message = InternalResource.loadString("symbolMarker3D",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		long handleSymbolMarker3D = InternalHandleDisposable
				.getHandle(symbolMarker3D);
		if (handleSymbolMarker3D == 0) {
			String message = InternalResource.loadString("symbolMarker3D",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// the symbol may not belong to any library
		SymbolLibrary library = symbolMarker3D.getLibrary();
		// Stays 0 when the source has no library, and that 0 is passed to jni_Clone as is.
		long handleSymbolLibrary = 0;
		if (library != null) {
			handleSymbolLibrary = InternalHandle.getHandle(library);
		}

		long handle = SymbolMarker3DNative.jni_Clone(handleSymbolMarker3D,
				handleSymbolLibrary);
		// The clone's handle is set with true, as in the image constructor, so dispose may be
		// called on it.
		this.setHandle(handle, true);
		if (library != null) {
			library.makeSureNativeObjectLive();
		}
		symbolMarker3D.makeSureNativeObjectLive();
	}

	/**
	 * 设置 SymbolMarker3D 的缩略图。
	 * 
	 * @param thumnnail
	 *            三维点状符号的缩略图。
	 */
	public void setThumbnail(BufferedImage thumnnail) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setThumnnail(image)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A null thumbnail throws NullPointerException here, after the handle check; the pixels
		// are packed in the same row-major order as in the image constructor.
		int width = thumnnail.getWidth();
		int height = thumnnail.getHeight();

		int[] iData = new int[width * height];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				iData[i * width + j] = thumnnail.getRGB(j, i);
			}
		}

		SymbolMarker3DNative.jni_SetImage(getHandle(), iData, width, height);

	}

	/**
	 * 返回三维点状符号的的缩略图。
	 * 
	 * @return 三维点状符号的的缩略图。
	 */
	public BufferedImage getThumbnail() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getThumnnail()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// size[0] receives the width, size[1] the height
		int[] size = new int[2];
		// jni_GetImage fills size and returns the pixels, which the loop below reads row-major,
		// taking pixel (x, y) from index y * w + x.
		int[] iData = SymbolMarker3DNative.jni_GetImage(getHandle(), size);

		int w = size[0];
		int h = size[1];
		BufferedImage image = null;
		// With a zero or negative width or height the loops below do not run, and null is
		// returned.
		if (iData != null && w > 0 && h > 0) {
			// TYPE_INT_BGR has no alpha channel, so any alpha bits in the returned pixels are
			// dropped.
			image = new BufferedImage(w, h, BufferedImage.TYPE_INT_BGR);
		}
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				image.setRGB(j, i, iData[i * w + j]);
			}
		}
		return image;
	}

	/**
	 * 设置 SymbolMarker3D 的缩略图。
	 * 
	 * @param thumnnail
	 *            三维点状符号的缩略图。
	 * @deprecated 这个方法已经被setThumbnail(BufferedImage thumnnail) 代替。
	 */
	@Deprecated
	public void setThumnnail(BufferedImage thumnnail) {
		// Performs the same steps as setThumbnail, with the same error text.
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setThumnnail(image)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int width = thumnnail.getWidth();
		int height = thumnnail.getHeight();

		int[] iData = new int[width * height];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				iData[i * width + j] = thumnnail.getRGB(j, i);
			}
		}

		SymbolMarker3DNative.jni_SetImage(getHandle(), iData, width, height);

	}

	/**
	 * 返回三维点状符号的的缩略图。
	 * 
	 * @return 三维点状符号的的缩略图。
	 * @deprecated 这个方法已经被 getThumbnail()代替。
	 */
	@Deprecated
	public BufferedImage getThumnnail() {
		// Performs the same steps as getThumbnail, including the null result for an empty size.
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getThumnnail()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// size[0] receives the width, size[1] the height
		int[] size = new int[2];
		int[] iData = SymbolMarker3DNative.jni_GetImage(getHandle(), size);

		int w = size[0];
		int h = size[1];
		BufferedImage image = null;
		if (iData != null && w > 0 && h > 0) {
			image = new BufferedImage(w, h, BufferedImage.TYPE_INT_BGR);
		}
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				image.setRGB(j, i, iData[i * w + j]);
			}
		}
		return image;
	}

	/**
	 * 根据该三维点状符号在2D中绘制一个图形。
	 * 
	 * @param bitmap
	 *            用于绘制的 BufferedImage。
	 * @param geometry
	 *            要绘制的几何对象。
	 * @return 绘制成功，返回 true ；否则，返回 false 。
	 */
	@Override
	public boolean draw(BufferedImage bitmap, com.torrerio.data.Geometry geometry) {
		// Returns false without touching the bitmap or the geometry.
		return false;
	}

	/**
	 * 根据该三维点状符号在2D中绘制一个图形。
	 * 
	 * @param graphics
	 *            显示窗体 Graphics 对象。
	 * @param geometry
	 *            要绘制的几何对象。
	 * @return 绘制成功，返回 true ；否则，返回 false 。
	 */
	@Override
	public boolean draw(Graphics graphics, Geometry geometry) {
		// Returns false without using the Graphics object.
		return false;
	}

	/**
	 * 以当前的三维点状符号在2D中绘制一个矩形
	 * 
	 * @param graphics
	 *            显示窗体 Graphics 对象
	 * @param points
	 *            矩形的坐标点数组
	 * @param geostyle
	 *            Geostyle 对象
	 * @return 绘制成功，返回 true ；否则，返回 false 。
	 */
	@Override
	public boolean draw(Graphics graphics, Point2Ds points, GeoStyle geostyle) {
		// Returns false without using the points or the style.
		return false;
	}

	/**
	 * 以当前的三维点状符号在2D中绘制一个矩形
	 * 
	 * @param bitmap
	 *            用于绘制的 BufferedImage。
	 * @param points
	 *            矩形的坐标点数组
	 * @param geostyle
	 *            Geostyle 对象
	 * @return 绘制成功，返回 true ；否则，返回 false 。
	 */
	@Override
	public boolean draw(BufferedImage bitmap, Point2Ds points, GeoStyle geostyle) {
		// Returns false without touching the bitmap.
		return false;
	}

	public void dispose() {
		// An object created non-disposable throws UnsupportedOperationException. Otherwise the
		// native symbol is deleted only while the handle is non-zero, and the handle is then set
		// to 0.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (super.getHandle() != 0) {
			SymbolMarker3DNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	@Override
	public SymbolType getType() {
		// Fixed at MARKER3D, whose value is 3.
		return SymbolType.MARKER3D;
	}

	/**
	 * 该三维点状符号所对应的模型对象。
	 * 
	 * @return 该三维点状符号所对应的模型对象
	 */
	public GeoModel getGeoModel() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getGeoModel",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// the symbol may not belong to any library
		SymbolLibrary library = getLibrary();
		// Stays 0 when the symbol has no library, and that 0 is passed to the native lookup as is.
		long hSymbolLibrary = 0;
		if (library != null) {
			hSymbolLibrary = InternalHandle.getHandle(library);
		}

		GeoModel result = null;

		long hResult = SymbolMarker3DNative.jni_GetModel(getHandle(),
				hSymbolLibrary);
		// A 0 result means there is no model and yields null; otherwise the new GeoModel wrapper
		// is marked disposable so the caller can release it.
		if (hResult != 0) {
			result = new GeoModel(hResult);
			InternalHandleDisposable.setIsDisposable(result, true);
		}

		if (library != null) {
			library.makeSureNativeObjectLive();
		}
		return result;
	}

	/**
	 * 设置该三维点状符号所对应的模型对象。
	 * 
	 * @param value
	 *            该三维点状符号所对应的模型对象
	 */
	public void setGeoModel(GeoModel value) {
		// A null model throws NullPointerException; the model itself is passed to the native side
		// by its handle.
		if (value == null) {
			String message = InternalResource.loadString("setGeoModel",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		SymbolMarker3DNative.jni_SetModel(getHandle(),
				InternalHandle.getHandle(value));
		value.makeSureNativeObjectLive();
	}

	/**
	 * 获得三维点状符号模型的原点。
	 * 
	 * @return 原点
	 */
	public Point3D getOrigin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOrigin()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills the three ints, which are passed to Point3D in array order.
		int[] pValues = new int[3];
		SymbolMarkerNative.jni_GetOrigin(getHandle(), pValues);
		return new Point3D(pValues[0], pValues[1], pValues[2]);
	}
}

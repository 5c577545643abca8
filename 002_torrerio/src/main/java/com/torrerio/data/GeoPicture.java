/*
 * Wraps a native two-dimensional picture geometry, defined by a center, width, height, rotation
 * angle and image, behind a handle set through setHandle. Constructors either take a file path,
 * checked for existence first, or copy a BufferedImage into a row-major int array of packed RGB
 * values. That array goes to the native side together with the pixel width and height. Accessors
 * check that the handle is non-zero, require sizes to be strictly positive and forward to
 * GeoPictureNative, while getImage rebuilds a BufferedImage from the pixel array and size the
 * native side returns. dispose releases the native object once, and only for instances that report
 * themselves disposable.
 */
package com.torrerio.data;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * 图片几何对象类，用于表示一个图片几何对象。 图片几何对象由中心点、宽度、高度、旋转角和图片构成。
 */

public class GeoPicture extends Geometry {

	/**
	 * A null source and a source whose handle is already 0 both fail with
	 * IllegalArgumentException, under different message keys.
	 */
	public GeoPicture(GeoPicture geoPicture) {
		if (geoPicture == null) {
			String message = InternalResource.loadString("geoPicture",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long pHandle = InternalHandle.getHandle(geoPicture);
		if (pHandle == 0L) {
			String message = InternalResource.loadString("geoPicture",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeoPictureNative.jni_Clone(pHandle);
		setHandle(handle, true);
		// Keeps the source reachable until jni_Clone has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoPicture);

	}

	/**
	 * 构造函数。
	 */
	public GeoPicture() {
		super();

		long handle = GeoPictureNative.jni_New();
		setHandle(handle, true);
	}
    /**
     * 构造函数。
     * 用指定的图像信息、矩形中心点、宽、高和旋转角，创建图片几何对象。
     * @param image 图像。
     * @param center 矩形的中心点。
     * @param width 矩形宽。
     * @param height 矩形高。
     * @param rotation 旋转角。
     */
	public GeoPicture(BufferedImage image, Point2D center, double width,
			double height, double rotation) {
		super();
		// width and height are the geometric size of the picture and must be strictly positive, so
		// 0 is rejected. They are independent of the pixel size read from the image below.
		if (width <= 0) {
			String message = InternalResource.loadString("width",
					"GeoPicture_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (height <= 0) {
			String message = InternalResource.loadString("height",
					"GeoPicture_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Pixels are packed row by row, with column j of row i at index i*w+j. In a 3-pixel-wide
		// image, the pixel at x=2, y=1 goes to index 5. A null image throws NullPointerException
		// here.
		int w = image.getWidth();
		int h = image.getHeight();
		int[] xx = new int[w * h];
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				xx[i * w + j] = image.getRGB(j, i);
			}
		}
		
		// The pixel dimensions w and h come last so the native side can read the flat array, and
		// center supplies the x and y of the placement.
		long handle = GeoPictureNative.jni_New3(xx,center.getX(), center.getY(),
				width, height, rotation,w,h);
		setHandle(handle,true);
	}
    
	/**
	 * 构造函数。 通过矩形范围定义图片几何对象大小
	 * 
	 * @param image
	 *            图像。
	 * @param bounds
	 *            图形范围。
	 * @param rotation
	 *            旋转角。
	 */
	public GeoPicture(BufferedImage image, Rectangle2D bounds,
			double rotation) {
		super();
		// Applies the same positive-size rule to the rectangle's extent instead of explicit width
		// and height arguments.
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString("bounds",
					"GeoPicture_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getHeight() <= 0) {
			String message = InternalResource.loadString("bounds",
					"GeoPicture_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		int w = image.getWidth();
		int h = image.getHeight();
		int[] xx = new int[w * h];
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				xx[i * w + j] = image.getRGB(j, i);
			}
		}
		
		// The rectangle is passed as its four edges in the order left, right, top, bottom, rather
		// than as a center and size.
		long handle = GeoPictureNative.jni_New4(xx,bounds.getLeft(),
				bounds.getRight(), bounds.getTop(), bounds.getBottom(),
				rotation,w,h);

		setHandle(handle,true);
	};
	/**
	 * 构造函数。
     * 用指定的图片信息、矩形中心点、宽、高和旋转角，创建图片几何对象。
	 * @param imageFile 图片文件路径。
	 * @param center 矩形中心点。
	 * @param width 矩形的宽。
	 * @param height 矩形的高。
	 * @param rotation 旋转角。
	 */
	public GeoPicture(String imageFile, Point2D center, double width,
			double height, double rotation) {
		super();
		// The file must exist before any size check. A missing path fails with
		// IllegalArgumentException, and a null path throws NullPointerException from the File
		// constructor.
		File fileExist = new File(imageFile);
		if (!fileExist.exists()) {
			String message = InternalResource.loadString("imageFile",
					"Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (width <= 0) {
			String message = InternalResource.loadString("width",
					"GeoPicture_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (height <= 0) {
			String message = InternalResource.loadString("height",
					"GeoPicture_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeoPictureNative.jni_New1(imageFile, center.getX(),
				center.getY(), width, height, rotation);
		// A zero handle from the native constructor is reported as IllegalArgumentException
		// instead of being stored.
		if (handle == 0L) {
			String message = InternalResource
					.loadString(
							"GeoPicture(String imageFile, Point2D center, double width,double height, double rotation)",
							"GeoPicture_FailConstruct",
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle,true);
	}
	/**
     * 通过矩形范围，图片路径，角度，定义图片
	 * @param imageFile
	 * @param bounds
	 * @param rotation
	 */
	public GeoPicture(String imageFile, Rectangle2D bounds, double rotation) {
		super();
		File fileExist = new File(imageFile);
		if (!fileExist.exists()) {
			String message = InternalResource.loadString("imageFile",
					"Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString("bounds",
					"GeoPicture_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getHeight() <= 0) {
			String message = InternalResource.loadString("bounds",
					"GeoPicture_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// As in the center-based file constructor, the bounds go as four edges, and a zero result
		// is turned into an exception below.
		long handle = GeoPictureNative.jni_New2(imageFile, bounds.getLeft(),
				bounds.getRight(), bounds.getTop(), bounds.getBottom(),
				rotation);

		if (handle == 0L) {
			String message = InternalResource
					.loadString(
							"GeoPicture(String imageFile, Rectangle2D bounds, double rotation)",
							"GeoPicture_FailConstruct",
							"data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(handle,true);
	}

	/**
	 * Wraps an existing native pointer with the flag false, unlike the public constructors.
	 */
	GeoPicture(long pointer) {
		super();
		setHandle(pointer, false);
	}

	/**
	 * 获取图形绕着中心点旋转的角度
	 * 
	 * @return
	 */
	public double getRotation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetRotation()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoPictureNative.jni_getAngle(getHandle());
	}

	/**
	 * 设置图形绕着中心点旋转的角度
	 * 
	 * @param value
	 */
	public void setRotation(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetRotation(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoPictureNative.jni_setAngle(getHandle(), value);

		return;
	}

	/**
	 * 获取图片的宽
	 * 
	 * @return
	 */
	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoPictureNative.jni_getWidth(getHandle());
	}

	/**
	 * 设置图片的宽
	 * 
	 * @param value
	 */
	public void setWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Zero and negative widths are rejected before the native call, matching the constructor
		// checks, and setHeight applies the same rule.
		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"GeoPicture_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoPictureNative.jni_setWidth(getHandle(), value);
		return;
	}

	/**
	 * 获取图片的高
	 * 
	 * @return
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetHeight()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoPictureNative.jni_getHeight(getHandle());
	}

	/**
	 * 设置图片的高
	 * 
	 * @param value
	 */
	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetHeight(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"GeoPicture_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoPictureNative.jni_setHeight(getHandle(), value);
		return;
	}

	/**
	 * 获取图形的定位点。
	 * 
	 * @return point2D.
	 */
	public Point2D getCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetCenter()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills the two-element array with x then y, and a new Point2D is built
		// from it on each call.
		double[] point = new double[2];

		GeoPictureNative.jni_getCenter(getHandle(), point);

		return (new Point2D(point[0], point[1]));
	}

	/**
	 * 设置图形的定位点，为Point2D。
	 * 
	 * @param point2D
	 *            定位点
	 */
	public void setCenter(Point2D point2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetCenter(Point2D point2D)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A null point throws NullPointerException here before any native change.
		GeoPictureNative.jni_setCenter(getHandle(), point2D.getX(),
				point2D.getY());

		return;
	}

	/**
	 * 获取图片文件的图像。
	 * 
	 * @return 图像位图。
	 */
	public BufferedImage getImage() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetImage()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// size is an out-parameter: the native call writes the pixel width into size[0] and the
		// height into size[1]. It returns the pixels in the same row-major order the constructors
		// use.
		int[] size = new int[2];

		int[] temp = GeoPictureNative.jni_GetImage(getHandle(), size, 0);

		BufferedImage bufImage = null;

		int w = size[0];
		int h = size[1];

		if (temp != null) {
			if (w > 0 && h > 0) {

				// TYPE_INT_BGR has no alpha channel, so any alpha bits in the returned ints are
				// dropped when written with setRGB.
				bufImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_BGR);
			}
		}

		// When width or height comes back as 0, the loops do not run and null is returned.
		for (int i = 0; i < h; i++) {

			for (int j = 0; j < w; j++) {

				int result = temp[i * w + j];
			
				bufImage.setRGB(j, i, result);

			}
		}
		
		return bufImage;
	}

	/**
	 * 设置图片几何对象的图像
	 * 
	 * @param value
	 */
	public void setImage(BufferedImage value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImage(value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
       
		// The image is flattened the same way as in the constructors, with column j of row i at
		// index i*w+j, so a 4-by-2 image becomes 8 ints. A null value throws NullPointerException.
		int w = value.getWidth();
		int h =  value.getHeight();
	
		int[] data = new int[w*h];
		
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				data[i * w + j] = value.getRGB(j, i);
			}
		}
		
		GeoPictureNative.jni_SetImage(getHandle(), data,w,h,0);
		
		return;
	}

	/**
	 * 复制当前图片类型几何对象，并返回克隆副本。
	 * 
	 * @return GeoPicture
	 */
	@Override
	public GeoPicture clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Built through the copy constructor, so the clone gets its own handle from jni_Clone.
		return new GeoPicture(this);
	}
	
	/**
	 * 释放本地对象。
	 */
	@Override
	public void dispose() {
		// When getIsDisposable reports false, the call throws rather than releasing anything.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle is skipped, so disposing twice does nothing the second time. Otherwise the
		// native object is deleted first and the handle is then zeroed and cleared.
		if (getHandle() != 0) {
			GeoPictureNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}


}

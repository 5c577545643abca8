/*
 * Wraps a native picture geometry behind a long handle. Each constructor gets the handle from a
 * GeoPictureNative call and stores it with setHandle. Each accessor first rejects a zero handle
 * with IllegalStateException, then calls the matching native getter or setter. Pixels cross the
 * boundary as a flat row-major int array of ARGB values plus the pixel width and height: it is
 * built from a BufferedImage on the way in and turned back into one on the way out. Placement is
 * given either by center, width, height and angle or by bounds and angle. dispose() deletes the
 * native object and zeroes the handle, after which every accessor throws.
 */
package com.torrerio.data;

import java.awt.image.BufferedImage;

/**
 * 图片。
 * <p>
 *	GeoPicture 是几何对象的子类型，它在空间上表现为一个带有精确的经纬度或自然坐标的正方形、长方形或其他形状的线性环。
 * 本质上看，它是一种通过二维点阵数据来描述图像对象的几何图形，例如数码相片。
 * </p>
 * <p>
 * 	GeoPicture 对象具有旋转角度、宽度、高度等属性。可以通过 GeoPicture 的相应字段返回其中心点、旋转角度、
 * 宽度、高度等信息，通过这些字段属性的 Set 方法可以改变 GeoPicture 在空间上的位置、形态等。
 * </p>
 * <p>
 * 	GeoPicture 不像点对象那样只有一个点坐标公共字段，它具有很多个点坐标，因此，在构建函数中给出了这些点坐标相关的属性。
 * 点对象只有一个点，这个点描述的就是其空间位置。而 GeoPicture 则是由多个点组成一个线性环来描述的一个长方形，
 * 因此，需要通过该线环的中心点和旋转角度来描述 GeoPicture 的空间位置，就像用什么参照点来描述一个长方形的位置一样，
 * 静止的长方形的可以用其一顶点坐标来描述其位置，而动态的长方形则需要用一个参照点和一个旋转角度来描述它的位置。
 * </p>
 */
public class GeoPicture extends Geometry {
	/** 
	 * *构造函数。 
	 * *构造一无任何图像信息的空 GeoPicture 对象。
	 */
	public GeoPicture() {
		// The picture starts with no image. This and the other public constructors pass true with
		// the handle, while the package-private handle constructor passes false.
		long handle = GeoPictureNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * 通过一个 geopicture 对象构造另一个 geopicture 对象
	 * @param geopicture GeoPicture 类
	 */
	public GeoPicture(GeoPicture geopicture) {
        // Null sources and zero-handle sources are rejected with different messages. A zero handle
        // is what a source has after dispose().
        if (geopicture == null) {
        	String message = InternalResource.loadString(
        	                "geoPicture", "Global_ArgumentNull", //$NON-NLS-1$
        	                "data_resources");
        	throw new IllegalArgumentException(message);
        }

        long handle = InternalHandle.getHandle(geopicture);
        if (handle == 0) {
        	String message = InternalResource.loadString(
        	                "geoPicture", "Global_InvalidConstructorArgument", //$NON-NLS-1$
        	                "data_resources");
        	throw new IllegalArgumentException(message);
        }

        // The copy stores the handle returned by jni_Clone rather than the source's handle, so
        // disposing one object does not zero the other's handle.
        long geoPictureHandle = GeoPictureNative.jni_Clone(handle);
		setHandle(geoPictureHandle, true);
	}

	/**
	 * 通过图片的中心点和宽高，构造一个 GeoPicture 对象，可以设置初始图像旋转角度，
	 * <p>
	 * GeoPicture 是长方形的，图片原点默认位于图片的左上角，其他图形显示方位一般为北上南下、东右西左。
	 * </p>
	 * @param image 图像信息
	 * @param center 图像中心点 
	 * @param width 图像宽度
	 * @param height 图像高度
	 * @param angle 图片显示旋转角度
	 */
	public GeoPicture(BufferedImage image,Point2D center,double width,double height,double angle) {
		// Width and height are the placement extent and are checked before any pixel is read. The
		// image's own pixel size goes separately as w and h, so a 100x50 pixel image can be placed
		// on a 2.0 by 1.0 extent.
		if (width <= 0) {
			String message = InternalResource.loadString(
					"width", "GeoPicture_WidthShouldBePositive","data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
        if (height <= 0) {
        	String message = InternalResource.loadString(
        					"height", "GeoPicture_HeightShouldBePositive","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
        int w = image.getWidth();
		int h = image.getHeight();
		// Pixels are packed row by row: pixel (x=j, y=i) lands at index i*w+j. In a 3x2 image,
		// pixel (2,1) is at 1*3+2=5. getImage reads the array back with the same formula.
		int[] argbData = new int[w*h];
		int index = 0;
		for (int i=0;i<h;i++){
			for (int j=0;j<w;j++){
				argbData[index] = image.getRGB(j, i);
				index++;
			}
		}
		// The center goes as separate x and y doubles, followed by the pixel w and h the native
		// side needs to read the flat array.
		long handle = GeoPictureNative.jni_New3(argbData, center.getX(), center.getY(), width, height, angle, w, h);
		setHandle(handle, true);
	}
	
	/**
	 * 通过图片的幅员和旋转角，构造一个 GeoPicture 对象。
	 * @param image 图像信息
	 * @param bounds 图片幅员
	 * @param angle 图片显示旋转角度
	 */
	public GeoPicture(BufferedImage image,Rectangle2D bounds,double angle) {
		// These are the same checks as in the center form, made on the rectangle's width and
		// height, so a zero-area bounds is rejected.
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString(
					"bounds", "GeoPicture_WidthShouldBePositive","data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
        if (bounds.getHeight()<= 0) {
        	String message = InternalResource.loadString(
        					"bounds", "GeoPicture_HeightShouldBePositive","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
        int w = image.getWidth();
		int h = image.getHeight();
		int[] argbData = new int[w*h];
		int index = 0;
		for (int i=0;i<h;i++){
			for (int j=0;j<w;j++){
				argbData[index] = image.getRGB(j, i);
				index++;
			}
		}
		// Bounds are passed as left, right, top, bottom, in the parameter order jni_New4 declares.
		long handle = GeoPictureNative.jni_New4(argbData, bounds.getLeft(),bounds.getRight(),bounds.getTop(),bounds.getBottom(), angle, w, h);
		setHandle(handle, true);
	}
	
	/**
	 * 通过图片的中心点和宽高，构造一个 GeoPicture 对象，可以设置初始图像旋转角度，图片位置中心点坐标的设置按照图片数据源坐标系进行。
	 * <p>
	 * GeoPicture 是长方形的，图片原点默认位于图片的左上角，其他图形显示方位一般为北上南下、东右西左。
	 * </p>
	 * @param imageFile 图像文件
	 * @param center 图像中心点 
	 * @param width 图像宽度
	 * @param height 图像高度
	 * @param angle 图片显示方位
	 */
	public GeoPicture(String imageFile,Point2D center, double width, double height, double angle){
		// File existence is checked first, so a missing file is reported even when width or height
		// is also invalid.
		java.io.File file = new java.io.File(imageFile);
        if (!file.exists()){
        	String message = InternalResource.loadString(
        					"imageFile", "Global_FileNotExists","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
        if (width <= 0) {
			String message = InternalResource.loadString(
					"width", "GeoPicture_WidthShouldBePositive","data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
        if (height<= 0) {
        	String message = InternalResource.loadString(
        					"height", "GeoPicture_HeightShouldBePositive","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
		long handle = GeoPictureNative.jni_New1(imageFile, center.getX(), center.getY(), width, height, angle);
        // A zero handle from the native call counts as a failed construction and becomes
        // IllegalArgumentException before any handle is stored.
        if (handle == 0) {
        	String message = InternalResource.loadString(
        					"GeoPicture(String imageFile, Point2D center, double width,double height, double rotation)","GeoPicture_FailConstruct", "data_resources"); //$NON-NLS-1
    		throw new IllegalArgumentException(message);
        }
		setHandle(handle, true);
	}
	
	/**
	 * 通过图片的幅员和旋转角，构造一个 GeoPicture 对象，图片位置中心点坐标的设置按照图片数据源坐标系进行。
	 * @param imageFile 图像文件
	 * @param bounds 图片幅员
	 * @param angle 图片显示旋转角度
	 */
	public GeoPicture(String imageFile,Rectangle2D bounds,double angle){
		java.io.File file = new java.io.File(imageFile);
        if (!file.exists()){
        	String message = InternalResource.loadString(
        					"imageFile", "Global_FileNotExists","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
        if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString(
					"bounds", "GeoPicture_WidthShouldBePositive","data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
        if (bounds.getHeight()<= 0) {
        	String message = InternalResource.loadString(
        					"bounds", "GeoPicture_HeightShouldBePositive","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
		// The path is passed as given, and the bounds go as left, right, top, bottom. A zero
		// result is handled as in the center form.
		long handle = GeoPictureNative.jni_New2(imageFile, bounds.getLeft(),bounds.getRight(),bounds.getTop(),bounds.getBottom(), angle);
        if (handle == 0) {
        	String message = InternalResource.loadString(
        					"GeoPicture(String imageFile, Rectangle2D bounds, double rotation)","GeoPicture_FailConstruct", "data_resources"); //$NON-NLS-1
    		throw new IllegalArgumentException(message);
        }
		setHandle(handle, true);
	}
	
	
	/*package*/ GeoPicture(long handle){
		// Wraps an existing handle with the false flag and without checking it for zero.
		setHandle(handle, false);
	}
	
	/**
	 获取 GeoPicture 的显示旋转角度。
	*/
	public double getRotation(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "GetRotation()", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// The angle is read from the native object on every call; no copy is kept on the Java
		// side.
		return GeoPictureNative.jni_getAngle(getHandle());
	}
	
	/**
	  设置 GeoPicture 的显示旋转角度。
	*/
	public void setRotation(double value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "SetRotation(double value)", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// Any double is accepted as the angle; no range or sign check is made.
		GeoPictureNative.jni_setAngle(getHandle(), value);
	}
	
	
	/**
	 获取 GeoPicture 的显示宽度。
	*/
	public double getWidth(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "GetWidth()", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		return GeoPictureNative.jni_getWidth(getHandle());
	}
	
	/**
	  设置  GeoPicture 的显示宽度。
	*/
	public void setWidth(double value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "SetWidth(double value)", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// Only strictly positive widths pass, so 0 and negative values throw
		// IllegalArgumentException. The disposed check runs first, so a disposed object reports
		// the state error instead.
		if (value <= 0) {
			String message = InternalResource.loadString(
					"value", "GeoPicture_WidthShouldBePositive","data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		GeoPictureNative.jni_setWidth(getHandle(), value);
	}
	
	/**
	 获取 GeoPicture 的显示高度。
	*/
	public double getHeight(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "GetHeight()", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		return GeoPictureNative.jni_getHeight(getHandle());
	}

	/**
	  设置 GeoPicture 的显示高度。
	*/
	public void setHeight(double value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "SetHeight(double value)", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// The order matches setWidth: disposed check first, then height must be greater than 0.
		if (value <= 0) {
        	String message = InternalResource.loadString(
        					"value", "GeoPicture_HeightShouldBePositive","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
		GeoPictureNative.jni_setHeight(getHandle(), value);
	}
	/**
	 获取 GeoPicture 的中心点。
	*/
	public Point2D getCenter(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "GetCenter()", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// The native call fills the array with x at index 0 and y at index 1. A new Point2D is
		// built on each call, so changing it does not move the picture; setCenter does that.
		double[] points = new double[2];
		GeoPictureNative.jni_getCenter(getHandle(), points);
		return new Point2D(points[0], points[1]);
	}
	
	/**
	  设置  GeoPicture 的中心点。
	*/
	public void setCenter(Point2D point2D){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "SetCenter(Point2D point2D)", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// Only the x and y values are sent, so later changes to point2D do not affect the picture.
		GeoPictureNative.jni_setCenter(getHandle(), point2D.getX(), point2D.getY());
	}
	
	/**
	  获取  GeoPicture 的显示图象。
	*/
	public BufferedImage getImage(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "GetImage()", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// jni_GetImage fills wh with the pixel width at index 0 and the height at index 1. It
		// returns the pixels in the same row-major order that setImage uses.
		int[] wh = new int[2];
		int[] argb = GeoPictureNative.jni_GetImage(getHandle(), wh,0);
		BufferedImage image = null;
		int w = wh[0];
		int h = wh[1];
		// An image is created only when pixels came back and both sizes are positive. When w or h
		// is 0, the loops below run zero times and null is returned.
		if (argb != null && w > 0 && h > 0){
			image = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
		}
		for(int i=0;i<h;i++){
			for (int j=0;j<w;j++){
				// Pixel (j, i) comes from index i*w+j, the reverse of the packing in setImage.
				image.setRGB(j, i, argb[i*w+j]);
			}
		}
		return image;
	}
	
	/**
	  设置  GeoPicture 的显示图象，该方法需要先设置 GeoPicture 的信息与大小。
	*/
	public void setImage(BufferedImage image){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "setImage(value)", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// Only the pixels and their pixel size are passed; no placement values go with them.
		int w = image.getWidth();
		int h = image.getHeight();
		int[] argbData = new int[w*h];
		int index = 0;
		for (int i=0;i<h;i++){
			for (int j=0;j<w;j++){
				argbData[index] = image.getRGB(j, i);
				index++;
			}
		}
		GeoPictureNative.jni_SetImage(getHandle(),argbData, w, h,0);
	}
	
	/**
	 * 拷贝 GeoPicture 到  GeoPicture 对象。
	 */
	@Override
	public GeoPicture clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
		                 "Clone()", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$
		        throw new IllegalStateException(message);
		}
		// Copying goes through the copy constructor, so the clone holds its own handle from
		// jni_Clone.
		return new GeoPicture(this);
	}
	
	 /**
     * 释放该对象。
     */
	@Override
	  public void dispose() {          
        // Objects that are not disposable are refused with UnsupportedOperationException before
        // any native call.
        if (!getIsDisposable()) {
        	String message = InternalResource.loadString(
	                        "dispose()", "Handle_UndisposableObject",  //$NON-NLS-1$
	                        "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // A zero handle means the object was already released, so a second dispose() does nothing.
        // Otherwise the native object is deleted first and the handle zeroed after, so later
        // accessors throw IllegalStateException instead of using a freed handle.
        if (getHandle() != 0) {
            GeoPictureNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
        
	}
}

/*
 * Wraps a native 3D picture geometry through a long handle. Constructors get the handle from
 * GeoPicture3DNative. Each accessor rejects a zero handle with IllegalStateException before
 * calling the matching native getter or setter. The image is referred to by file path rather than
 * pixel data, and placement is a 3D position, a width, a height and a Z rotation. dispose()
 * deletes the native object and zeroes the handle.
 */
package com.torrerio.data;

/**
 *	GeoPicture3D 描述三维图片对象在空间上的表达。<br/>
 * 	GeoPicture3D 对象具有旋转角度、宽度、高度等属性。可以通过 GeoPicture3D 对象返回其在空间上的位置、
 * 旋转角度、宽度、高度等信息，通过这些字段属性的 set 方法可以改变 GeoPicture3D 在空间上的位置、形态等。
 *
 */
public class GeoPicture3D extends Geometry3D {

	/**
	 * 构造函数。
	 * 创建空的 GeoPicture3D 对象。
	 */
	public GeoPicture3D() {
		long handle = GeoPicture3DNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * 创建一个带有图片文件信息的三维图片对象。
	 * GeoPicture3D 的图片位置中心点坐标的设置按照数据源坐标系进行。
	 * 
	 * @param position 表示图片的位置，图片大小原点默认位于图片左下角，其他图形显示方位一般为北上南下、东右西左。图片位置中心点坐标的设置按照图片数据源坐标系进行。
	 * @param imageFile 图片文件路径。
	 * @param width 图片的宽度。
	 * @param height 图片的高度。
	 * @param rotationZ 图片在 Z 方向上的旋转角度。
	 */
	public GeoPicture3D(String imageFile,Point3D position, double width, double height, double rotationZ){
		// The file must exist before the size checks run, so a missing file is reported first.
		// Width and height must then both be strictly positive.
		java.io.File file = new java.io.File(imageFile);
        if (!file.exists()){
        	String message = InternalResource.loadString(
        					"imageFile", "Global_FileNotExists","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
        if (width <= 0) {
			String message = InternalResource.loadString(
					"width", "GeoPicture3D_WidthShouldBePositive","data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
        if (height<= 0) {
        	String message = InternalResource.loadString(
        					"height", "GeoPicture3D_HeightShouldBePositive","data_resources"); //$NON-NLS-1$
        	throw new IllegalArgumentException(message);
        }
		// The position's x, y and z go as separate doubles. A zero handle in return means the
		// native side could not build the picture, and it becomes IllegalArgumentException before
		// any handle is stored.
		long handle = GeoPicture3DNative.jni_New1(imageFile, position.getX(), position.getY(), position.getZ(), width, height, rotationZ);
        if (handle == 0) {
        	String message = InternalResource.loadString(
        					"GeoPicture3D(String imageFile, Point3D position, double width,double height, double rotationZ)","GeoPicture_FailConstruct", "data_resources"); //$NON-NLS-1
    		throw new IllegalArgumentException(message);
        }
		setHandle(handle, true);
	}

	/**
	 根据一个已有的 GeoPicture3D 对象创建另一个 GeoPicture3D 对象。
	 * @param geopicture3D 当前 GeoPicture3D 对象。
	 */
	public GeoPicture3D(GeoPicture3D geopicture3D) {
		// Null sources and zero-handle sources fail with different messages. The copy then gets
		// its own handle from jni_Clone, so disposing either object leaves the other's handle set.
		if (geopicture3D == null) {
        	String message = InternalResource.loadString(
        	                "geoPicture3D", "Global_ArgumentNull", //$NON-NLS-1$
        	                "data_resources");
        	throw new IllegalArgumentException(message);
        }

        long handle = InternalHandle.getHandle(geopicture3D);
        if (handle == 0) {
        	String message = InternalResource.loadString(
        	                "geoPicture3D", "Global_InvalidConstructorArgument", //$NON-NLS-1$
        	                "data_resources");
        	throw new IllegalArgumentException(message);
        }

        long geoPicture3DHandle = GeoPicture3DNative.jni_Clone(handle);
		setHandle(geoPicture3DHandle, true);
	}
	
	/*package*/ GeoPicture3D(long handle) {
		// Wraps a handle obtained elsewhere with the false flag and without a zero check.
		setHandle(handle, false);
	}

	/**
	 * 返回图片的宽度。
	 */
	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getWidth()", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoPicture3DNative.jni_getWidth(getHandle());
	}

	/**
	 * 设置显示图片的宽度。
	 * @param value double
	 */
	public void setWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setWidth(double value)", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// This runs after the disposed test: a width of 0 or less throws IllegalArgumentException.
		if (value <= 0) {
			String message = InternalResource.loadString(
					"value", "GeoPicture3D_WidthShouldBePositive", "data_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		GeoPicture3DNative.jni_setWidth(getHandle(), value);
	}

	/**
	 * 返回图片的高度。
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getHeight()", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoPicture3DNative.jni_getHeight(getHandle());
	}

	/**
	 * 设置显示图片的高度。
	 * @param value
	 */
	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setHeight(double value)", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same order as setWidth: disposed check first, then height must be greater than 0.
		if (value <= 0) {
			String message = InternalResource.loadString(
					"value", "GeoPicture3D_HeightShouldBePositive", "data_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		GeoPicture3DNative.jni_setHeight(getHandle(), value);
	}

	/**
	 * 返回图片文件路径。
	 */
	public String getImageFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getImageFile()", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The path is read from the native object each time; nothing is kept on the Java side.
		return GeoPicture3DNative.jni_getImageFile(getHandle());
	}

	/**
	 * 设置图片的路径。
	 * @param value
	 */
	public void setImageFile(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setImageFile(String value)", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null and whitespace-only paths are rejected; for example "  " trims to length 0.
		// Existence of the file is checked only by the file constructor, not here.
		if (value == null || (value!=null&&value.trim().length() == 0)) {
			String message = InternalResource.loadString(
					"value", "Global_StringIsNullOrEmpty", "data_resources");//$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		GeoPicture3DNative.jni_setImageFile(getHandle(), value);
	}

	/**
	 * 拷贝 GeoPicture3D 到 GeoPicture3D 对象。
	 */
	@Override
	public GeoPicture3D clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"Clone()", "Handle_ObjectHasBeenDisposed",//$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Goes through the copy constructor, so the result holds a handle from jni_Clone.
		return new GeoPicture3D(this);
	}

	/**
	 * 释放该对象。
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",//$NON-NLS-1$
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// The native object is deleted before the handle is zeroed. A repeated dispose() finds
		// handle 0 and skips the native call.
		if (getHandle() != 0) {
			GeoPicture3DNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}

	}

}

/*
 * Wraps a native three-dimensional picture geometry placed at a point, sized by width and height
 * and rotated about the Z axis, and it refers to its image by file path rather than pixel data.
 * Every accessor checks that the handle is non-zero before delegating to GeoPicture3DNative.
 * Setters reject non-positive sizes and blank file paths. Instances are created empty, from a file
 * with position and size, as a clone, or around a package-supplied handle, and dispose deletes the
 * native object once.
 */
package com.torrerio.data;

import java.io.File;

/**
 * 三维图片几何对象类，用于表示一个三维图片几何对象。 三维图片几何对象根据指定的位置、宽度、高度和绕Z轴的旋转角度进行显示。
 * 
 */

public class GeoPicture3D extends Geometry3D {

	/**
	 * Null and already-disposed sources are both rejected with IllegalArgumentException before
	 * jni_Clone is called.
	 */
	public GeoPicture3D(GeoPicture3D geoPicture3D) {
		if (geoPicture3D == null) {
			String message = InternalResource.loadString("geoPicture3D",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long pHandle = InternalHandle.getHandle(geoPicture3D);
		if (pHandle == 0L) {
			String message = InternalResource.loadString("geoPicture3D",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeoPicture3DNative.jni_Clone(pHandle);

		setHandle(handle, true);

		// Keeps the source reachable until the native clone has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoPicture3D);
	}

	/**
	 * 构造函数。
	 */
	public GeoPicture3D() {
		super();
		long handle = GeoPicture3DNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * Wraps an existing native pointer, passing false where the public constructors pass true.
	 */
	GeoPicture3D(long pointer) {
		super();
		setHandle(pointer, false);
	}

	/**
	 * 构造函数。
	 * 
	 * @param imageFile
	 *            图片文件路径。
	 * @param position
	 *            点。
	 * @param width
	 *            宽度
	 * @param height
	 *            高度。
	 * @param rotationZ
	 *            绕Z轴旋转的角度。
	 */
	public GeoPicture3D(String imageFile, Point3D position, double width,
			double height, double rotationZ) {
		super();
		// Existence is checked first, then width and height must be strictly positive, and the
		// native object is built only after all three pass. A null imageFile or position throws
		// NullPointerException.
		File fileExist = new File(imageFile);
		if (!fileExist.exists()) {
			String message = InternalResource.loadString("imageFile",
					"Global_FileNotExists",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (width <= 0) {
			String message = InternalResource.loadString("width",
					"GeoPicture3D_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (height <= 0) {
			String message = InternalResource.loadString("height",
					"GeoPicture3D_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The position goes as separate x, y and z, followed by the size and the Z rotation.
		long handle = GeoPicture3DNative.jni_New1(imageFile, position.getX(),
				position.getY(), position.getZ(), width, height, rotationZ);
		// A zero handle from the native side becomes IllegalArgumentException, reusing the
		// two-dimensional picture's message key.
		if (handle == 0L) {
			String message = InternalResource.loadString(
					"GeoPicture3D(String imageFile, Point3D position, double width,double height, double rotationZ)",
					"GeoPicture_FailConstruct",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
	}

	/**
	 * 获取图片平面的宽
	 * 
	 * @return
	 */
	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoPicture3DNative.jni_getWidth(getHandle());

	}

	/**
	 * 设置图片平面的宽
	 * 
	 * @param value
	 */
	public void setWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative widths fail here, the same rule the file constructor applies, and
		// setHeight below does the same for heights.
		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"GeoPicture3D_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPicture3DNative.jni_setWidth(getHandle(), value);
		return;
	}

	/**
	 * 获取图片平面的高
	 * 
	 * @return
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoPicture3DNative.jni_getHeight(getHandle());

	}

	/**
	 * 设置图片平面的高
	 * 
	 * @param value
	 */
	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setHeight(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"GeoPicture3D_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPicture3DNative.jni_setHeight(getHandle(), value);
		return;
	}

	/**
	 * 获取指定三维图片类型几何对象的图片路径信息。
	 * 
	 * @return imageFile 图片文件路径。
	 */
	public String getImageFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageFile()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoPicture3DNative.jni_getImageFile(getHandle());

	}

	/**
	 * 设置指定三维图片类型几何对象的图片路径信息。
	 * 
	 * @param value
	 *            imageFile 图片文件路径。
	 */
	public void setImageFile(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setImageFile(String value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null, empty and whitespace-only paths are rejected, so "  " fails because it trims to
		// length 0. Unlike the constructor, this setter does not check that the file exists.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPicture3DNative.jni_setImageFile(getHandle(), value);
		return;
	}

	/**
	 * 复制当前三维图片类型几何对象，并返回克隆副本。
	 * 
	 * @return GeoPicture3D
	 */
	@Override
	public GeoPicture3D clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Copies through the copy constructor, so the clone holds its own handle from jni_Clone.
		return new GeoPicture3D(this);
	}
	
	/**
	 * 释放本地对象。
	 */
	@Override
	public void dispose() {
		// Throws rather than releasing when getIsDisposable reports false.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle is skipped, so a second call does nothing. Otherwise the native object is
		// deleted before the handle is zeroed and cleared.
		if (getHandle() != 0) {
			GeoPicture3DNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}

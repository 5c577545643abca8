/*
 * Wraps a native three-dimensional circle through a handle and GeoCircle3DNative calls, with the
 * radius stored natively and required to be greater than zero. The default constructor gives a new
 * circle radius 1.0. The position and radius constructor builds on it and then sets both values
 * through the usual setters. A null copy source raises NullPointerException here, not the
 * IllegalArgumentException used by the sibling classes.
 */
package com.torrerio.data;

/**
 * @classDescription 三维圆类
 * 
 */

public class GeoCircle3D extends Geometry3D {

	/**
	 * 
	 * 构造三维圆几何对象
	 *  
	 */

	public GeoCircle3D() {

		setHandle(GeoCircle3DNative.jni_New(), true);

		// A fresh circle always starts with radius 1.0.
		setRadius(1.0);
	}

	/**
	 * 
	 * @param geoCircle
	 *            三维圆几何对象(GeoCircle3D)
	 * 
	 */

	public GeoCircle3D(GeoCircle3D geoCircle) {

		if (geoCircle == null) {

			String info = InternalResource.loadString("GeoCircle3D",

					"Global_ArgumentNull",

					"data_resources");

			// A null source is reported with NullPointerException.
			throw new NullPointerException(info);
		}

		long handle = InternalHandle.getHandle(geoCircle);

		if (handle == 0) {

			String info = InternalResource.loadString("GeoCircle3D",

					"GlobalArgument_ObjectHasBeenDisposed",

					"data_resources");

			throw new IllegalArgumentException(info);
		}
		// The copy owns a separate native clone of the source circle.
		handle = GeoCircle3DNative.jni_Clone(handle);

		super.setHandle(handle, true);

		InternalHandleDisposable.makeSureNativeObjectLive(geoCircle);
	}

	/**
	 * 
	 * @param position
	 *            三维点对象(Point3D)
	 * 
	 * @param radius
	 *            三维圆半径{@link double}
	 *  
	 */

	public GeoCircle3D(Point3D position, double radius) {

		// The native circle is created with radius 1.0 first, then position and radius overwrite
		// it; a radius of 0 throws IllegalStateException from setRadius after the native object
		// exists.
		this();

		setPosition(position);

		setRadius(radius);
	}

	GeoCircle3D(long handle) {

		setHandle(handle, false);
	}

	/**
	 * 
	 * @return 三维圆半径
	 * 
	 */

	public double getRadius() {

		if (this.getHandle() == 0) {

			String info = InternalResource.loadString("getRadius()",

					"Handle_ObjectHasBeenDisposed",

					"data_resources");

			throw new IllegalStateException(info);
		}
		return GeoCircle3DNative.jni_GetRadius(this.getHandle());
	}

	/**
	 * 
	 * @param value
	 *            三维圆半径{@link double}
	 */

	public void setRadius(double value) {

		if (this.getHandle() == 0) {

			String info = InternalResource.loadString("setRadius(double value)",

					"Handle_ObjectHasBeenDisposed",

					"data_resources");

			throw new IllegalStateException(info);
		}

		// Zero and negative radii are rejected with IllegalStateException.
		if (value <= 0.000000) {

			String info = InternalResource.loadString("setRadius()",
					"Global_ArgumentShouldMoreThanZero",

					"data_resources");

			throw new IllegalStateException(info);
		}
		GeoCircle3DNative.jni_SetRadius(this.getHandle(), value);
	}

	/**
	 * 
	 * @return 克隆的对象
	 *
	 */

	@Override
	public GeoCircle3D clone() {

		if (this.getHandle() == 0) {

			String info = InternalResource.loadString("clone()",

					"Handle_ObjectHasBeenDisposed",

					"data_resources");

			throw new IllegalStateException(info);
		}
		return new GeoCircle3D(this);
	}

	/**
	 * 
	 * 释放由本对象所占用的资源
	 *  
	 */

	@Override
	public void dispose() {

		if (!this.getIsDisposable()) {

			String info = InternalResource.loadString("dispose()",

					"Handle_UndisposableObject",

					"data_resources");

			throw new UnsupportedOperationException(info);
		}

		// The nonzero check makes a repeated dispose a no-op, and the native delete happens before
		// the handle is zeroed.
		if (getHandle() != 0) {

			GeoCircle3DNative.jni_Delete(this.getHandle());

			setHandle(0);

			clearHandle();
		}
	}
}

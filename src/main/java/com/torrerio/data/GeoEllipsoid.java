/*
 * Wraps a native ellipsoid held through a long handle: the constructors get that handle from
 * GeoEllipsoidNative (new object, native clone, or a handle passed in), and each accessor checks
 * the handle is nonzero before forwarding to the matching native call. The setters reject radii
 * that are zero or negative. dispose deletes the native object and zeroes the handle, so every
 * later accessor throws IllegalStateException. setHandle gets true for native objects created here
 * and false in the package-private handle constructor.
 */
package com.torrerio.data;

/**
 * <p>
 * 由三个半轴和一个中心定义的椭球体。
 * </p>
 * <p>
 * 椭球体由一个中心点和三个半径（即半轴）定义，两个半轴在相应坐标面内形成一个椭圆。相对于球体，椭球体表面上的点到中心的距离并不都相等，
 * 三个半轴方向上的半径各不相同。
 * 椭球体在三维地理信息系统图形显示中往往作为一个标志符号，表示位于三维空间的某一点的实体。
 * </p>
 * 
 */

public class GeoEllipsoid extends Geometry3D {

	/**
	 * 
	 * 默认构造函数，半轴依次为 1、1、2
	 */
	public GeoEllipsoid() {
		super();
		// The handle must be set before the setters below run, since each setter throws while the
		// handle is 0.
		long handle = GeoEllipsoidNative.jni_New();
		this.setHandle(handle, true);

		// These values replace whatever the native new gives, so a default ellipsoid has radii 1,
		// 1 and 2 on X, Y and Z.
		this.setSemiAxisX(1.0);
		this.setSemiAxisY(1.0);
		this.setSemiAxisZ(2.0);
	}

	/**
	 * 拷贝构造函数
	 * 
	 * @param p_GeoEllipsoid
	 *            geoEllipsoid
	 */
	public GeoEllipsoid(GeoEllipsoid p_GeoEllipsoid) {
		if (p_GeoEllipsoid == null) {
			String message = InternalResource.loadString("GeoEllipsoid", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		// A zero handle means the source was already disposed. That case is reported as
		// IllegalArgumentException, while a null source is reported as NullPointerException.
		long handle_old = InternalHandle.getHandle(p_GeoEllipsoid);

		if (handle_old == 0) {
			String message = InternalResource.loadString("GeoEllipsoid", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = GeoEllipsoidNative.jni_Clone(handle_old);
		super.setHandle(handle, true);

		// This runs only after jni_Clone has used handle_old, so it is placed after the native
		// copy.
		InternalHandleDisposable.makeSureNativeObjectLive(p_GeoEllipsoid);
	}

	/**
	 * 
	 * 三个半轴和圆心构造函数
	 * 
	 * @param p_Center
	 *            p_Center
	 * @param p_SemiAxisX
	 *            p_SemiAxisX
	 * @param p_SemiAxisY
	 *            p_SemiAxisY
	 * @param p_SemiAxisZ
	 *            p_SemiAxisZ
	 */
	public GeoEllipsoid(Point3D p_Center, double p_SemiAxisX, double p_SemiAxisY, double p_SemiAxisZ) {
		// this() allocates the native object and sets radii 1, 1, 2, and the calls below overwrite
		// them. A non-positive radius, for example p_SemiAxisY = 0, throws from its setter, so
		// construction fails partway.
		this();

		this.setPosition(p_Center);
		this.setSemiAxisX(p_SemiAxisX);
		this.setSemiAxisY(p_SemiAxisY);
		this.setSemiAxisZ(p_SemiAxisZ);

	}

	/**
	 * Wraps an existing handle without checking it, passing false to setHandle.
	 */
	GeoEllipsoid(long handle) {
		this.setHandle(handle, false);
	}

	/**
	 * <p>
	 * 返回椭圆中心。
	 * </p>
	 * 
	 * @return 返回椭圆中心。
	 */
	public Point3D getCenter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the array in x, y, z order. The doubles are copied into a new
		// Point3D, so changing the returned point does not move the ellipsoid.
		double[] x_y_z = new double[3];
		GeoEllipsoidNative.jni_GetCenter(this.getHandle(), x_y_z);
		return new Point3D(x_y_z[0], x_y_z[1], x_y_z[2]);
	}

	/**
	 * <p>
	 * 返回该椭圆X轴半径
	 * </p>
	 * 
	 * @return 返回该椭圆X轴半径
	 */
	public double getSemiAxisX() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemiAxisX()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoEllipsoidNative.jni_GetSemiAxisX(this.getHandle());
	}

	/**
	 * <p>
	 * 设置该椭圆X轴半径
	 * </p>
	 * 
	 * @param p_Value
	 *            椭圆X轴半径
	 */
	public void setSemiAxisX(double p_Value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemiAxisX(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only strictly positive radii pass. For example, 0.5 is accepted, while 0 and -1 throw.
		if (p_Value <= 0) {
			String message = InternalResource.loadString("setSemiAxisX()", "Global_ArgumentShouldMoreThanZero", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoEllipsoidNative.jni_SetSemiAxisX(this.getHandle(), p_Value);
	}

	/**
	 * <p>
	 * 返回椭圆Y轴半径
	 * </p>
	 * 
	 * @return 返回椭圆Y轴半径
	 */
	public double getSemiAxisY() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemiAxisY()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoEllipsoidNative.jni_GetSemiAxisY(this.getHandle());
	}

	/**
	 * <p>
	 * 设置该椭圆Y轴半径
	 * </p>
	 * 
	 * @param p_Value
	 *            该椭圆Y轴半径
	 */
	public void setSemiAxisY(double p_Value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemiAxisY(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (p_Value <= 0) {
			String message = InternalResource.loadString("setSemiAxisY()", "Global_ArgumentShouldMoreThanZero", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoEllipsoidNative.jni_SetSemiAxisY(this.getHandle(), p_Value);
	}

	/**
	 * <p>
	 * 返回该椭圆Z轴半径
	 * </p>
	 * 
	 * @return 返回该椭圆Z轴半径
	 */
	public double getSemiAxisZ() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemiAxisZ()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoEllipsoidNative.jni_GetSemiAxisZ(this.getHandle());
	}

	/**
	 * <p>
	 * 设置该椭圆Z轴半径
	 * </p>
	 * 
	 * @param p_Value
	 *            该椭圆Z轴半径
	 */
	public void setSemiAxisZ(double p_Value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemiAxisZ(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (p_Value <= 0) {
			String message = InternalResource.loadString("setSemiAxisZ()", "Global_ArgumentShouldMoreThanZero", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoEllipsoidNative.jni_SetSemiAxisZ(this.getHandle(), p_Value);
	}

	/**
	 * 使用底层的克隆方法克隆出一个新的geoEllipsoid，并返回一个对象引用
	 * 
	 */
	@Override
	public GeoEllipsoid clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Goes through the copy constructor, so the result gets its own native object from
		// jni_Clone rather than sharing this handle.
		return new GeoEllipsoid(this);
	}

	/**
	 * 释放此椭圆体的资源
	 */
	@Override
	public void dispose() {
		// Objects that are not disposable throw here. An already disposed object, whose handle is
		// 0, skips the block, so calling dispose twice does nothing more.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			GeoEllipsoidNative.jni_Delete(this.getHandle());
			// Zeroing the handle is what makes the accessors above throw after dispose.
			this.setHandle(0);
			this.clearHandle();
		}
	}

}

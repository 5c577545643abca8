/*
 * Wraps a native elliptic ring, held as a long handle, and exposes its center, pipe radius,
 * semi-major axis and semi-minor axis. Each constructor gets a handle from GeoEllipticRingNative.
 * Every accessor first rejects a zero handle with IllegalStateException, then passes the handle to
 * the matching native getter or setter. Copying allocates an empty native ring and has the native
 * side fill it from the source. dispose deletes the native object and zeroes the handle, after
 * which the accessors and clone throw.
 */
package com.torrerio.data;

/**
 * <p>
 * 几何椭圆环实体类，由椭圆中心点、管道半径以及椭圆的半长轴、半短轴描述三维空间中的环绕实体。
 * </p>
 * 
 * 
 */
public class GeoEllipticRing extends Geometry3D {
	/**
	 * <p>
	 * 构造一个新的 GeoEllipticRing 对象。
	 * </p>
	 */
	public GeoEllipticRing() {
		super();
		// The handle comes from the no-argument native constructor, and the Java side sets no
		// dimensions here.
		this.setHandle(GeoEllipticRingNative.jni_New1(), true);
	}

	/**
	 * <p>
	 * 构造一个已存在的环绕实体对象的复制对象。
	 * </p>
	 * 
	 * @param geoEllipticRing
	 *            {@link GeoEllipticRing} 已存在的环绕实体对象。
	 */
	public GeoEllipticRing(GeoEllipticRing geoEllipticRing) {
		// A null source and an already disposed source (handle 0) both raise
		// IllegalArgumentException, unlike the IllegalStateException the accessors use.
		if (geoEllipticRing == null) {
			String message = InternalResource.loadString("GeoEllipticRing", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (geoEllipticRing.getHandle() == 0) {
			String message = InternalResource.loadString("GeoEllipticRing", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// This takes two native steps: it first allocates an empty ring for this object, then
		// copies the source into it by handle, and the handle jni_Clone returns is not used. The
		// source goes to makeSureNativeObjectLive only after the copy.
		this.setHandle(GeoEllipticRingNative.jni_New1(), true);
		GeoEllipticRingNative.jni_Clone(geoEllipticRing.getHandle(), this.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoEllipticRing);

	}

	/**
	 * <p>
	 * 以给定的值来创建环绕实体（Ring） 。
	 * </p>
	 * 
	 * @param center
	 *            给定的椭圆中心点。
	 * @param pipeRadius
	 *            给定的管道半径。
	 * @param semiMajorAxis
	 *            给定的椭圆半长轴。
	 * @param semiMinorAxis
	 *            给定的椭圆半短轴。
	 */
	public GeoEllipticRing(Point3D center, double pipeRadius, double semiMajorAxis, double semiMinorAxis) {
		super();
		// The center is flattened into a three-element array in x, y, z order. A null center fails
		// with NullPointerException at getX before any native object is created. The three sizes
		// are passed on unchecked.
		this.setHandle(GeoEllipticRingNative.jni_New3(new double[] { center.getX(), center.getY(), center.getZ() }, pipeRadius, semiMajorAxis,
				semiMinorAxis), true);
	}

	/**
	 * <p>
	 * 克隆一个几何环绕实体对象，克隆结果与原环绕实体完全相等。
	 * </p>
	 * 
	 * @return 返回一个新的几何对象，该对象是该环绕实体的克隆。
	 */
	@Override
	public GeoEllipticRing clone() {
		// This checks its own handle before calling the copy constructor, so a disposed ring
		// reports IllegalStateException rather than the copy constructor's
		// IllegalArgumentException.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoEllipticRing(this);
	}

	/**
	 * <p>
	 * 释放 GeoEllipticRing 对象，该方法在真正释放 GeoEllipticRing 对象之前，会判断其是否是可释放的。
	 * </p>
	 */
	@Override
	public void dispose() {
		// The disposable check comes before the handle check, so an undisposable object throws
		// even if its handle is already zero.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("GeoEllipticRing", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle makes a repeated dispose a no-op, so jni_Delete runs at most once per
		// handle. The handle is zeroed before clearHandle runs.
		if (this.getHandle() != 0) {
			GeoEllipticRingNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	/**
	 * <p>
	 * 返回该环绕实体管道半径。
	 * </p>
	 * 
	 * @return double 类型值，返回该环绕实体管道半径。
	 */
	public double getPipeRadius() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getPipeRadius", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoEllipticRingNative.jni_GetPipeRadius(this.getHandle());
	}

	/**
	 * <p>
	 * 设置该环绕实体的管道半径。
	 * </p>
	 * 
	 * @param pipeRadius
	 *            double 类型值，环绕管道半径值。
	 */
	public void setPipeRadius(double pipeRadius) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPipeRadius", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoEllipticRingNative.jni_SetPipeRadius(this.getHandle(), pipeRadius);
	}

	/**
	 * <p>
	 * 返回该环绕体的椭圆半长轴的大小，用来表示环绕体所在椭圆的长。
	 * </p>
	 * 
	 * @return double 类型值，该环绕体的椭圆半长轴大小。
	 */
	public double getSemimajorAxis() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemimajorAxis", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoEllipticRingNative.jni_GetSemiMajorAxis(this.getHandle());
	}

	/**
	 * <p>
	 * 设置该环绕体的椭圆半长轴的大小，用来表示环绕体所在椭圆的长。
	 * </p>
	 * 
	 * @param semimajorAxis
	 *            double 类型值，该环绕体的椭圆半长轴大小。
	 */
	public void setSemimajorAxis(double semimajorAxis) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemimajorAxis", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoEllipticRingNative.jni_SetSemiMajorAxis(this.getHandle(), semimajorAxis);
	}

	/**
	 * <p>
	 * 返回该环绕体的椭圆半短轴的大小，用来表示环绕体所在椭圆的短。
	 * </p>
	 * 
	 * @return double 类型值，该环绕体的椭圆半短轴大小。
	 */
	public double getSemiminorAxis() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemiminorAxis", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoEllipticRingNative.jni_GetSemiMinorAxis(this.getHandle());
	}

	/**
	 * <p>
	 * 设置该环绕体的椭圆半短轴的大小，用来表示环绕体所在椭圆的短。
	 * </p>
	 * 
	 * @param semiminorAxis
	 *            double 类型值，该环绕体的椭圆半短轴大小。
	 */
	public void setSemiminorAxis(double semiminorAxis) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemiminorAxis", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoEllipticRingNative.jni_SetSemiMinorAxis(this.getHandle(), semiminorAxis);
	}

	/**
	 * <p>
	 * 返回该环绕实体的椭圆中心点坐标。
	 * </p>
	 * 
	 * @return 返回该环绕实体的椭圆中心点坐标。
	 */
	public Point3D getCenter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCenter", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only an array of exactly three values, read as x, y, z, becomes a point. A null, empty
		// or otherwise sized result returns null instead of throwing.
		double[] values = GeoEllipticRingNative.jni_GetCenter(this.getHandle());

		if (values != null && values.length == 3) {
			return new Point3D(values[0], values[1], values[2]);
		} else {
			return null;
		}
	}

}

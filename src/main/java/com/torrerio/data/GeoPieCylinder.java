/*
 * Wraps a native pie-shaped cylinder (elliptical base given by two semi-axes, a start angle, a
 * sweep angle and a height) that lives behind a long handle. Every getter and setter first rejects
 * a zero handle with IllegalStateException, then forwards to the matching GeoPieCylinderNative
 * call, so the Java object holds no geometry values of its own. The public constructors create or
 * clone a native object and pass true to setHandle. The package-private constructor adopts an
 * existing handle and passes false. The handle must be set before any setter runs, and after
 * dispose every accessor fails.
 */
package com.torrerio.data;

/**
 * <p>
 * 对象名:扇形柱面。
 * </p>
 * <p>
 * 功能:用于创建扇形柱面。继承 Geometry3D。
 * </p>
 * <p>
 * 使用说明:使用构造方法 GeoPieCylinder(Point3D centerPoint, double semimajorAxis, double semiminorAxis,
 * double startAngle, double sweepAngle, double height) 可以通过参数来创建对象，也可使用不带参数构造方法来创建对象，然后利用
 * Setter（比如：setPosition()、setStartAngle()、setSweepAngle()）方法来设置几何参数。
 * </p>
 */

public class GeoPieCylinder extends Geometry3D {
	/**
	 * Adopts a handle created elsewhere and passes false to setHandle, unlike the public
	 * constructors, which pass true.
	 */
	GeoPieCylinder(long handle) {
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 构造函数，创建一个扇形柱面。起始角为 0，扫描角为 180，长半轴、短半轴和高均为 1。
	 * </p>
	 */
	public GeoPieCylinder() {
		// The native object is created and attached first, because each setter below throws when
		// the handle is still 0.
		long handle = GeoPieCylinderNative.jni_New();

		setHandle(handle, true);

		// Each default passes its setter's check: a sweep of 180 lies inside (0,360), and 1 is
		// greater than 0 for both axes and the height.
		setStartAngle(0);
		setSweepAngle(180);
		setSemimajorAxis(1);
		setSemiminorAxis(1);
		setHeight(1);
	}

	/**
	 * <p>
	 * 构造函数、创建指定扇形柱面的副本对象。
	 * </p>
	 * 
	 * @param pieCylinder
	 *            扇形柱面。
	 */
	public GeoPieCylinder(GeoPieCylinder pieCylinder) {
		// A null source raises NullPointerException, while a disposed source (handle 0) raises
		// IllegalArgumentException rather than the IllegalStateException the accessors use.
		if (pieCylinder == null) {
			String message = InternalResource.loadString("geoPieCylinder", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long pieCylinderHandle = InternalHandle.getHandle(pieCylinder);
		if (pieCylinderHandle == 0) {
			String message = InternalResource.loadString("geoPieCylinder", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side copies the source's geometry, and the new wrapper attaches the copy with
		// true, independently of the source's own setting.
		long handle = GeoPieCylinderNative.jni_Clone(pieCylinderHandle);
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(pieCylinder);
	}

	/**
	 * <p>
	 * 构造函数,根据指定参数创建一个扇形柱面。
	 * </p>
	 * 
	 * @param centerPoint
	 *            中心点。
	 * @param semimajorAxis
	 *            长半轴。
	 * @param semiminorAxis
	 *            短半轴。
	 * @param startAngle
	 *            起始角。
	 * @param sweepAngle
	 *            扫描角。
	 * @param height
	 *            高。
	 */
	public GeoPieCylinder(Point3D centerPoint, double semimajorAxis, double semiminorAxis, double startAngle,
			double sweepAngle, double height) {
		// Starts from the default object, so every value below overwrites a default that already
		// passed validation. An out-of-range argument makes the matching setter throw, and the
		// constructor fails with that exception.
		this();
		setStartAngle(startAngle);
		setSweepAngle(sweepAngle);
		setPosition(centerPoint);
		setSemimajorAxis(semimajorAxis);
		setSemiminorAxis(semiminorAxis);
		setHeight(height);
	}

	/**
	 * <p>
	 * 获取扇形柱面的长半轴长。
	 * </p>
	 * 
	 * @return double 扇形柱面的长半轴长。
	 */
	public double getSemimajorAxis() {
		double semimajorAxis = 0;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemimajorAxis()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reads the current value from the native object on every call; nothing is cached in Java.
		semimajorAxis = GeoPieCylinderNative.jni_GetSemimajorAxis(this.getHandle());
		return semimajorAxis;
	}

	/**
	 * <p>
	 * 设置扇形柱面的长半轴长。
	 * </p>
	 * 
	 * @param value
	 *            扇形柱面的长半轴长值，须大于 0。
	 */
	public void setSemimajorAxis(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemimajorAxis(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative lengths are rejected before the native call, so the native value stays
		// unchanged on failure.
		if (value <= 0.0) {
			String message = InternalResource.loadString("setSemimajorAxis", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPieCylinderNative.jni_SetSemimajorAxis(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取扇形柱面的短半轴值。
	 * </p>
	 * 
	 * @return double 扇形柱面的短半轴值。
	 */
	public double getSemiminorAxis() {
		double semiminorAxis = 0;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSemiminorAxis()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		semiminorAxis = GeoPieCylinderNative.jni_GetSemiminorAxis(this.getHandle());
		return semiminorAxis;
	}

	/**
	 * <p>
	 * 设置扇形柱面的短半轴长。
	 * </p>
	 * 
	 * @param value
	 *            扇形柱面的短半轴长值，须大于 0。
	 */
	public void setSemiminorAxis(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSemiminorAxis(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Uses the same greater-than-zero rule as the semi-major axis. Nothing compares the two
		// axes, so the minor axis may exceed the major one.
		if (value <= 0.0) {
			String message = InternalResource.loadString("setSemiminorAxis", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPieCylinderNative.jni_SetSemiminorAxis(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取起始角。
	 * </p>
	 * 
	 * @return double 起始角。
	 */
	public double getStartAngle() {
		double startAngle = 0;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getStartAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		startAngle = GeoPieCylinderNative.jni_GetStartAngle(this.getHandle());
		return startAngle;
	}

	/**
	 * <p>
	 * 设置起始角。
	 * </p>
	 * 
	 * @param value
	 *            起始角。
	 */
	public void setStartAngle(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStartAngle(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// No range check is made here, unlike setSweepAngle, so any double is forwarded as the
		// start angle.
		GeoPieCylinderNative.jni_SetStartAngle(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取扫描角。
	 * </p>
	 * 
	 * @return double 扫描角。
	 */
	public double getSweepAngle() {
		double sweepAngle = 0;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getSweepAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		sweepAngle = GeoPieCylinderNative.jni_GetSweepAngle(this.getHandle());
		return sweepAngle;
	}

	/**
	 * <p>
	 * 设置扫描角。
	 * </p>
	 * 
	 * @param value
	 *            扫描角，取值范围为 (-360,0) 或 (0,360)。
	 */
	public void setSweepAngle(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setSweepAngle(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Valid sweeps are open intervals on both sides of zero. For example, 360 and -360 fail
		// the first test, 0 (and -0.0, which equals 0) fails the second, and 359.9 or -90 reach
		// the native call.
		if (value <= -360 || value >= 360) {
			String message = InternalResource.loadString("value", "GeoPieCylinder_SweepAngleRange:(-360,0)||(0,360)",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else if (value == 0) {
			String message = InternalResource.loadString("value", "GeoPieCylinder_SweepAngleShouldNotBeZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPieCylinderNative.jni_SetSweepAngle(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 返回扇形柱面的高。
	 * </p>
	 * 
	 * @return double 扇形柱面的高。
	 */
	public double getHeight() {
		double height = 0;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		height = GeoPieCylinderNative.jni_GetHeight(this.getHandle());
		return height;
	}

	/**
	 * <p>
	 * 设置扇形柱面的高。
	 * </p>
	 * 
	 * @param value
	 *            扇形柱面的高，须大于 0。
	 */
	public void setHeight(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A non-positive height raises IllegalStateException here, whereas the axis setters raise
		// IllegalArgumentException for the same kind of value, so callers must catch the right
		// type.
		if (value <= 0) {
			String message = InternalResource.loadString("setHeight(double value)", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoPieCylinderNative.jni_SetHeight(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 功能:此方法用于创建扇形柱面的副本，即创建对象并复制现有扇形柱面的所有属性。扇形柱面的属性包括半轴，起始角，扫描角和高等属性。
	 * </p>
	 * 
	 * @return 扇形柱面的新对象。
	 */
	@Override
	public GeoPieCylinder clone() {
		// Checking here means a disposed object reports IllegalStateException from clone instead
		// of the copy constructor's IllegalArgumentException.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, which makes the native clone.
		return new GeoPieCylinder(this);
	}

	/**
	 * <p>
	 * 释放对象资源。
	 * </p>
	 */
	@Override
	public void dispose() {
		// Objects whose getIsDisposable() returns false cannot be disposed, and the attempt throws
		// UnsupportedOperationException.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle skips the native delete, so calling dispose again on a disposable object
		// does nothing.
		if (this.getHandle() != 0) {
			GeoPieCylinderNative.jni_Delete(this.getHandle());
			// Zeroing the handle after jni_Delete makes every later getter or setter throw
			// IllegalStateException instead of passing a deleted handle to native code.
			setHandle(0);
			clearHandle();
		}
	}
}

/*
 * Wraps a native extruded body: a base region of 3D points swept along a direction by a length,
 * plus a center point. Points cross the native boundary as flat double arrays of x, y, z triples.
 * The getters rebuild Point3D and Point3Ds values from those arrays and return null when an array
 * has an unexpected shape. Every accessor rejects a zero handle with IllegalStateException, except
 * that the region and direction setters return silently on null or empty input before that check.
 * Copying allocates an empty native body and has the native side fill it from the source.
 */
package com.torrerio.data;

/**
 * <p>
 * 多边形拉伸体类，表示三维图形对象（多边形和拉伸高度）。
 * </p>
 * 
 */
public class GeoExtrudedBody extends Geometry3D {

	/**
	 * <p>
	 * GeoExtrudedBody 的构造函数。
	 * </p>
	 */
	public GeoExtrudedBody() {
		super();
		this.setHandle(GeoExtrudedBodyNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 以一个已存在的 多边形拉伸体 对象创建对应的多边形拉伸体拷贝对象。
	 * </p>
	 * 
	 * @param extrudedBody
	 *            已存在的 多边形拉伸体 对象。
	 */
	public GeoExtrudedBody(GeoExtrudedBody extrudedBody) {
		super();
		if (extrudedBody == null) {
			String message = InternalResource.loadString("GeoExtrudedBody", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A disposed source raises IllegalArgumentException here, while clone on a disposed body
		// raises IllegalStateException before reaching this constructor.
		if (extrudedBody.getHandle() == 0) {
			String message = InternalResource.loadString("GeoExtrudedBody", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// This allocates first, then copies by handle into the new object, and the handle
		// jni_Clone returns is ignored.
		this.setHandle(GeoExtrudedBodyNative.jni_New(), true);
		GeoExtrudedBodyNative.jni_Clone(extrudedBody.getHandle(), this.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(extrudedBody);
	}

	/**
	 * <p>
	 * 以中心点坐标、底面点串集合、正多边形拉伸高度及方向构造一个多边形拉伸体对象。
	 * </p>
	 * @param center  中心点坐标。
	 * @param arrCorner 底面点串集合。
	 * @param extrudedLength  正多边形拉伸高度。
	 * @param direction 方向。
	 */
	public GeoExtrudedBody(Point3D center, Point3Ds arrCorner, Point3D direction, double extrudedLength) {
		super();

		// A null center, corner set or direction fails with NullPointerException before any native
		// call. The corners are flattened into one array of 3 × count values: for example, (1,2,3)
		// and (4,5,6) become [1,2,3,4,5,6]. An empty set yields a zero-length array.
		double[] centerValues = { center.getX(), center.getY(), center.getZ() };
		double[] arrCornerValues = new double[3 * arrCorner.getCount()];
		for (int i = 0; i < arrCorner.getCount(); i++) {
			arrCornerValues[3 * i] = arrCorner.getItem(i).getX();
			arrCornerValues[3 * i + 1] = arrCorner.getItem(i).getY();
			arrCornerValues[3 * i + 2] = arrCorner.getItem(i).getZ();			
		}
		
		double[] directionValues = { direction.getX(), direction.getY(), direction.getZ()};

		this.setHandle(GeoExtrudedBodyNative.jni_New2(centerValues, arrCornerValues, directionValues, extrudedLength), true);
	}

	/**
	 * <p>
	 * 克隆一个多边形拉伸体对象。
	 * </p>
	 * @return 生成的多边形拉伸体对象。
	 */
	@Override
	public GeoExtrudedBody clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return new GeoExtrudedBody(this);
	}

	/**
	 * 释放多边形拉伸体对象的占用空间。
	 */
	@Override
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("GeoExtrudedBody", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (this.getHandle() != 0) {
			GeoExtrudedBodyNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	/**
	 * <p>
	 * 获取多边形拉伸体底面点串集合。
	 * </p>
	 * @return 多边形拉伸体底面点串集合。
	 */
	public Point3Ds getBottomRegion() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBottomRegion", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		double[] values = GeoExtrudedBodyNative.jni_GetBottomRegion(this.getHandle());
		// A null or empty array gives null rather than an empty Point3Ds. Points are read as
		// consecutive triples, and the integer division drops any trailing partial triple: a
		// length of 7 yields 2 points and ignores the last value.
		if (values == null || values.length == 0) {
			return null;
		}
		Point3Ds result = new Point3Ds();
		for(int i=0;i<values.length/3;i++) {
			Point3D point = new Point3D(values[3*i], values[3*i+1], values[3*i+2]);
			result.add(point);
		}
		return result;
	}

	/**
	 * <p>
	 * 设置多边形拉伸体底面点串集合。
	 * </p>
	 * @param corner 底面点串集合。
	 */
	public void setBottomRegion(Point3Ds corner) {
		// Null or empty input returns before the handle check, so it is silently ignored even on a
		// disposed body, and the stored region is left as it was.
		if(corner==null||corner.getCount() == 0) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBottomRegion", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		double[] values = new double[3*corner.getCount()];
		for(int i=0;i<corner.getCount();i++) {
			values[3*i] = corner.getItem(i).getX();
			values[3*i+1] = corner.getItem(i).getY();
			values[3*i+2] = corner.getItem(i).getZ();
		}
		GeoExtrudedBodyNative.jni_SetBottomRegion(this.getHandle(), values);

	}

	/**
	 * <p>
	 * 获取多边形拉伸体拉伸方向。
	 * </p>
	 * @return 多边形拉伸体拉伸方向。
	 */
	public Point3D getExtrudedDirection() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getExtrudedDirection", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		double[] values = GeoExtrudedBodyNative.jni_GetExtrudedDirection(this.getHandle());
		// Only a three-value array becomes a direction point. A null or empty array, or one of any
		// other length, returns null.
		if (values == null || values.length == 0) {
			return null;
		}
		if (values != null && values.length == 3) {
			return new Point3D(values[0], values[1], values[2]);
		} else {
			return null;
		}
	}

	/**
	 * <p>
	 * 设置多边形拉伸体拉伸方向。
	 * </p>
	 * @param direction 多边形拉伸体拉伸方向。
	 */
	public void setExtrudedDirection(Point3D direction) {

		// A null direction is ignored without error, and this happens before the disposed check.
		if (direction == null) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setExtrudedDirection", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double[] values = new double[] { direction.getX(), direction.getY(), direction.getZ() };

		GeoExtrudedBodyNative.jni_SetExtrudedDirection(this.getHandle(), values);
	}

	/**
	 * <p>
	 * 获取多边形拉伸体拉伸高度。
	 * </p>
	 * @return 多边形拉伸体拉伸高度。
	 */
	public double getExtrudedLength() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getExtrudedLength", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoExtrudedBodyNative.jni_GetExtrudedLength(this.getHandle());
	}

	/**
	 * <p>
	 * 设置多边形拉伸体拉伸高度。
	 * </p>
	 * @param length 多边形拉伸体拉伸高度。
	 */
	public void setExtrudedLength(double length) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setExtrudedLength", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoExtrudedBodyNative.jni_SetExtrudedLength(this.getHandle(), length);

	}

	/**
	 * <p>
	 * 获取多边形拉伸体中心点。
	 * </p>
	 * @return 多边形拉伸体中心点。
	 */
	public Point3D getCenter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCenter", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// As with the extrusion direction, only exactly three values produce a point, and anything
		// else returns null.
		double[] values = GeoExtrudedBodyNative.jni_GetCenter(this.getHandle());

		if (values != null && values.length == 3) {
			return new Point3D(values[0], values[1], values[2]);
		} else {
			return null;
		}
	}

}

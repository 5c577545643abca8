/*
 * Represents a 3D box through a native object reached by a handle, and reads and writes its lower
 * and upper corners and reads its centre through BoundingBoxNative. Boxes made by the public
 * constructors own their native object and can be disposed. Boxes wrapped around an existing
 * handle by the package constructor are marked as not owned, and dispose throws on them. Corners
 * cross to native code as three doubles, and each getter builds a new Point3D, so changing a
 * returned point leaves the box as it was.
 */
package com.torrerio.data;

/**
 * 表示一个长方体的类
 */
public class BoundingBox extends InternalHandleDisposable {

	public BoundingBox() {
		long handle = BoundingBoxNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * 克隆一个{@link BoundingBox}对象。
	 */
	public BoundingBox(BoundingBox boundingBox) {
		if (boundingBox == null) {
			String message = InternalResource.loadString(
					"boundingBox", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		// A source that has already been disposed is rejected with IllegalArgumentException and is
		// not cloned.
		long boundingBoxHandle = InternalHandleDisposable.getHandle(boundingBox);		
		if (boundingBoxHandle == 0) {
			String message = InternalResource.loadString(
					"boundingBox", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long cloneHandle = BoundingBoxNative.jni_Clone(boundingBoxHandle);
		setHandle(cloneHandle, true);

		// The source is referenced here, after the native clone, so it stays reachable until the
		// clone has been made.
		InternalHandleDisposable.makeSureNativeObjectLive(boundingBox);
	}

	/**
	 * 根据坐标最小点和最大点构造长方体对象
	 */
	public BoundingBox(Point3D lower, Point3D upper) {
		// A null lower or upper fails here with NullPointerException; the corners are passed on as
		// given.
		double xLower = lower.getX();
		double yLower = lower.getY();
		double zLower = lower.getZ();
		double xUpper = upper.getX();
		double yUpper = upper.getY();
		double zUpper = upper.getZ();

		long handle = BoundingBoxNative.jni_New2(xLower, yLower, zLower,
				xUpper, yUpper, zUpper);
		setHandle(handle, true);
	}

	BoundingBox(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// false marks the wrapped object as not owned, which makes dispose throw
		// UnsupportedOperationException for it.
		setHandle(handle, false);
	}

	/**
	 * 返回一个空的包围盒
	 */
	public static BoundingBox getEMPTY() {
		Point3D lower = Point3D.getEMPTY();
		Point3D upper = Point3D.getEMPTY();

		return new BoundingBox(lower, upper);
	}

	/**
	 * 判断空范围
	 */
	public boolean isEmpty() {
		// A box counts as empty only when both corners equal Point3D.getEMPTY(); a box with just
		// one such corner is not empty.
		boolean bResult = false;
		Point3D lower = getLower();
		Point3D upper = getUpper();
		Point3D point = Point3D.getEMPTY();
		if (point.equals(lower) && point.equals(upper)) {
			bResult = true;
		}
		return bResult;
	}

	/**
	 * 获取长方体的坐标最小点
	 */
	public Point3D getLower() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getLower()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The native getter fills the array in x, y, z order, and a fresh Point3D is built from it
		// on each call.
		double[] pt3D = new double[3];
		BoundingBoxNative.jni_GetLower(getHandle(), pt3D);
		Point3D point3D = new Point3D();
		point3D.setX(pt3D[0]);
		point3D.setY(pt3D[1]);
		point3D.setZ(pt3D[2]);
		return point3D;
	}

	/**
	 * 设置长方体的坐标最小点
	 */
	public void setLower(Point3D lower) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLower(Point3D lower)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double x = lower.getX();
		double y = lower.getY();
		double z = lower.getZ();
		BoundingBoxNative.jni_SetLower(getHandle(), x, y, z);
	}

	/**
	 * 获取长方体的坐标最大点
	 */
	public Point3D getUpper() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getUpper()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		double[] pt3D = new double[3];
		BoundingBoxNative.jni_GetUpper(getHandle(), pt3D);
		Point3D point3D = new Point3D();
		point3D.setX(pt3D[0]);
		point3D.setY(pt3D[1]);
		point3D.setZ(pt3D[2]);
		return point3D;
	}

	/**
	 * 设置长方体的坐标最大点
	 */
	public void setUpper(Point3D upper) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setUpper(Point3D upper)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double x = upper.getX();
		double y = upper.getY();
		double z = upper.getZ();
		BoundingBoxNative.jni_SetUpper(getHandle(), x, y, z);
	}

	/**
	 * 获取长方体中心点坐标
	 */
	public Point3D getCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getCenter()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		double[] pt3D = new double[3];
		BoundingBoxNative.jni_GetCenter(getHandle(), pt3D);
		Point3D point3D = new Point3D();
		point3D.setX(pt3D[0]);
		point3D.setY(pt3D[1]);
		point3D.setZ(pt3D[2]);
		return point3D;
	}

	/**
	 * 判断是否与该范围对象相等。
	 */
	public boolean equals(BoundingBox boundingBox) {
		if (boundingBox == null) {
			return false;
		}
		// Lower corner, upper corner and centre are each fetched again from native code for both
		// boxes, which makes six native reads per comparison.
		if (boundingBox.getLower().equals(getLower())
				&& boundingBox.getUpper().equals(getUpper())
				&& boundingBox.getCenter().equals(getCenter())) {
			return true;
		}
		return false;
	}

	/**
	 * 转换为字符串表达形式
	 */
	public String toString() {
		// getLower and getUpper are each called three times, one native read per coordinate. A
		// unit box prints (lower={x=0.0,y=0.0,z=0.0},upper={x=1.0,y=1.0,z=1.0}).
		StringBuffer buffer = new StringBuffer();
		buffer.append("(lower={x=");
		buffer.append(getLower().getX());
		buffer.append(",y=");
		buffer.append(getLower().getY());
		buffer.append(",z=");
		buffer.append(getLower().getZ());
		buffer.append("},");
		buffer.append("upper={x=");
		buffer.append(getUpper().getX());
		buffer.append(",y=");
		buffer.append(getUpper().getY());
		buffer.append(",z=");
		buffer.append(getUpper().getZ());
		buffer.append("})");

		return buffer.toString();
	}

	/**
	 * 释放该对象占用的资源。
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds the handle already zero and does nothing, and later accessors
		// throw IllegalStateException.
		if (getHandle() != 0) {
			BoundingBoxNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
}

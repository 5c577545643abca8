/*
 * Wraps a native three-dimensional bounding box through a long handle, with a lower and an upper
 * corner and a derived center. Each corner or center getter has native code fill a three-element
 * double array and copies it into a new Point3D, so changing the returned point does not affect
 * the box; setters send x, y and z separately. A box counts as empty when both corners equal
 * Point3D.getEMPTY(), and equals, hashCode and toString are all built on the getters, each of
 * which makes a native call.
 */
package com.torrerio.data;

/**
 * 
 * BoundingBox 表示外接矩形的坐标范围，主要用于定义查询过滤的范围，
 * 分别包含最小外接矩形的左下角和右上角两个顶点的坐标。
 * 
 */

public class BoundingBox extends InternalHandleDisposable {

	/**
	 * 用默认值初始化一个新的 BoundingBox 对象。
	 */
	public BoundingBox() {
		setHandle(BoundingBoxNative.jni_New(), true);
	}

	/**
	 * 用指定的 BoundingBox 来复制一个 BoundingBox 实例。
	 * 
	 * @param boundingBox
	 *            BoundingBox 实例；该实例不为 null。
	 */
	public BoundingBox(BoundingBox boundingBox) {
		// A null argument throws NullPointerException here, while a disposed one throws
		// IllegalArgumentException below.
		if (boundingBox == null) {
			String message = InternalResource.loadString("boundingBox",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long handle = InternalHandleDisposable.getHandle(boundingBox);
		if (handle == 0) {
			String message = InternalResource.loadString("boundingBox",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The copy stores the handle from jni_Clone, and makeSureNativeObjectLive follows so the
		// source stays referenced until the clone call has returned.
		this.setHandle(BoundingBoxNative.jni_Clone(handle), true);
		InternalHandleDisposable.makeSureNativeObjectLive(boundingBox);
	}

	/**
	 * 构造函数，用两个点构造 BoundingBox。
	 * @param pt1 左下角的点。
	 * @param pt2 右上角的点。
	 */

	public BoundingBox(Point3D pt1,Point3D pt2) {
		// Corners are passed in order with no check that pt1 lies below pt2; a null point throws
		// NullPointerException.
		setHandle(BoundingBoxNative.jni_New2(pt1.getX(),pt1.getY(),pt1.getZ(),pt2.getX(),pt2.getY(),pt2.getZ()), true);
	}

	/**
	 * BoundingBox 构造函数，根据 handle 返回一个包围盒。
	 * 注意：<strong>该方法仅供内部使用</strong>。
	 * 
	 * @param handle
	 *            该 handle 不为 0。
	 */
	BoundingBox(long handle) {
		// Unlike the copy constructor's path, this one refuses a zero handle itself, and it
		// registers the handle with false.
		if (handle == 0) {
			String message = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, false);
	}

	/**
	 * 获取一个表示空外接矩形范围的值，其左下角和右上角均为 Point3D.getEMPTY()。
	 */
	public static BoundingBox getEMPTY() {

		// Builds a new native box on each call, so every caller gets a distinct object.
		Point3D pt1 = Point3D.getEMPTY();
		Point3D pt2 = Point3D.getEMPTY();

		return new BoundingBox(pt1,pt2);

	}

	/**
	 * 判断当前外接矩形是否为空外接矩形，即左下角和右上角两个顶点都等于 Point3D.getEMPTY()。
	 * 
	 * @return 当前 BoundingBox 代表空外接矩形时返回 true；否则返回 false。
	 */
	public boolean isEmpty() {

		boolean IsEmpty = false;

		Point3D lower = getLower();
		Point3D upper = getUpper();

		Point3D empty = Point3D.getEMPTY() ;

		// Uses Point3D.equals against a freshly read empty point, so a box with only one empty
		// corner is not empty.
		if(empty.equals(lower)&&empty.equals(upper)) {
			IsEmpty = true;
		}

		return IsEmpty;
	}

	/**
	 * 设置或获取最小外接矩形的左下角的坐标。
	 * @return 最小外接矩形的左下角的坐标。
	 * @see #getUpper
	 */
	public Point3D getLower() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLower()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Point3D pt = new Point3D();

		// Native code fills dRet with x, y and z at indexes 0, 1 and 2.
		double[] dRet = new double[3];
		BoundingBoxNative.jni_GetLower(getHandle(),dRet);

		pt.setX(dRet[0]);
		pt.setY(dRet[1]);
		pt.setZ(dRet[2]);

		return pt;
	}

	/**
	 * 设置或获取最小外接矩形的左下角的坐标。
	 * @param lower 最小外接矩形的左下角的坐标。
	 * @see #getUpper
	 */
	public void setLower(Point3D lower) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLower(Point3D lower)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null lower throws NullPointerException here, before any native call.
		double x = lower.getX();
		double y = lower.getY();
		double z = lower.getZ();
		BoundingBoxNative.jni_SetLower(getHandle(),x,y,z);
	}

	/**
	 * 设置或获取最小外接矩形的右上角的坐标。
	 * 
	 * @return 最小外接矩形的右上角的坐标。
	 * @see #getLower
	 */
	public Point3D getUpper() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUpper()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Filled the same way as getLower, through a fresh three-element array.
		Point3D pt = new Point3D();

		double[] dRet = new double[3];
		BoundingBoxNative.jni_GetUpper(getHandle(),dRet);

		pt.setX(dRet[0]);
		pt.setY(dRet[1]);
		pt.setZ(dRet[2]);

		return pt;

	}

	/**
	 * 设置或获取最小外接矩形的右上角的坐标。
	 * @param upper 最小外接矩形的右上角的坐标。
	 * @see #getLower
	 */
	public void setUpper(Point3D upper) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUpper(Point3D upper)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		double x = upper.getX();
		double y = upper.getY();
		double z = upper.getZ();

		BoundingBoxNative.jni_SetUpper(getHandle(),x,y,z);

	}

	/**
	 * 获取外接矩形的中心点的坐标，只读。
	 * 
	 * @return 外接矩形的中心点的坐标。
	 */
	public Point3D getCenter() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Point3D pt = new Point3D();

		double[] dRet = new double[3];
		// The center comes from native code, not from averaging the corners on the Java side.
		BoundingBoxNative.jni_GetCenter(getHandle(),dRet);

		pt.setX(dRet[0]);
		pt.setY(dRet[1]);
		pt.setZ(dRet[2]);

		return pt;
	}

	/**
	 * 比较 BoundingBox 与参数 {@link BoundingBox} 是否相同。
	 * 两 BoundingBox 的左下角、右上角和中心点坐标都相等时视为相同。
	 * 
	 * @param obj
	 *            要进行比较的 BoundingBox 参数。
	 * @return 两 BoundingBox 的左下角、右上角和中心点坐标都相等时返回 true，否则返回 false。
	 */
	@Override
	public boolean equals(Object obj) {
		// Exact class comparison means a subclass instance never equals a BoundingBox, and null or
		// another type returns false without touching the handle.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		if (this == obj) {
			return true;
		}

		BoundingBox boundingBox = (BoundingBox) obj;

		// After the identity check, this makes six getter calls that each read native state, so a
		// disposed box on either side throws IllegalStateException.
		if (boundingBox.getLower().equals(getLower())
				&& boundingBox.getUpper().equals(getUpper())
				&& boundingBox.getCenter().equals(getCenter())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 返回哈希值，为左下角点与右上角点哈希值之和。
	 * 
	 * @return 哈希值。
	 */
	@Override
	public int hashCode() {
		// Equal boxes have equal corners and so equal sums; because addition commutes, swapping
		// the lower and upper values gives the same hash.
		return getLower().hashCode() + getUpper().hashCode();
	}

	/**
	 * 返回包含左下角与右上角坐标的字符串表示形式。
	 * 
	 * @return string，该字符串包含对象的字符串表示形式。
	 */
	@Override
	public String toString() {
		// For lower (0, 0, 0) and upper (1, 2, 3) this builds
		// (lower={x=0.0,y=0.0,z=0.0},upper={x=1.0,y=2.0,z=3.0}), calling a getter once per
		// coordinate.
		StringBuffer buf = new StringBuffer();

		buf.append("(lower={x=");
		buf.append(getLower().getX());
		buf.append(",y=");
		buf.append(getLower().getY());
		buf.append(",z=");
		buf.append(getLower().getZ());
		buf.append("},upper={x=");
		buf.append(getUpper().getX());
		buf.append(",y=");
		buf.append(getUpper().getY());
		buf.append(",z=");
		buf.append(getUpper().getZ());
		buf.append("})");
		return buf.toString();
	}
	
	/**
	 * 释放 BoundingBox 所占的对象空间。
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource
					.loadString(
							"dispose()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Only a live handle is deleted and then set to 0, so repeated dispose calls after the
		// first do nothing.
		if (this.getHandle() != 0) {
			BoundingBoxNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}
	}
}

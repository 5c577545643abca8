package com.torrerio.data;

/**
 * <p>
 * ClassName: Plane
 * </p>
 * <p>
 * Description: 平面
 * </p>
 */
public class Plane extends InternalHandleDisposable {

	/**
	 * Plane 类的默认构造函数
	 */
	public Plane() {
		// The new Plane owns its native object.
		setHandle(PlaneNative.jni_New(), true);
	}

	/**
	 * Plane 类的拷贝构造函数
	 * 
	 * @param pPlane
	 *            Plane
	 * @param cloneable
	 *            是否复制
	 */
	public Plane(Plane pPlane, Boolean cloneable) {
		if (pPlane == null) {
			String message = InternalResource.loadString("pPlane", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(pPlane) == 0) {
			String message = InternalResource.loadString("pPlane", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// If cloneable is false, this object shares the source's handle without owning it.
		if (cloneable) {
			setHandle(PlaneNative.jni_New2(pPlane.getHandle()), true);
		} else {
			setHandle(pPlane.getHandle(), false);
		}

		// Keeps pPlane reachable until its handle has been copied or cloned.
		InternalHandleDisposable.makeSureNativeObjectLive(pPlane);
	}

	/**
	 * Plane 类的构造函数
	 * 
	 * @param type
	 *            Plane 类的构造函数,用已存在的类型构造出来
	 */
	public Plane(PlaneType type) {
		// setType relies on dispose() accepting a handle of 0, because no handle has been set yet
		// at this point.
		setType(type);
	}

	/**
	 * 以法线和距离构造
	 * 
	 * @param normal
	 *            法线
	 * @param distance
	 *            距离
	 */
	public Plane(Point3D normal, double distance) {
		// A null normal throws NullPointerException before any native object is created. The same
		// applies to the point arguments of the following constructors.
		this.setHandle(PlaneNative.jni_New3(normal.getX(), normal.getY(), normal.getZ(), distance), true);
	}

	/**
	 * 以法线和一点构造
	 * 
	 * @param normal
	 *            法线
	 * @param point
	 *            普通点
	 */
	public Plane(Point3D normal, Point3D point) {
		this.setHandle(PlaneNative.jni_New4(normal.getX(), normal.getY(), normal.getZ(), point.getX(), point.getY(),
				point.getZ()), true);
	}

	/**
	 * 以三点构造
	 * 
	 * @param point0
	 *            点0
	 * @param point1
	 *            点1
	 * @param point2
	 *            点2
	 */
	public Plane(Point3D point0, Point3D point1, Point3D point2) {
		this.setHandle(PlaneNative.jni_New5(point0.getX(), point0.getY(), point0.getZ(), point1.getX(), point1.getY(),
				point1.getZ(), point2.getX(), point2.getY(), point2.getZ()), true);
	}

	/**
	 * 以A、B、C构造
	 * 
	 * @param cutA
	 *            平面方程的 A 系数
	 * @param cutB
	 *            平面方程的 B 系数
	 * @param cutC
	 *            平面方程的 C 系数
	 */
	public Plane(double cutA, double cutB, double cutC) {
		this.setHandle(PlaneNative.jni_New6(cutA, cutB, cutC), true);
	}

	/**
	 * 以平面方程 A、B、C、D四个系数构造
	 * 
	 * @param A
	 *            平面方程的 A 系数
	 * @param B
	 *            平面方程的 B 系数
	 * @param C
	 *            平面方程的 C 系数
	 * @param D
	 *            平面方程的 D 系数
	 */
	public Plane(double A, double B, double C, double D) {
		this.setHandle(PlaneNative.jni_New7(A, B, C, D), true);
	}

	/**
	 * 判断是否是有效的 Plane
	 * 
	 * @return true 是有效的 Plane,false 表示是无效的 Plane
	 */

	public boolean valid() {
		// The handle is not checked, so after dispose() this passes 0 to native code.
		return PlaneNative.jni_Valid(this.getHandle());
	}

	/**
	 * 设置平面的类型
	 * 
	 * @param type
	 *            平面的类型
	 */
	public void setType(PlaneType type) {
		// setType forces the object to be disposable so it can free its current native plane, even
		// one it did not own. It then takes ownership of a brand-new native plane.
		this.setIsDisposable(true);
		this.dispose();
		this.setHandle(PlaneNative.jni_SetType(type.value()), true);
	}

	/**
	 * 判断点是否在平面内
	 * 
	 * @param point
	 *            坐标点
	 * @return true 点在平面内,false 点在平面外
	 */
	public boolean ptInPlane(Point3D point) {
		// An invalid plane makes every query return a neutral value: false here, 0 for the
		// distances, and null for getNormal. Setters on an invalid plane do nothing.
		if (this.valid()) {
			return PlaneNative.jni_PtInPlane(this.getHandle(), point.getX(), point.getY(), point.getZ());
		} else {
			return false;
		}
	}

	/**
	 * 移动平面
	 * 
	 * @param offset
	 *            移动距离
	 */
	public void translate(double offset) {
		if (this.valid()) {
			PlaneNative.jni_Translate(this.getHandle(), offset);
		}
	}

	/**
	 * 获取坐标点到平面的距离
	 * 
	 * @param vPoint
	 *            坐标点
	 * @return 距离
	 */
	public double getDistance(Point3D vPoint) {
		double dis = 0;
		if (this.valid()) {
			dis = PlaneNative.jni_GetDistance(this.getHandle(), vPoint.getX(), vPoint.getY(), vPoint.getZ());
		}

		return dis;
	}

	/**
	 * 平面类规格化函数
	 */
	public void normalize() {
		if (this.valid()) {
			PlaneNative.jni_Normalize(this.getHandle());
		}
	}

	/**
	 * 获取平面的法线
	 * 
	 * @return 法线
	 */
	public Point3D getNormal() {
		Point3D normal = null;
		if (this.valid()) {
			double[] normals = new double[3];
			PlaneNative.jni_GetNormal(this.getHandle(), normals);
			normal = new Point3D(normals[0], normals[1], normals[2]);
		}
		// The result is null when the plane is invalid, so callers must check for null.
		return normal;
	}

	/**
	 * 设置法线
	 * 
	 * @param normal
	 *            法线
	 */
	public void setNormal(Point3D normal) {
		if (this.valid()) {
			PlaneNative.jni_SetNormal(this.getHandle(), normal.getX(), normal.getY(), normal.getZ());

		}
	}

	/**
	 * 获取平面的距离
	 * 
	 * @return 距离
	 */
	public double getDistance() {
		// The boxed Double auto-unboxes on return. The result is 0.0 for an invalid plane.
		Double dis = 0.0;
		if (this.valid()) {
			dis = PlaneNative.jni_GetPlaneDistance(this.getHandle());
		}
		return dis;
	}

	/**
	 * 设置平面的距离
	 * 
	 * @param distance
	 *            距离
	 */
	public void setDistance(double distance) {
		if (this.valid()) {
			PlaneNative.jni_SetPlaneDistance(this.getHandle(), distance);
		}
	}

	/**
	 * 释放资源，销毁Plane对象的本地资源
	 */
	@Override
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (this.getHandle() != 0) {
			// The handle is cleared after deletion, so calling dispose() twice is harmless.
			PlaneNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
}

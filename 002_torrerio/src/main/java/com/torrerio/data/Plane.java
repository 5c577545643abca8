/*
 * Wraps a native plane and forwards queries to PlaneNative. A plane can be created from a type,
 * from coefficients, from a normal with a distance or a point, or from three points. Query and
 * setter methods check valid() rather than the handle, so an invalid plane gives false, 0, null or
 * no change instead of an exception. Ownership follows setHandle's flag: constructors that create
 * native objects own them, the sharing copy constructor does not, and dispose() throws on a plane
 * that does not own its handle.
 */
package com.torrerio.data;

/**
 * 
 * 
 * 平面类。 通过笛卡尔坐标系定义的平面几何形状，《ax+by+cz+d=0》中的各个系数即为其笛卡尔坐标系中的坐标值。
 */
public class Plane extends InternalHandleDisposable {

	public Plane() {
		long handle = PlaneNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * With cloneable true, a new native copy is made and owned; with false, this object shares
	 * pPlane's handle without owning it. A null or disposed pPlane raises
	 * IllegalArgumentException.
	 */
	public Plane(Plane pPlane, Boolean cloneable) {
		if (pPlane == null) {
			String message1 = "pPlane";
			String message2 = "Global_ArgumentNull";
			String message = InternalResource.loadString(message1, message2,
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long planhandle = InternalHandle.getHandle(pPlane);
		if (planhandle == 0) {
			String message1 = "pPlane";
			String message2 = "Global_InvalidConstructorArgument";
			String message = InternalResource.loadString(message1, message2,
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(cloneable) {
			long handle = PlaneNative.jni_New2(pPlane.getHandle());
			setHandle(handle, true);
		}else{
			setHandle(pPlane.getHandle(), false);
		}

	}

	/**
	 * Builds the native plane through setType, since no handle exists before that call.
	 */
	public Plane(PlaneType type) {
		setType(type);
	}

	public Plane(Point3D normal, double distance) {
		long handle = PlaneNative.jni_New3(normal.getX(), normal.getY(),
				normal.getZ(), distance);
		setHandle(handle, true);
	}

	public Plane(Point3D normal, Point3D point) {
		long handle = PlaneNative.jni_New4(normal.getX(), normal.getY(),
				normal.getZ(), point.getX(), point.getY(), point.getZ());
		setHandle(handle, true);
	}

	public Plane(Point3D point0, Point3D point1, Point3D point2) {
		long handle = PlaneNative.jni_New5(point0.getX(), point0.getY(),
				point0.getZ(), point1.getX(), point1.getY(), point1.getZ(),
				point2.getX(), point2.getY(), point2.getZ());
		setHandle(handle, true);
	}

	public Plane(double cutA, double cutB, double cutC) {
		long handle = PlaneNative.jni_New6(cutA, cutB, cutC);
		setHandle(handle, true);
	}

	public Plane(double A, double B, double C, double D) {
		long handle = PlaneNative.jni_New7(A, B, C, D);
		setHandle(handle, true);
	}

	/**
	 * <p>
	 * 检验该平面是否有效。
	 */
	public boolean valid() {
		return PlaneNative.jni_Valid(getHandle());
	}

	/**
	 * 设置平面类型。
	 * <p>
	 * 该方法会释放原有平面并按给定类型重新创建。
	 * 
	 * @param type
	 */
	public void setType(PlaneType type) {
		// Forces ownership so that dispose() will not throw, frees any current native plane, then
		// replaces it with an owned one made from type.value().
		setIsDisposable(true);
		dispose();
		long handle = PlaneNative.jni_SetType(type.value());
		setHandle(handle, true);
	}

	/**
	 * 判断三维点是否在平面上。
	 * 
	 * @param point 该三维点
	 */
	public boolean ptInPlane(Point3D point) {
		if (valid()) {
			return PlaneNative.jni_PtInPlane(getHandle(), point.getX(),
					point.getY(), point.getZ());
		} else {
			return false;
		}
	}

	/**
	 * 将平面平移给定的距离。
	 * 
	 * @param offset 平移量
	 */
	public void translate(double offset) {
		if (valid()) {
			PlaneNative.jni_Translate(getHandle(), offset);
		}
	}

	/**
	 * 计算指定点与平面的距离。
	 * 
	 * @param vPoint 一点
	 */
	public double getDistance(Point3D vPoint) {
		// Stays 0 when the plane is not valid, so a result of 0 cannot tell an invalid plane from
		// a point that lies on it.
		double dDis = 0;
		if (valid()) {
			dDis = PlaneNative.jni_GetDistance(getHandle(), vPoint.getX(),
					vPoint.getY(), vPoint.getZ());
		}
		return dDis;
	}

	/**
	 * 规格化一个平面的法线向量并且得到相关的D值（距离）。
	 */
	public void normalize() {
		if (valid()) {
			PlaneNative.jni_Normalize(getHandle());
		}
	}

	/**
	 * 返回平面的法向量。
	 */
	public Point3D getNormal() {
		// Null when the plane is not valid; otherwise the native call fills x, y and z into a new
		// array.
		Point3D point = null;
		if (valid()) {
			double[] params = new double[3];
			PlaneNative.jni_GetNormal(getHandle(), params);
			point = new Point3D(params[0], params[1], params[2]);
		}
		return point;
	}

	/**
	 * 设置平面的法向量。
	 * 
	 * @param normal
	 */
	public void setNormal(Point3D normal) {
		if (valid()) {
			PlaneNative.jni_SetNormal(getHandle(), normal.getX(),
					normal.getY(), normal.getZ());
		}
	}

	/**
	 * 返回平面到原点的距离。
	 */
	public double getDistance() {
		Double dDis = 0.0;
		if (valid()) {
			dDis = PlaneNative.jni_GetPlaneDistance(getHandle());
		}
		return dDis;
	}

	/**
	 * 设置原点到平面的距离。
	 * 
	 * @param distance
	 */
	public void setDistance(double distance) {
		if (valid()) {
			PlaneNative.jni_SetPlaneDistance(getHandle(), distance);
		}
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message1 = "dispose()";
			String message2 = "Handle_UndisposableObject";
			String message = InternalResource.loadString(message1, message2,
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second call finds a zero handle and does nothing.
		if (getHandle() != 0) {
			PlaneNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}

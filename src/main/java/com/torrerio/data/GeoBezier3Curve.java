package com.torrerio.data;

/**
 * @class GeoBezier3Curve
 * @brief 三阶 Bezier 曲线
 * @details 三阶 Bezier 曲线是专门用来绘制曲线而定义的线对象。三阶 Bezier 对象的结构和几何量参见以下示意图。
 * 三阶 Bezier 曲线
 *  \image html   "GeoreferencedDataset\GeoPoint\GeoBezier3CurvePart1.bmp" "三阶 Bezier 曲线"
 * 其中，点 \f$ {p_1} \f$ 是 Bezier 曲线的起始点; 点 \f$ {p_4} \f$ 是 Bezier 曲线终止点; 点 \f$ {p_2} \f$ 和 \f$ {p_3} \f$ 为曲线的控制点。点 \f$ {p_4} \f$ 与点 \f$ {p_3} \f$ 的耦合, 点 \f$ {p_1} \f$ 
 * 与点 \f$ {p_2} \f$ 的耦合用来调整 Bezier 曲线的形状。曲线的形状完全取决于这四个点的位置。三阶 Bezier 曲线就是把这四个控制点按照权重混合得出的一条参数曲线。其参数方程为:
 * \f$ X = a_x T^3+ b_x T^2 + c_x T + X_0 \f$ ; \f$ Y = a_y T^3 + b_y T^2 + c_y T + Y_0 \f$
 * 其中, \f$ X_0 和 Y_0 \f$ 为 \f$ p_1 \f$ 点的位置坐标; 参数 \f$ T \f$ 的范围为0 到 1。
 * 
 */
public class GeoBezier3Curve extends Geometry {
	/**
	 * @brief 构造一个默认的 GeoBezier3Curve 对象。
	 * 
	 */
	public GeoBezier3Curve() {
		
		setHandle(GeoBezier3CurveNative.jni_New(), true);
				
	}

	/**
	 * @brief 根据指定的 GeoBezier3Curve 对象复制并克隆新对象。
	 * @param geoBCurve 用来复制及克隆的源三阶 Bezier 曲线对象。
	 */
	public GeoBezier3Curve(GeoBezier3Curve geoBCurve) {
		if (geoBCurve == null) {
			String message = InternalResource.loadString("GeoBezier3Curve", "Global_ArgumentNull",
					"data_resources");
			// A null source raises NullPointerException here, not IllegalArgumentException.
			throw new NullPointerException(message);
		}
		long handle = InternalHandleDisposable.getHandle(geoBCurve);
		if (handle == 0) {
			String message = InternalResource.loadString("GeoBezier3Curve", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// 传新生成的句柄，返回了新的句柄
		setHandle(GeoBezier3CurveNative.jni_Clone(handle), true);

		// Holds the source alive until the native clone has read from it.
		InternalHandleDisposable.makeSureNativeObjectLive(geoBCurve);
		
	}

	/**
	 * @brief 根据指定的四个点的坐标构造一个三阶 Bezier 对象。
	 * @param controlPoints GeoBezier3Curve 的控制点 (二维平面点数组)。
	 * @exception IllegalArgumentException 点的个数不等于 4 个。
	 */
	public GeoBezier3Curve(Point2Ds controlPoints) {
		// Exactly four control points are required: start, two control points, end; any other
		// count throws before native code is called.
		int count = controlPoints.getCount();

		if (count != 4) {
			String message = InternalResource.loadString("controlPoints", "GeoBezier3Curve_ControlPointsMustBeFour",
					"data_resources");

			throw new IllegalArgumentException(message);
		}
		// Coordinates are split into parallel x and y arrays, index i holding point i.
		double[] xPoint = new double[count];
		double[] yPoint = new double[count];
		for (int i = 0; i < count; i++) {
			xPoint[i] = controlPoints.getItem(i).getX();
			yPoint[i] = controlPoints.getItem(i).getY();
		}
		setHandle(GeoBezier3CurveNative.jni_New2(xPoint, yPoint), true);	
	}

	 /**
	  * Wraps an existing native handle without ownership, so dispose on this wrapper throws.
	  */
	 GeoBezier3Curve(long handle) {
		setHandle(handle, false);
	}

	/**
	 * @brief 返回弧长。
	 * @return double 类型的弧长。
	 */
	public double getLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		double length;
		length = GeoBezier3CurveNative.jni_GetLength(getHandle());
		return length;
	}

	/**
	 * @brief 获取三阶 Bezier 曲线的控制点。
	 * @return Point2Ds 对象。
	 */
	public Point2Ds getControlPoints() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getControlPoints()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The point count comes from native code, so the arrays are sized to match what it will
		// fill.
		int count = GeoBezier3CurveNative.jni_GetPartPointCount(getHandle());
		double[] xPoints = new double[count];
		double[] yPoints = new double[count];
		GeoBezier3CurveNative.jni_GetControlPoints(getHandle(), xPoints, yPoints);
		Point2Ds controlPoints = new Point2Ds();
		for (int i = 0; i < xPoints.length; i++) {
			controlPoints.add(new Point2D(xPoints[i], yPoints[i]));
		}
		return controlPoints;
	}

	/**
	 * @brief 设置三阶 Bezier 曲线的控制点。
	 * @param controlPoints 要设置的控制点。
	 * @exception IllegalStateException 方法调用时对象已经通过 Dispose 方法来显式释放。
	 * @exception IllegalArgumentException 点的个数不等于 4 个。
	 */
	public void setControlPoints(Point2Ds controlPoints) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setControlPoints(Point2Ds controlPoints)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The disposed check runs before the count check, so a disposed object always reports that
		// state first.
		int count = controlPoints.getCount();
		if (count != 4) {
			String message = InternalResource.loadString("controlPoints", "GeoBezier3Curve_ControlPointsMustBeFour",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		double[] xPoints = new double[count];
		double[] yPoints = new double[count];
		for (int i = 0; i < yPoints.length; i++) {
			xPoints[i] = controlPoints.getItem(i).getX();
			yPoints[i] = controlPoints.getItem(i).getY();
		}
		GeoBezier3CurveNative.jni_SetControlPoints(getHandle(), xPoints, yPoints);
	}

	/**
	 * @brief 按照等分参数方程计算顶点，将曲线转换为 GeoLine 对象。
	 * @param pointCountPerSegment 每段的顶点个数。
	 * @return GeoLine 对象。
	 */
	public GeoLine convertToLine(int pointCountPerSegment) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("convertToLine(int segmentCount)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A zero result means no line was produced, and the method returns null.
		long result = GeoBezier3CurveNative.jni_ConvertToLine(getHandle(), pointCountPerSegment);
		GeoLine geoLine = null;
		if (result != 0) {
			geoLine = new GeoLine(result);
			// The returned line is a new native object, so the caller becomes its owner and may
			// dispose it.
			geoLine.setIsDisposable(true);
		}
		return geoLine;
	}

	/**
	 * @brief 根据该 GeoBezier3Curve 对象复制一个新的几何对象。
	 * @return 返回新的几何对象。
	 */
	public Geometry clone() {
		// 调用复制构造函数的时候，可以不检查（重复）
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return new GeoBezier3Curve(this);
	}

	/**
	 * 释放对象所占有的资源。
	 */
	public void dispose() {
		// Wrappers built from a borrowed handle cannot be disposed.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			// Frees native memory, then zeroes the handle so later calls hit the disposed checks.
			GeoBezier3CurveNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

	protected void clearHandle() {
		super.clearHandle();
	}
}

/*
 * Carries the points and transformation settings that CoordSysTransRunnable.callBack hands to run.
 * The getters return the stored arrays themselves rather than copies, so changing a point here
 * changes what callBack writes back to native memory.
 */
package com.torrerio.data;

public class CoordSysTransRunnableArgs {

	private Point2D[] m_point2ds;
	private Point3D[] m_point3ds;
	private PrjCoordSys m_sourcePrjCoordSys;
	private PrjCoordSys m_targetPrjCoordSys;
	private CoordSysTransRunnableAction m_action;
	private CoordSysTransMethod m_method;
	private CoordSysTransParameter m_parameter;

	/**
	 * The parameter comes before the method in this argument list, and callBack passes them in
	 * that order.
	 */
	public CoordSysTransRunnableArgs(Point2D[] point2ds, Point3D[] point3ds,
			PrjCoordSys sourcePrj, PrjCoordSys targetPrj, CoordSysTransParameter parameter,CoordSysTransMethod method,
			CoordSysTransRunnableAction action) {
		m_point2ds = point2ds;
		m_point3ds = point3ds;
		m_sourcePrjCoordSys = sourcePrj;
		m_targetPrjCoordSys = targetPrj;
		m_parameter = parameter;
		m_method = method;
		m_action = action;
	}

	public Point2D[] getPoint2ds() {
		return m_point2ds;
	}

	public Point3D[] getPoint3ds() {
		return m_point3ds;
	}

	public PrjCoordSys getSourcePrjCoordSys() {
		return m_sourcePrjCoordSys;
	}

	public PrjCoordSys getTargetPrjCoordSys() {
		return m_targetPrjCoordSys;
	}

	public CoordSysTransRunnableAction getAction() {
		return m_action;
	}

	public CoordSysTransParameter getTransParameter() {
		return m_parameter;
	}

	public CoordSysTransMethod getTransMethod() {
		return m_method;
	}

}

/*
 * Lets caller code supply a coordinate transformation that native code invokes through the static
 * callBack. callBack copies the native point buffers into Point2D and Point3D objects and fills in
 * any projection or parameter not set on the runnable from the native handles. It then calls run
 * and writes the possibly changed coordinates back to native memory. The package-private setters
 * store the objects that callBack prefers over the handles.
 */
package com.torrerio.data;

public abstract class CoordSysTransRunnable {

	private PrjCoordSys m_sourcePrj;
	private PrjCoordSys m_targetPrj;
	private CoordSysTransMethod m_method;
	private CoordSysTransParameter m_parameter;

	public abstract void run(CoordSysTransRunnableArgs args);

	/**
	 * The point counts size every buffer, so a count of zero gives empty arrays and run still
	 * receives valid, empty point arrays.
	 */
	static void callBack(CoordSysTransRunnable runnable, long prjSrcHandle,
			long prjDesHandle, long transParams, int transMethod,
			long point2dsHandle, int point2dCount, long point3dHandle,
			int point3dCount, int action) {
		double[] pt2dsx = new double[point2dCount];
		double[] pt2dsy = new double[point2dCount];
		Point2D[] pt2ds = new Point2D[point2dCount];
		double[] pt3dsx = new double[point3dCount];
		double[] pt3dsy = new double[point3dCount];
		double[] pt3dsz = new double[point3dCount];
		Point3D[] pt3ds = new Point3D[point3dCount];

		// jni_GetPoints fills the coordinate arrays as output slots, which is why they are
		// allocated at full size before this call.
		CoordSysTranslatorNative.jni_GetPoints(point2dsHandle, pt2dsx, pt2dsy,
				point3dHandle, pt3dsx, pt3dsy, pt3dsz);

		boolean isFreePrjSrc = false;
		boolean isFreePrjDes = false;
		boolean isFreeParams = false;

		for (int i = 0; i < pt2ds.length; i++) {
			pt2ds[i] = new Point2D(pt2dsx[i], pt2dsy[i]);

		}

		for (int i = 0; i < pt3ds.length; i++) {
			pt3ds[i] = new Point3D(pt3dsx[i], pt3dsy[i], pt3dsz[i]);
		}

		// A source projection already set on the runnable takes precedence; otherwise a wrapper is
		// built on the native handle with createInstance and flagged so that clearHandle is called
		// on it at the end.
		PrjCoordSys src = runnable.getSourcePrj();
		if (src == null) {
			src = PrjCoordSys.createInstance(prjSrcHandle, false);
			isFreePrjSrc = true;
		}

		PrjCoordSys des = runnable.getTargetPrj();
		if (des == null) {
			des = PrjCoordSys.createInstance(prjDesHandle, false);
			isFreePrjDes = true;
		}

		CoordSysTransParameter params = runnable.getTransParameter();
		if (params == null) {
			params = new CoordSysTransParameter(transParams, false);
			isFreeParams = true;
		}

		// The method and action are decoded from the native integers with parseUGCValue on every
		// call, independent of any method stored through setTransMethod.
		CoordSysTransMethod coordSysTransMethod = (CoordSysTransMethod) CoordSysTransMethod
				.parseUGCValue(CoordSysTransMethod.class,
						transMethod);
		CoordSysTransRunnableAction runAction = (CoordSysTransRunnableAction) CoordSysTransRunnableAction
				.parseUGCValue(CoordSysTransRunnableAction.class,
						action);

		CoordSysTransRunnableArgs args = new CoordSysTransRunnableArgs(pt2ds,
				pt3ds, src, des, params, coordSysTransMethod, runAction);

		// run receives the same arrays that the loops below read, so it may either move points in
		// place or replace array elements.
		runnable.run(args);

		for (int i = 0; i < pt2ds.length; i++) {
			pt2dsx[i] = pt2ds[i].getX();
			pt2dsy[i] = pt2ds[i].getY();

		}
		for (int i = 0; i < pt3ds.length; i++) {
			pt3dsx[i] = pt3ds[i].getX();
			pt3dsy[i] = pt3ds[i].getY();
			pt3dsz[i] = pt3ds[i].getZ();
		}
		// The write-back has to happen before the wrappers are cleared, because jni_SetPoints
		// works only on the point handles.
		CoordSysTranslatorNative.jni_SetPoints(point2dsHandle, pt2dsx, pt2dsy,
				point3dHandle, pt3dsx, pt3dsy, pt3dsz);

		// Only wrappers created in this call are cleared, so objects supplied by the runnable keep
		// their handles.
		if (isFreePrjSrc && src != null) {
			src.clearHandle();
		}
		if (isFreePrjDes && des != null) {
			des.clearHandle();
		}
		if (isFreeParams && params != null) {
			params.clearHandle();
		}

	}

	void setSourcePrj(PrjCoordSys m_sourcePrj) {
		this.m_sourcePrj = m_sourcePrj;
	}

	protected PrjCoordSys getSourcePrj() {
		return m_sourcePrj;
	}

	void setTargetPrj(PrjCoordSys m_targetPrj) {
		this.m_targetPrj = m_targetPrj;
	}

	protected PrjCoordSys getTargetPrj() {
		return m_targetPrj;
	}

	void setTransParameter(CoordSysTransParameter m_parameter) {
		this.m_parameter = m_parameter;
	}

	void setTransMethod(CoordSysTransMethod m_method) {
		this.m_method = m_method;
	}

	protected CoordSysTransParameter getTransParameter() {
		return m_parameter;
	}

	protected CoordSysTransMethod getTransMethod() {
		return m_method;
	}

}

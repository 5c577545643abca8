/*
 * Bridges a native coordinate transformation to Java code: native code calls the static callBack
 * with handles, which copies the point coordinates into Point2D and Point3D objects, bundles them
 * with the projections, transformation parameter, method and action, and passes them to the
 * subclass's run. Afterwards the possibly changed coordinates are written back through
 * jni_SetPoints. Objects given through the package setters before the callback take the place of
 * the native handles.
 */
package com.torrerio.data;

public abstract class CoordSysTransRunnable {
	
	static void callBack(final CoordSysTransRunnable callBack,
			final long PrjSrcHandle,final long PrjDesHandle,final long TransParamsHandle,
			final int transMethod,final long jPoint2dsHandle,int point2dSize,
            final long jPoint3dsHandle,int point3dSize, final int transationAction)
	{
		// Arrays are sized from the counts passed in, and jni_GetPoints fills them. The counts
		// must therefore match the native point lists; a count of zero gives empty arrays, and the
		// copy loops do nothing.
		double[] xdata = new double[point2dSize];
		double[] ydata = new double[point2dSize];
		Point2D[] point2ds = new Point2D[point2dSize];
		
		double[] xdata2 = new double[point3dSize];
		double[] ydata2 = new double[point3dSize];
		double[] zdata2 = new double[point3dSize];
		Point3D[] point3ds = new Point3D[point3dSize];
		
		CoordSysTranslatorNative.jni_GetPoints(jPoint2dsHandle, xdata, ydata,
                jPoint3dsHandle, xdata2, ydata2, zdata2);
		
		for (int i = 0; i < point2ds.length; i++) {
			point2ds[i] = new Point2D(xdata[i], ydata[i]);
		}
		
		for (int i = 0; i < point3ds.length; i++) {
			point3ds[i] = new Point3D(xdata2[i], ydata2[i], zdata2[i]);
		}
		
		// These flags record which of the three objects were wrapped here from native handles, so
		// that only those are cleared at the end.
		boolean prjSrcCreateByKernel = false;
		boolean prjDesCreateByKernel = false;
		boolean CoordTransParamsCreateByKernel = false;
			
		// A projection set through setSourcePrj is used as it is; the native handle is wrapped
		// only when the getter returns null.
		PrjCoordSys prjSrc = callBack.getSourcePrj();
		if (prjSrc == null) {
			prjSrc = PrjCoordSys.createInstance(PrjSrcHandle,false);
			prjSrcCreateByKernel = true;
		}
		
		PrjCoordSys prjDes = callBack.getTargetPrj();
		if (prjDes == null) {
			prjDes = PrjCoordSys.createInstance(PrjDesHandle,false);
			prjDesCreateByKernel = true;
		}
		
		CoordSysTransParameter transParam = callBack.getTransParameter();
		if (transParam == null) {
			transParam = new CoordSysTransParameter(TransParamsHandle,false);
			CoordTransParamsCreateByKernel = true;
		}
			
		CoordSysTransMethod transmethod = (CoordSysTransMethod) Enum.parseUGCValue(CoordSysTransMethod.class, transMethod);
		CoordSysTransRunnableAction transAction = (CoordSysTransRunnableAction) Enum.parseUGCValue(CoordSysTransRunnableAction.class, transationAction);
		CoordSysTransRunnableArgs args = new CoordSysTransRunnableArgs(point2ds,point3ds,prjSrc,prjDes,transParam,transmethod,transAction);
		
		// run works on the same Point2D and Point3D objects, so changes it makes to them are read
		// back by the loops below.
		callBack.run(args);
		
		// Coordinates are copied into the same arrays that jni_SetPoints then pushes back, for
		// example three 2D points giving three x and three y values.
		for (int i = 0; i < point2ds.length; i++) {
			xdata[i] = point2ds[i].getX();
			ydata[i] = point2ds[i].getY();
		}
		
		for (int i = 0; i < point3ds.length; i++) {
			xdata2[i] = point3ds[i].getX();
			ydata2[i] = point3ds[i].getY();
			zdata2[i] = point3ds[i].getZ();
		}
		
		CoordSysTranslatorNative.jni_SetPoints(jPoint2dsHandle, xdata, ydata,
                jPoint3dsHandle, xdata2, ydata2, zdata2);
		
		// Handles are cleared only after jni_SetPoints, so these wrappers stay valid throughout
		// run; objects supplied through setters are left untouched.
		if (prjSrcCreateByKernel && prjSrc != null) {
			prjSrc.clearHandle();
		}
		
		if (prjDesCreateByKernel && prjDes != null) {
			prjDes.clearHandle();
		}
		
		if (CoordTransParamsCreateByKernel && transParam != null) {
			transParam.clearHandle();
		}
	 }
	
	/**
	 * Subclasses do the transformation here; callBack invokes it once per native call.
	 */
	public abstract void run(CoordSysTransRunnableArgs coordSysTransRunnableArgs);
	
	/**
	 * The setters are package-visible, and callBack reads their values on each invocation, so they
	 * must be set before the native side triggers the callback.
	 */
	void setSourcePrj(PrjCoordSys value)
	{
	    this.sourcePrj = value;
	}

	protected PrjCoordSys getSourcePrj()
	{
	    return this.sourcePrj;
	}

	void setTargetPrj(PrjCoordSys value)
	{
	    this.targetPrj = value;
	}

	protected PrjCoordSys getTargetPrj()
	{
	    return this.targetPrj;
	}

	void setTransParameter(CoordSysTransParameter value)
	{
	    this.transParameter = value;
	}

	void setTransMethod(CoordSysTransMethod value)
	{
	    this.transMethod = value;
	}

	protected CoordSysTransParameter getTransParameter()
	{
	    return this.transParameter;
	}

	protected CoordSysTransMethod getTransMethod()
	{
	    return this.transMethod;
	}
	
	/**
	 * Each field stays null until set, and null makes callBack fall back to the matching native
	 * handle.
	 */
	private PrjCoordSys sourcePrj;
    private PrjCoordSys targetPrj;
    private CoordSysTransParameter transParameter;
    private CoordSysTransMethod transMethod;
}

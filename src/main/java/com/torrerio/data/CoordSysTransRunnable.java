/*
 * Lets Java code read and change point coordinates during a coordinate-system transform run by
 * native code. The native side calls the static callBack. callBack copies the native point buffers
 * into Point2D and Point3D arrays, decodes the action, and wraps both with this runnable's stored
 * projection settings in a CoordSysTransRunnableArgs. It then calls run and writes the array
 * values back into the same buffers. The settings have package-private setters, so code in this
 * package must set them before callBack runs.
 */
package com.torrerio.data;

/**
 * <p>
 *  自定义回调类。若想对坐标系转换前后的点集坐标进行读取或修改，可新建该类的派生类，并重写回调方法Run。比如要修改坐标系转换方程，
 *  用户可以重写回调方法，在坐标系转换之前对源数据的点集坐标进行平移或者其他修改，然后进行转换，从而根据需求对转换方程进行间接修改，并最终应用该转换方法
 *  完成数据集的投影转换。重载方法Run的时候，用户在Points参数中获取待转换前的数据集的点集坐标，并对其进行修改后转换返回，保存转换后的值。同时也可修改SourcePrjCoordSys，
 *  TargetPrjCoordSys，TransParameter和TransMethod等四个参数的属性值，以用于坐标投影转换，若在转换前或者转换后对点集的坐标进行修改等。
 * </p>
 */
public abstract class CoordSysTransRunnable {

	/**
	 * These fields stay null until their setters are called; callBack passes them into the args
	 * unchanged.
	 */
	private PrjCoordSys sourcePrj;
    private PrjCoordSys targetPrj;
    private CoordSysTransParameter transParameter;
    private CoordSysTransMethod transMethod;

    /**
     * 该方法为回调的主方法，用于修改源数据集进行坐标系转换的点集坐标值，详细作用请查看CoordSysTransRunnable 类的说明。
     * @param args CoordSysTransRunnableArgs对象，该对象的Point2D[]，Point3D[]属性用于指定转换前后的点集坐标，用户可以根据需求对其进行修改。
     */
    public abstract void run(CoordSysTransRunnableArgs args);

    // 由本地代码回调：读出点集，交给 run 处理后再写回
    static void callBack(CoordSysTransRunnable runnable, long points, int pointCount, long point3Ds, int point3DCount, int action){

    	// The arrays are sized from the counts the native side supplies. A count of zero gives an
    	// empty array, so the matching copy loops do nothing.
    	double[] x = new double[pointCount];
		double[] y = new double[pointCount];
		Point2D[] point2ds = new Point2D[pointCount];
		
		double[] x3D = new double[point3DCount];
		double[] y3D = new double[point3DCount];
		double[] z3D = new double[point3DCount];
		Point3D[] point3ds = new Point3D[point3DCount];
		
		// jni_GetPoints fills the preallocated x, y, x3D, y3D and z3D arrays in place.
		CoordSysTranslatorNative.jni_GetPoints(points, x, y, point3Ds, x3D, y3D, z3D);
		
		for(int i = 0; i < point2ds.length; i++){
			Point2D point2d = new Point2D(x[i], y[i]);
			point2ds[i] = point2d;
		}
		
		for(int i = 0; i < point3ds.length; i++){
			Point3D point3d = new Point3D(x3D[i], y3D[i], z3D[i]);
			point3ds[i] = point3d;
		}
		CoordSysTransRunnableAction actionType;
		// The int action is mapped to the constant with that UGC value, so an action of 3 gives
		// GEO_TARGET_TO_SOURCE.
		actionType = (CoordSysTransRunnableAction) CoordSysTransRunnableAction.parseUGCValue(CoordSysTransRunnableAction.class,action);
		
		CoordSysTransRunnableArgs args = new CoordSysTransRunnableArgs(point2ds,point3ds, runnable.getSourcePrj(), runnable.getTargetPrj(), runnable.getTransParameter(), runnable.getTransMethod(), actionType);
		runnable.run(args);
		
		
		// The values are read back from the local point2ds and point3ds arrays that were handed to
		// args. Every element must be non-null after run, because getX is called on each one.
		for(int i = 0; i < point2ds.length; i++){
			x[i] = point2ds[i].getX();
			y[i] = point2ds[i].getY();
		}
		for(int i = 0; i < point3ds.length; i++){
			x3D[i] = point3ds[i].getX();
			y3D[i] = point3ds[i].getY();
			z3D[i] = point3ds[i].getZ();
		}
		// The edited coordinates go back into the same native buffers, points and point3Ds, that
		// were read from.
		CoordSysTranslatorNative.jni_SetPoints(points, x, y, point3Ds, x3D, y3D, z3D);
	
    }
    
    void setSourcePrj(PrjCoordSys sourcePrj){
    	this.sourcePrj = sourcePrj;
    }
    
    /**
     * <p>
     *	转换前的投影坐标系。
     * </p>
     * @return
     */
    protected PrjCoordSys getSourcePrj(){
    	return this.sourcePrj;
    }
    
    void setTargetPrj(PrjCoordSys targetPrj){
    	this.targetPrj = targetPrj;
    }
    
    protected PrjCoordSys getTargetPrj(){
    	return this.targetPrj;
    }
    
    void setTransParameter(CoordSysTransParameter transParameter){
    	this.transParameter = transParameter;
    }
    
    void setTransMethod(CoordSysTransMethod transMethod){
    	this.transMethod = transMethod;
    }
    
    /**
     * <p>
     *	坐标系转换参数。
     * </p>
     * @return
     */
    protected CoordSysTransParameter getTransParameter(){
    	return this.transParameter;
    }

    /**
     * <p>
     * 坐标系转换方法。
     * </p>
     * @return
     */
    protected CoordSysTransMethod getTransMethod(){
    	return this.transMethod;
    }
}

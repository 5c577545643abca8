/*
 * Declares the native entry points that VisibilityAnalyst calls. Each takes native handles and
 * flat x, y, z double arrays, and the callers treat a returned handle of 0 as no result.
 */
package com.torrerio.analyst.spatialanalyst;

class VisibilityAnalystNative {
	/**
	 * Private, so the class serves only as a holder of static native methods.
	 */
	private VisibilityAnalystNative() {
	}

	/**
	 * visible, arrIndex, barrierPoint and barrierAlterAltitude are output arrays that the caller
	 * allocates and the native code fills. arrIndex holds two ints and barrierPoint three doubles
	 * per point pair.
	 */
	public native static boolean jni_IsVisible(long lGridHandle, double[] startPoint, double[] endPoint,
			boolean[] visible, int[] arrIndex, double[] barrierPoint, double[] barrierAlterAltitude);
	
	public native static long jni_LineOfSight(long lGridHandle, 
			double[] startPoint, double[] endPoint, long targetDatasource,
			String targetDataset);
	public native static long[] jni_LineOfSightGeoLine(long lGridHandle, 
			double[] startPoint, double[] endPoint);
	
	public native static boolean jni_IsVisible2(long lGridHandle, double[] startPoint, double[] endPoint);

	public native static boolean jni_IsVisible3(long lGridHandle, double[] startPoint, double[] endPoint);

	public native static long[] jni_InterVisibility(long lGridHandle, double[] startPoints, double[] endPoints);

	public native static long[] jni_InterVisibility2(long lGridHandle, double[] startPoints, double[] endPoints);

	public native static long jni_CalculateViewShed(long lGridHandle, double[] viewPoint, double horizontalAngle,
			double verticalAngle, double radius, long targetDatasource, String targetDataset, boolean bShowProgress);

	/**
	 * Angles and radii are arrays for the multi-point viewshed; viewShedType is the integer
	 * VisibilityAnalyst gets from ViewShedType.value().
	 */
	public native static long jni_CalculateViewShed2(long lGridHandle, double[] viewPoint, double[] horizontalAngles,
			double[] verticalAngles, double[] radius, long targetDatasource, String targetDataset, int viewShedType,
			boolean bShowProgress);

	public native static int jni_test();

	public native static long jni_RadarShieldAngle(long lGridHandle, double[] viewPoint, double horizontalAngle,
			double verticalAngle, double radius, long targetDatasource, String targetDataset,double interval);

	/**
	 * Takes an array of grid handles in the caller's order instead of a single grid handle.
	 */
	public native static long jni_RadarShieldAngleArr(long[] lGridHandles, double[] viewPoint, double horizontalAngle,
			double verticalAngle, double radius, long targetDatasource, String targetDataset,double interval);
}

/*
 * Static native bindings for the path analyst, with a private constructor so it is never
 * instantiated. Handles are longs, and callers treat 0 as no object. Methods with the CH suffix,
 * plus MapMatch, TraceRectify and GetLatestInfo, take the handle from jni_NewCH; the others take
 * the handle from jni_New. Point results are flat arrays of alternating x and y values.
 */
package com.torrerio.analyst.navigation;

class PathAnalystNative {

	private PathAnalystNative(){
	}

	public native static long jni_New();
	/**
	 * Takes the native handle of an SSC data environment and returns 0 on failure, which
	 * PathAnalyst checks.
	 */
	public static native long jni_NewCH(long nDataSourceHandle);
	public native static void jni_DeleteCH(long handle);
	public native static void jni_Delete(long handle);
	public native static void jni_SetStartPoint(long handle, double dx, double dy);
	public native static void jni_SetDestinationtPoint(long handle, double dx, double dy);
	/**
	 * Returns an int status. PathAnalyst treats only 1 as success.
	 */
	public native static int jni_Plan(long handle);
	public native static void jni_SetAddWayPoint(long handle, double dx, double dy);
	public native static void jni_SetRouteMode(long handle, int nMode);
	public native static double[] jni_GetPathPoint(long handle);
	public native static double jni_GetPathLength(long handle);
	public native static boolean jni_ConnectData(long handle, String szPathName);
	public native static long[] jni_GetPathInfos(long handle);
	public native static void jni_ReleasePathInfos(long handle);
	public native static void jni_RemovePoints(long handle);


	/**
	 * dX and dY are parallel arrays holding the start, then the waypoints, then the end, as plan
	 * builds them.
	 */
	public native static boolean jni_PlanCH(long handle, double[] dX, double[] dY, int routeType, 
			boolean bAlternative, double dRatio1, double dRatio2, double dRatio3);
	public native static double[] jni_GetPathPointCH(long handle);
	public native static double jni_GetPathLengthCH(long handle);
	public native static long[] jni_GetPathInfosCH(long handle);
	public native static double[] jni_MapMatch(long handle, double[] dxs, double[] dys, int[] time, int candidatesCount);
	public native static double[] jni_TraceRectify(long handle, double[] dxs, double[] dys, int[] time, int candidatesCount);
	/**
	 * Takes a dataset handle rather than an analyst handle. It returns handles of the result
	 * datasets, which prepareData wraps.
	 */
	public native static long[] jni_PrepareData(long datasetHandle, String velocityField, String angleField, String timeField, 
			String name,int rarefyTime);
	public native static double jni_GetPathTimeCH(long handle);
	/**
	 * Returns arc ids followed by a final speed value, which getLatestInfo splits apart.
	 */
	public native static double[] jni_GetLatestInfo(long handle, double[] dxs, double[] dys, int[] time, int candidatesCount);

	public native static double[] jni_GetAltPathPointCH(long handle);
	public native static double jni_GetAltPathLengthCH(long handle);
	public native static long[] jni_GetAltPathInfosCH(long handle);
	public native static double jni_GetAltPathTimeCH(long handle);

}

/*
 * Declares static native methods, bound through JNI, for coordinate transforms, conversions and
 * point copies. Callers pass long handles to native objects, together with double arrays, strings
 * and an int type code. The private constructor keeps the class from being instantiated, so it is
 * reached only through these static methods. Most methods return a boolean, three return a long,
 * and the two point methods return nothing.
 */
package com.torrerio.data;

class CoordSysTranslatorNative {

	/**
	 * Private and empty, so no instance can exist and every member stays static.
	 */
	private CoordSysTranslatorNative() {

	}

	/**
	 * The coordinates go in as plain double arrays with no length argument, next to a long
	 * translator handle; jni_Inverse below takes the same kinds of parameters.
	 */
	public native static boolean jni_Forward(double[] coordSys, double[] prjCoordSys, long pvtCoordSysTransHandle);

	public native static boolean jni_Inverse(double[] prjCoordSys, double[] coordSys, long pvtCoordSysTransHandle);



	public native static boolean jni_ConvertDataSource(long pvtSrcDs, long pvtDesDs, long pvtSettingHandle, int ntype);

	public native static boolean jni_ConvertDataSource2(long pvtSrcDs, long pvtDesDs, long pvtSettingHandle, int ntype);

	public native static boolean jni_ConvertGeometry(long pvtSrcGeometry, long pvtDestDs, long pvtDestDataset, long pvtSettingHandle, int ntype);

	public native static boolean jni_ConvertPoints(double[] srcpoints, double[] destpoints, long sourcePrjHandle, long targetPrjHandle, long pvtSettingHandle, int ntype);

	public native static boolean jni_ConvertDataset(long pvtSrcDs, long pvtSrcDtHandle, long pvtDesDataset, int ntype, long pvtSettingHandle);
	
	/**
	 * Returns a long, where jni_ConvertDataset returns a boolean. It also takes a long callback
	 * value and a CoordSysTransRunnable object, which native code receives as a Java reference.
	 */
	public native static long jni_ConvertDataset2(long pvtSrcDs, long pvtSrcDtHandle, long pvtDesDataset, String desName, long pvtHandle, int nType, long mCallback, CoordSysTransRunnable runnable);
	
	public native static long jni_ConvertCUDA(long pvtSrcDs, long pvtSrcDtHandle, long pvtDesDataset, String desName, long pvtHandle, int nType, double scale);

	public native static boolean jni_ConvertCUDATif(String srcPath, String dstPath,long pvtSrcDs, long pvtSrcDtHandle, long pvtSettingHandle, int ntype, double scale);

	public native static boolean jni_IsAvailableDatasetName(long pvtDataSource, String datasetName);
	
	/**
	 * Takes separate x and y arrays for the 2D points and x, y and z arrays for the 3D points,
	 * each beside its own handle; jni_SetPoints below has the same parameters.
	 */
	public native static void jni_GetPoints(long points, double[] x, double[] y, long point3Ds, double[] x3D,  double[] y3D, double[] z3D);
	public native static void jni_SetPoints(long points, double[] x, double[] y, long point3Ds, double[] x3D,  double[] y3D, double[] z3D);
	
	public native static boolean jni_ConvertDatasetModel(long pvtSrcDtHandle, long pvtDesDataset, long handle, int ntype, boolean value);
		
	public native static long jni_ConvertDatasetModel2(long pvtSrcDs, long pvtSrcDtHandle, long pvtDesDataset, String desName, long pvtHandle, int nType, boolean datumTierTransfer);

	/** Converts the geometry in place between two coordinate systems. */
	public native static boolean jni_ConvertGeometryPrj(long geometryHandle, long srcPrjHandle, long desPrjHandle, long transParameterHandle, int transMethod);
}

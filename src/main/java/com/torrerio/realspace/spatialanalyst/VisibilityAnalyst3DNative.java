/*
 * Declares the two native visibility checks. One takes a scene handle and two points; the other
 * takes two XYZ points and the handles of model and surface datasets. The private constructor
 * keeps the class from being instantiated.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of VisibilityAnalyst3D; the engine implements them.
 */
class VisibilityAnalyst3DNative {
	private VisibilityAnalyst3DNative() {
	}

	public static native boolean jni_IsVisibleScene(long scene, double[] pntViewPoint, double[] pntTargetPoint,
			boolean[] retVisible, double[] retLineVisible, double[] retLineInvisible, String[] retBarrierID,
			String[] retLayerName, String[] retIntersectionPoint);

	public static native boolean jni_IsVisible(double[] viewPointXYZ, double[] targetPointXYZ,
			long[] arrModelDatasetHandles, long[] arrSurfaceDatasetHandles, double[] obstructionPointXYZ, int[] indexs);
}

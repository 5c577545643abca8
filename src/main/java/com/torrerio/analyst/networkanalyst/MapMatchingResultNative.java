/*
 * Static native entry points that MapMatchingResult uses to read a matching result by handle, free
 * it, and score track coordinates against truth-line handles.
 */
package com.torrerio.analyst.networkanalyst;

class MapMatchingResultNative {
	
	/**
	 * Private, so the class is never instantiated.
	 */
	private MapMatchingResultNative(){
		
	}
	
    public native static boolean[] jni_GetMatchingResultValid(long handle);
    public native static double[] jni_GetMatchingResultRectifyPoints(long handle);
    public native static double[] jni_GetMatchingResultRoutePoints(long handle);
    public native static void jni_Delete(long handle);
    public native static int[] jni_GetEdges(long handle);
    public native static double jni_EvaluationTruth(long[] truthEdges,double[] trackPointXs,double[] trackPointYs,long prjhandle);
    public native static double jni_EvaluationError(long[] truthEdges,double[] trackPointXs,double[] trackPointYs,long prjhandle);

}

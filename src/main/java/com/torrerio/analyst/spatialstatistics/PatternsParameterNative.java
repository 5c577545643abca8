/*
 * Declares the native entry points for the pattern-analysis parameter object, all static and each
 * keyed by a long handle; the private constructor keeps the class from being instantiated.
 */
package com.torrerio.analyst.spatialstatistics;

public class PatternsParameterNative {

	private PatternsParameterNative() {

	}
	
	/**
	 * Returns the handle that PatternsParameter stores and passes to every other call here;
	 * jni_Delete releases it.
	 */
	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static void jni_Reset(long handle);
	
	public native static void jni_SetAssessmentField(long handle, String assessField);
	
	public native static void jni_SetConceptModel(long handle, int model);

	public native static void jni_SetDistTolerance(long handle, double dist);
	
	public native static void jni_SetExponent(long handle, double dbExponent);

	public native static void jni_SetKNeighbos(long handle, int k);

	public native static void jni_SetStandardization(long handle, boolean bStand);
	
	public native static void jni_SetSelfWeightField(long handle, String weightField);
	
	public native static void jni_SetFDRAdjusted(long handle, boolean bisFDR);
	
	public native static void jni_SetFilePath(long handle, String filepath);
	
	public native static void jni_SetDistanceMethod(long handle, int distanceMethod);
	
}

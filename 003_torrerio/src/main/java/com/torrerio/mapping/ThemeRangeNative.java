/*
 * Gathers the JNI entry points for native range thematic map objects, each taking or returning a
 * native handle as a long. The class is never instantiated; callers pass a ThemeRange handle plus
 * an item or boundary index. ThemeRangeItem reads an item's start at value index i and its end at
 * i+1.
 */
package com.torrerio.mapping;

class ThemeRangeNative {

	/**
	 * The private constructor keeps the class to static calls only.
	 */
	private ThemeRangeNative() {
		
	}
	
	
	public native static long jni_New();
	
	public native static void jni_Delete(long handle);
	
	public native static long jni_Clone(long themerangeHandle);
	
	public native static int jni_GetCount(long themerangeHandle);
	
	public native static String jni_GetRangeExpression(long themerangeHandle);
	
	public native static void jni_SetRangeExpression(long themerangeHandle, String expression);
	
	
	public native static boolean jni_AddToTail(long themerangeHandle, String caption, boolean isVisible, long styleHandle, double start, double end);
	
	public native static boolean jni_AddToHead(long themerangeHandle, String caption, boolean isVisible, long styleHandle, double start, double end);
	
	public native static boolean jni_Split(long themerangeHandle, int index, double splitValue, long styleHandle1, String caption1, long styleHandle2, String caption2);
	
	public native static boolean jni_Merge(long themerangeHandle, int index1, int index2, long styleHandle, String caption);
	
	/**
	 * Builds a new native range theme from a dataset handle and returns its handle; it takes no
	 * existing theme handle.
	 */
	public native static long jni_MakeDefault(long datasetHandle, String values, long themeType, int rangeMode, double rangePrameter, int rangeCount);
	
	public native static void jni_ReverseStyle(long themerangeHandle);
	
	public native static void jni_Clear(long themerangeHandle);
	

	public native static String jni_GetCaptionAt(long themerangeHandle, int index);
	
	public native static void jni_SetCaptionAt(long themerangeHandle, int index, String caption);
	
	public native static long jni_GetStyleAt(long themerangeHandle, int index);
	
	public native static void jni_SetStyleAt(long themerangeHandle, int index, long styleHandle);

	public native static boolean jni_GetIsVisibleAt(long themerangeHandle, int index);
	
	public native static void jni_SetIsVisibleAt(long themerangeHandle, int index, boolean isVisible);
	
	public native static int jni_GetValueCount(long themerangeHandle);
	
	/**
	 * Fills an array supplied by the caller instead of returning a new one.
	 */
	public native static void jni_GetValues(long themerangeHandle, double[] values);
	
	/**
	 * Boundary values are indexed separately from items: for item i, ThemeRangeItem uses index i
	 * as its start and i+1 as its end.
	 */
	public native static double jni_GetValueAt(long themerangeHandle, int index);
	
	public native static void jni_SetValueAt(long themerangeHandle, int index, double value);
	
	/**
	 * Writes the style handles into the array passed in by the caller.
	 */
	public native static void jni_GetStylesHandle(long themerangeHandle, long[] stylesHandle);
}

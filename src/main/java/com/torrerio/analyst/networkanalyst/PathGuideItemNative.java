/*
 * Declares the static native getters that PathGuideItem calls with its handle. Scalars come back
 * directly, enum-like values as native integer codes, the geometry as a line handle, and the
 * bounds through a caller-supplied array.
 */
package com.torrerio.analyst.networkanalyst;

class PathGuideItemNative
{
	private PathGuideItemNative()
	{
		// 私有构造函数，不允许创建实例
	}
	
	public native static int jni_GetID(long pathGuideItem);
	
	public native static int jni_GetIndex(long pathGuideItem);
	
	public native static String jni_GetName(long pathGuideItem);
	
	public native static boolean jni_GetIsEdge(long pathGuideItem);
	
	public native static boolean jni_GetIsRouteNode(long pathGuideItem);
	
	public native static double jni_GetWeight(long pathGuideItem);
	
	public native static double jni_GetLength(long pathGuideItem);
	
	public native static double jni_GetTurnAngle(long pathGuideItem);
	
	public native static double jni_GetDistance(long pathGuideItem);
	
	/**
	 * PathGuideItem passes a new four-element array for this call to fill.
	 */
	public native static void jni_GetBounds(long pathGuideItem, double[] rect);
	
	public native static int jni_GetDirectionType(long pathGuideItem);
	
	public native static int jni_GetTurnType(long pathGuideItem);

	public native static int jni_GetSideType(long pathGuideItem);
	
	public native static long jni_GetGeoLine(long pathGuideItem);
}

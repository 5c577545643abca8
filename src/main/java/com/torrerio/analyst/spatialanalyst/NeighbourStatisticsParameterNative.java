/*
 * Declares native calls that create a neighbourhood statistics parameter object, set its shape
 * type, unit type and shape dimensions, and dispose of it, each addressed by a long handle.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>Title: 
 * 邻域分析参数native函数
 * <p>
 */

class NeighbourStatisticsParameterNative {
	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	private NeighbourStatisticsParameterNative() {
	}
	// ///////////////////////////////////////////////////
	// native 函数声明部分

	public static native long jni_New();

	/**
	 * Shape and unit types are passed as raw ints.
	 */
	public static native void jni_SetShapeType(long lHandle, int nType);

	public static native void jni_SetUnitType(long lHandle, int nType);

	/**
	 * Each shape has its own dimension setter: width and height, a single radius, inner and outer
	 * radii, or start and end angles.
	 */
	public static native void jni_SetWidthHeight(long lHandle, double dbWidth,
			double dbHeight);

	public static native void jni_SetRadius(long lHandle, double dbRadius);

	public static native void jni_SetAnnulusRadius(long lHandle,
			double dbInnerRadius, double dbOutterRadius);

	public static native void jni_SetWedgeAngle(long lHandle,
			double dbStartAngle, double dbEndAngle);

	public static native void jni_Dispose(long lHandle);
}

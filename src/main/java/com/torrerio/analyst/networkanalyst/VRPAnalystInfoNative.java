/*
 * Static JNI entry points that build native records for vehicle-routing input: vehicles with
 * loads, cost, time window and start and end point, centre points, and demand points with demands
 * and time windows. Each call returns a long value.
 */
package com.torrerio.analyst.networkanalyst;

class VRPAnalystInfoNative {

	private VRPAnalystInfoNative() {
		// 将构造方法设为私有，不提供构造实例。
	}

	/**
	 * 设置车辆信息。
	 * 
	 */
	public static native long jni_SetVehicleInfo(int vehicleID, double[] loadWeights, double cost, boolean seSet, double sePointX, double sePointY, int seID, int startMinute, int endMinute, boolean timeSet, double areaRatio, double[] minLoad, double priority);

	/**
	 * 设置配送中心信息。
	 * 
	 */
	public static native long jni_SetCenterPointInfo(int centerPointID, double x, double y);

	/**
	 * 设置客户点信息。
	 * 
	 */
	public static native long jni_SetDemandPointInfo(int demandPointID, double x, double y, double[] demands, int unloadTime, int startMinute, int endMinute, boolean timeSet);

}

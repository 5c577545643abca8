package com.torrerio.analyst.networkanalyst;

class VRPAnalystInfoNative {

	private VRPAnalystInfoNative() {
		// 将构造方法设为私有，不提供构造实例。
	}

	/**
	 * 设置车辆信息。
	 * 
	 */
	public static native long jni_SetVehicleInfo(int vehicleID, double[] volumes, double singleLoad, boolean isCapacityFixed, double singleRange, double speed, int vehicleStartNodeID, int vehicleEndNodeID, int fixedCost, boolean isNeedReturnToOriginDepot, double unitCost, double[] maxTripInfo, double overloadCost);

	/**
	 * 设置配送中心信息。
	 * 
	 */
	public static native long jni_SetCenterPointInfo(int centerPointID, double weight, double capactiy);

	/**
	 * 设置客户点信息。
	 * 
	 */
	public static native long jni_SetDemandPointInfo(int demandPointID, double weight, double capactiy, double[] demand, int chargeUnit, int weightUnit, int serviceTimeUnit, boolean isCapacityFixed);

}

/*
 * Declares static JNI entry points that pass vehicle, center point and demand point data to native
 * code, and each returns a long from the native side.
 */
package com.torrerio.analyst.networkanalyst;

class VRPAnalystInfoNative {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private VRPAnalystInfoNative() {
        // 仅含本地方法，禁止实例化
    }


    public static native long jni_SetVehicleInfo(int nID, double[] demand, double maxMileage, boolean hasFixedCost, double fixedCost, double unitCost, int startID, int endID, int timeFunctionType, boolean isRoundTrip, double maxMileageInFuelTank, double[] timeParameters);

    public static native long jni_SetCenterPointInfo(int nID, double longitude, double latitude);

    public static native long jni_SetDemandPointInfo(int nID, double longitude, double latitude, double[] demands, int openWeekMins, int closeWeekMins, int serviceDuration, boolean forbidOverWeekTime);

}

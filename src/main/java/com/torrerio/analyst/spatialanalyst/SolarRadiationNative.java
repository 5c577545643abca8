/*
 * Declares the native routine for the area solar radiation computation; the private constructor
 * keeps the class from being instantiated.
 */
package com.torrerio.analyst.spatialanalyst;

class SolarRadiationNative {

    private SolarRadiationNative() {
    }

	public static native long[] jni_AreaSolarRadiation(long DatasetGrid, long lSolarRadiationParamHandle, long targetDs, String totalGridName, String directGridName, String diffuseGridName, String durationGridName);
	
}

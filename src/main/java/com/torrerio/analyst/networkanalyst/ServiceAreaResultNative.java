/*
 * Declares native reads of a service-area result: region count, region handles written into a
 * caller-sized array, and route counts.
 */
package com.torrerio.analyst.networkanalyst;

class ServiceAreaResultNative
{
	private ServiceAreaResultNative()
	{
		
	}
	
	public native static int jni_GetServiceRegionCount(long serviceAreaResult);
	
	public native static void jni_GetServiceRegionHandles(long serviceAreaResult, long[] serviceRegionHandles);
	
	public native static int[] jni_GetServiceRouteCounts(long serviceAreaResult);
}

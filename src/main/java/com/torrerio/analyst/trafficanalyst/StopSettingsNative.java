/*
 * Declares the native calls StopSettings uses to create a stop settings container and to list the
 * item handles it holds.
 */
package com.torrerio.analyst.trafficanalyst;

class StopSettingsNative {

	public native static long jni_New();

	public native static long[] jni_GetHandls(long handle);

}

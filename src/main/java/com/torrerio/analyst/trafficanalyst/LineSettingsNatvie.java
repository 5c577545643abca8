/*
 * Declares native calls that create a line-settings collection and list its members' handles.
 */
package com.torrerio.analyst.trafficanalyst;

class LineSettingsNatvie {
	public static native long jni_New();

	public static native long[] jni_GetHandls(long handle);

}

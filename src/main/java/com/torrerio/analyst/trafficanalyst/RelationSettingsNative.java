/*
 * Declares the static native calls RelationSettings uses: one creator each for the relation,
 * stop-and-exit and network containers, and, for each, a call listing the item handles in a
 * container.
 */
package com.torrerio.analyst.trafficanalyst;

class RelationSettingsNative {
	private RelationSettingsNative() {
		// 空的私有构造函数
	}

	public native static long jni_RelationNew();

	public native static long[] jni_GetRelationHandls(long handle);

	public native static long jni_StopAndExitNew();

	public native static long[] jni_GetStopAndExitHandls(long handle);	

	public native static long jni_NetworkNew();

	public native static long[] jni_GetNetworkHandls(long handle);
	
}

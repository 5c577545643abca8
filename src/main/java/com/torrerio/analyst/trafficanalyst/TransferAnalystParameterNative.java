/*
 * Declares the native calls for the transfer parameter object: jni_New1 builds it from stop IDs,
 * and jni_New2 builds it from start and end coordinates. Both take the time as hour and minute.
 */
package com.torrerio.analyst.trafficanalyst;

class TransferAnalystParameterNative {
	private TransferAnalystParameterNative() {
		// 禁止 new 操作
	}

	public static native void jni_Delete(long UGCTransferAnalystParameter);

	public static native void jni_Reset(long AnalystParameterHandle);

	/**
	 * Dataset arguments are handles and are 0 when no dataset is set.
	 */
	public static native long jni_New1(long startStopID, long startStopDataset, long endStopID, long endStopDataset, String weightName, int transferResultCount, double walkingRatio, int tactic,
			int searchMode, int preference, long[] evadeStopID, long[] evadeLineID, long[] priorStopID, long[] priorLineID, int hour, int minute);

	public static native long jni_New2(long startStopDataset, long endStopDataset, double startX, double startY, double endX, double endY, String weightName, int transferResultCount,
			double walkingRatio, int tactic, int searchMode, int preference, long[] evadeStopID, long[] evadeLineID, long[] priorStopID, long[] priorLineID, int hour, int minute);
}

/*
 * Declares the static native entry points used by the transfer-analysis classes. Native objects
 * cross the boundary as long handles, and new objects come back as handles. Model loading, search,
 * lookup and detail calls take the analyst handle first, and the delete call releases what jni_New
 * creates. The private constructor prevents instantiation.
 */
package com.torrerio.analyst.trafficanalyst;

class TransferAnalystNative {
	private TransferAnalystNative() {
		// 禁止 new 操作
	}

	/**
	 * Creates the search object whose handle TransferAnalyst owns; jni_Delete releases it.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long Handle);

	public static native boolean jni_Load(long TransferAnalystHandle, long UGCAnalystSettingHandle, long[] StopData, long[] LineData);

	public static native long[] jni_FindStops(long TransferAnalystHandle, long UGCTransferAnalystParameter, int result);

	public static native long[] jni_FindLines(long TransferAnalystHandle, long UGCTransferAnalystParameter, int result);

	// 设置的对象和需要包括的对象列表
	public static native void jni_AddPreferentialLines(long handle, long lineHandle, int[] lineIDs);

	/**
	 * The preferential and escaped add, get, remove and clear calls each pair a parameter handle
	 * with a line or stop handle. They carry IDs as int arrays, while TransferAnalystParameter
	 * keeps IDs as long arrays.
	 */
	public static native void jni_AddPreferentialStops(long handle, long stopHandle, int[] stopIDs);

	public static native void jni_AddEscapedLines(long handle, long lineHandle, int[] lineIDs);

	public static native void jni_AddEscapedStops(long handle, long stopHandle, int[] stopIDs);

	// 返回的是分析参数中包括的对象ID列表
	public static native int[] jni_getPreferentialLines(long handle, long lineHandle);

	public static native int[] jni_GetPreferentialStops(long handle, long stopHandle);

	public static native int[] jni_getEscapedLines(long handle, long lineHandle);

	public static native int[] jni_GetEscapedStops(long handle, long stopHandle);

	// 将当前对象ID从分析参数中移除
	public static native void jni_removePreferentialLines(long handle, long lineHandle, int[] lineIDs);

	public static native void jni_removePreferentialStops(long handle, long stopHandle, int[] stopIDs);

	public static native void jni_removeEscapedLines(long handle, long lineHandle, int[] lineIDs);

	public static native void jni_removeEscapedStops(long handle, long stopHandle, int[] stopIDs);

	// 将当前对象ID从分析参数中清空
	public static native void jni_clearPreferentialLines(long handle, long lineHandle);

	public static native void jni_clearPreferentialStops(long handle, long stopHandle);

	public static native void jni_clearEscapedLines(long handle, long lineHandle);

	public static native void jni_clearEscapedStops(long handle, long stopHandle);

	public static native long jni_FindTransferPath(long TransferAnalystHandle, long TransferAnalystParameterHandle, int nGetLength, double ratio);

	public static native long jni_BuildTransferModel(long UGCAnalystSettingHandle, long OutputDataSourceHandle, String OutputModelDatasetName);

	/**
	 * The three tolerances are expected in the line dataset's coordinate units; TransferAnalyst
	 * scales them before calling.
	 */
	public static native boolean jni_LoadBasicModel(long TransferAnalystHandle, long lineSettingHandle, long stopSettingHandle, long relationSetingsHandle, double SnapTolerance,
			double FrequentStopMergeTolerance, double WalkingDistance);

	public static native boolean jni_LoadAdvancedModel(long TransferAnalystHandle, long UGCAnalystSettingHandle);

	public static native long jni_FindTransferLines(long TransferAnalystHandle, long UGCTransferParameter);

	public static native long jni_FindTransferSolutions(long TransferAnalystHandle, long UGCTransferParameter);

	/**
	 * Returns one handle per found line, which the caller wraps.
	 */
	public static native long[] jni_FindLinesByStop(long TransferAnalystHandle, long stopID);

	public static native long[] jni_FindStopsByLine(long TransferAnalystHandle, long lineID);

	public static native boolean jni_CheckSetting(long transferAnalystSettingHandle);

	/**
	 * Returns an int status; TransferAnalyst treats 1 and 2 as errors.
	 */
	public static native int jni_CheckStartEndDistance(long TransferAnalystHandle, long UGCTransferParameter);

	/**
	 * The three arrays are parallel and are all null when no transfer lines are given. The
	 * returned handle is a result object read through TransferAnalystResultNative.
	 */
	public static native long jni_GetIDDetail(long TransferAnalystHandle, long startStopID, long endStopID, long[] transferLineIDs, int[] transferLineStartIndexes, int[] transferLineEndIndexes);

	public static native long jni_GetPointDetail(long TransferAnalystHandle, double startX, double startY, double endX, double endY, long[] transferLineIDs, int[] transferLineStartIndexes,
			int[] transferLineEndIndexes);
}

/*
 * Collects the static native calls that read transfer solutions, their line groups and line
 * details from long handles. It also holds jni_Delete, which TransferSolutions calls to release a
 * solutions handle after copying everything out.
 */
package com.torrerio.analyst.trafficanalyst;

class TransferSolutionsNative {

	private TransferSolutionsNative() {
	}

	public static native void jni_Delete(long solutionsHandle);

	public static native void jni_GetSolutions(long solutions);

	public static native int jni_GetSolutionCount(long solutions);

	public static native long[] jni_GetSolutionHandles(long solutionsHandle);

	public static native long[] jni_GetSolutionLinesHandles(long solutionHandle);

	public static native void jni_GetSolution(long solution);

	/**
	 * Callers allocate every output array with the length returned by jni_GetLinesCount.
	 */
	public static native void jni_GetTransferLines(long linesHandle, long[] lineIDs, int[] startStopIndexes,
			int[] endStopIndexes, String[] lineNames, String[] startStopNames, String[] endStopNames, String[] lineNamesEx,
			String[] startStopNamesEx, String[] endStopNamesEx);

	public static native long jni_GetLinesHandle(long Solution);

	public static native int jni_GetLinesCount(long linesHandle);
}

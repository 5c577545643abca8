/*
 * Declares the two native weight-matrix calls: one writes a matrix file and reports success, and
 * the other turns a file into a dataset handle.
 */
package com.torrerio.analyst.spatialstatistics;

public class WeightsUtilitiesNative {
	private WeightsUtilitiesNative() {

	}

	public static native boolean jni_BuildWeightMatrix(
			long sourceDatasetHandle, String uniqueIDFieldName,
			String filePath, long patternsParameter, String[] strErrorMes);

	// 保存结果为数据集
	public static native long jni_ConverToTable(String filePath,
			long targetDatasourceHandle, String targetDatasetName, String[] strErrorMes);
}

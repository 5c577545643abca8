package com.torrerio.analyst.spatialstatistics;

/**
 * Raw JNI entry points. Every long is a native handle taken from a Java wrapper, and each call
 * returns 0 on failure, with the reason written to errorMes[0] when available.
 */
public class SpatialMeasureNative {
	/**
	 * Holds only static native methods, so instances are never created.
	 */
	private SpatialMeasureNative() {
	}

	/**
	 * 平均中心。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @return
	 */
	public native static long jni_MeasureMeanCenter(long sourceDatasetVector,
			long targetDatasource, String targetDatasetName,
			long measureParameter,String[] errorMes);

	/**
	 * 中值中心，返回使X和Y坐标的距离之和为最小值的中值中心。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @return
	 */
	public native static long jni_MeasureMedianCenter(long sourceDatasetVector,
			long targetDatasource, String targetDatasetName,
			long measureParameter,String[] errorMes);

	/**
	 * 中心要素，返回使指定要素空间距离数值为最小值的要素位置。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @return
	 */
	public native static long jni_MeasureCentralElement(
			long sourceDatasetVector, long targetDatasource,
			String targetDatasetName, long measureParameter,String[] errorMes);

	/**
	 * 方向分布，返回查询要素的方向分布。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @return
	 */
	public native static long jni_MeasureDirection(long sourceDatasetVector,
			long targetDatasource, String targetDatasetName,
			long measureParameter,String[] errorMes);

	/**
	 * 标准距离，返回查询要素的标准距离。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @return
	 */
	public native static long jni_MeasureStandardDistance(
			long sourceDatasetVector, long targetDatasource,
			String targetDatasetName, long measureParameter,String[] errorMes);

	/**
	 * 线性方向均值，返回线性方向上的平均方向或分布。
	 * 
	 * @param sourceDatasetVector
	 * @param targetDatasource
	 * @param targetDatasetName
	 * @param measureParameter
	 * @param isOrientationOnly
	 * @return
	 */
	public native static long jni_MeasureLinearDirectionalMean(
			long sourceDatasetVector, long targetDatasource,
			String targetDatasetName, long measureParameter,
			boolean isOrientationOnly,String[] errorMes);
}

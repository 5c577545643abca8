/*
 * Static native calls for distance analysis on an analyst handle that jni_New returns and
 * jni_Delete frees. Datasets, grids and datasources are passed as long handles, and enumerated
 * choices such as the smoothing method as ints. The three distance calls return an array of
 * handles. The path calls return one handle and also take a double array named cost.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 距离分析类，采用距离作为性能评价指标，并不考虑空间的异质性，即假定所有空间特征均质。
 * 主要用于路线设计、网络规划、选址分析等。
 * 
 *
 */
class DistanceAnalystNative {
	
	private DistanceAnalystNative() {
		
	}

	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	/**
	 * Each setting for the target is preceded by an int type argument.
	 */
	public static native void jni_SetTargetCellSize(long handle, int type, double cellSize);		
	
	public static native void jni_SetShowProgress(long handle, boolean showProgress);
	
	/**
	 * The argument order puts the maximum before the minimum: maxX, maxY, minX, minY.
	 */
	public static native void jni_SetTargetBounds(long handle, int type, double maxX, double maxY, double minX, double minY);
	
	public static native long[] jni_StraightDistance(long handle, long sourceDataset, long targetDatasource, String distancePrefix, String directionPrefix, String allocationPrefix, double maxDistance, double celSize);
	
	public static native long[] jni_CostDistance(long handle, long sourceDataset, long costGrid, long targetDatasource, String distancePrefix, String directionPrefix, String allocationPrefix, double maxDistance, double cellSize);
	
	public static native long[] jni_SurfaceDistance(long handle, long sourceDataset, long surfaceGrid, long targetDatasource, String distancePrefix, String directionPrefix, String allocationPrefix, double maxUpDegree, double maxDownDegree, double maxDistance, double cellSize);
	
	public static native long jni_CostPath(long handle, long sourceDataset, long distanceGrid, long directionGrid, int pathDirection, long targetDatasource, String targetDatasetName);
	
	
	/**
	 * Takes both endpoints as raw coordinates. The smoothing is given as an int method code plus
	 * an int degree.
	 */
	public static native long jni_CostPathLine(long handle, double startX, double startY, double endX, double endY, long costGrid, int smoothMethod, int smoothDegree, double[] cost);
	
	/**
	 * Adds the maximum uphill and downhill degrees to the cost-path-line arguments, and uses a
	 * surface grid where that call takes a cost grid.
	 */
	public static native long jni_SurfacePathLine(long handle, double startX, double startY, double endX, double endY, long surfaceGrid, double maxUpDegree, double maxDownDegree, int smoothMethod, int smoothDegree, double[] cost);
	
	/**
	 * Takes only a start point. It is the one path-line call that reads a distance grid and a
	 * direction grid instead of a cost or surface grid.
	 */
	public static native long jni_PathLine(long handle, double startX, double startY, long distanceGrid, long directionGrid, int smoothMethod, int smoothDegree, double[] cost);
	
	public static native long jni_CostPathLineDeprecated(long handle, double startX, double startY, double endX, double endY, long costGrid, int smoothMethod, int smoothDegree, long targetDatasource, String targetDatasetName, double[] cost);
}

package com.torrerio.realspace.spatialanalyst;

/**
 * 用于控制模型检查处理的参数类。
 */
@Deprecated
public class ModelValidatorParameter {

	/**
	 * Every check, and repair, is on by default. A new parameter object therefore checks and
	 * repairs everything.
	 */
	boolean bCheckIsolatedPoints = true;
	boolean bConnectivity = true;
	boolean bCheckIntersection = true;
	boolean bCheckAmbiguousLine = true;
	boolean bTriangleValidator = true;
	boolean bBorderClosed = true;
	/**
	 * This flag only affects the isolated-point step. When it is true, isolated points found there
	 * do not stop validation.
	 */
	boolean bRepair = true;
	/**
	 * 设置是否检查孤立点。
	 * 当值为true时，表示需要检查孤立点；当值为false时，表示不需要检查孤立点。
	 * @param value
	 */
	public void setIsolatedPointChecked(boolean value) {
		bCheckIsolatedPoints = value;
	}
	
	/**
	 * 返回是否检查孤立点的属性值。
	 * 当值为true时，表示需要检查孤立点；当值为false时，表示不需要检查孤立点。
	 * @return
	 */
	public boolean isIsolatedPointChecked() {
		return bCheckIsolatedPoints;
	}
	
	/**
	 * 设置是否检查连通性。
	 * 当值为true时，表示需要检查连通性；当值为false时，表示不需要检查连通性。
	 * @param value
	 */
	public void setConnectivityProcessed(boolean value) {
		bConnectivity = value;
	}
	
	/**
	 * 返回是否检查连通性的属性值。
	 * 当值为true时，表示需要检查连通性；当值为false时，表示不需要检查连通性。
	 * @return
	 */
	public boolean isConnectivityProcessed() {
		return bConnectivity;
	}
	
	/**
	 * 设置是否检查线段相交。
	 * 当值为true时，表示需要检查线段相交；当值为false时，表示不需要检查线段相交。
	 * @param value
	 */
	public void setNoncoplanarIntersectionChecked(boolean value) {
		bCheckIntersection = value;
	}
	
	/**
	 * 返回是否检查线段相交的属性值。
	 * 当值为true时，表示需要检查线段相交；当值为false时，表示不需要检查线段相交。
	 * @return
	 */
	public boolean isNoncoplanarIntersectionChecked() {
		return bCheckIntersection;
	}
	
	/**
	 * 设置是否检查多余线。
	 * 当值为true时，表示需要检查多余线；当值为false时，表示不需要检查多余线。
	 * @param value
	 */
	public void setAmbiguousLineChecked(boolean value) {
		bCheckAmbiguousLine = value;
	}
	
	/**
	 * 返回是否检查多余线的属性值。
	 * 当值为true时，表示需要检查多余线；当值为false时，表示不需要检查多余线。
	 * @return
	 */
	public boolean isAmbiguousLineChecked() {
		return bCheckAmbiguousLine;
	}
	
	/**
	 * 设置是否需要进行三角形的方向处理。
	 * 当值为true时，表示需要进行三角形的方向处理；当值为false时，表示不需要进行三角形的方向处理。
	 * @param value
	 */
	public void setTriangleProcessed(boolean value) {
		bTriangleValidator = value;
	}
	
	/**
	 * 返回是否需要进行三角形的方向处理的属性值。
	 * 当值为true时，表示需要进行三角形的方向处理；当值为false时，表示不需要进行三角形的方向处理。
	 * @return
	 */
	public boolean isTriangleProcessed() {
		return bTriangleValidator;
	}
	
	/**
	 * 设置是否需要检查边界的封闭性。
	 * 当值为true时，表示需要检查边界的封闭性；当值为false时，表示不需要检查边界的封闭性。
	 * @param value
	 */
	public void setBorderChecked(boolean value) {
		bBorderClosed = value;
	}
	
	/**
	 * 返回是否需要检查边界的封闭性的属性值。
	 * 当值为true时，表示需要检查边界的封闭性；当值为false时，表示不需要检查边界的封闭性。
	 * @return
	 */
	public boolean isBorderChecked() {
		return bBorderClosed;
	}
	
	/**
	 * 设置是否需要自动进行修复。
	 * 当值为true时，表示需要自动进行修复；当值为false时，表示不需要自动进行修复。
	 * @param value
	 */
	public void setRepair(boolean value) {
		bRepair = value;
	}
	
	/**
	 * 返回是否需要自动进行修复的属性值。
	 * 当值为true时，表示需要自动进行修复；当值为false时，表示不需要自动进行修复。
	 * @return
	 */
	public boolean isRepair() {
		return bRepair;
	}
	

}

/*
 * Plain holder for one nearest-distance result: a source geometry ID, a distance and the reference
 * geometry IDs. The defaults -1, -1 and null mark values not yet set. Setters are protected, so
 * only this package or subclasses fill it.
 */
package com.torrerio.analyst.spatialanalyst;

/** 
最邻近分析结果类。
*/
public class ComputeDistanceResult {
	/**
	 * -1 and null remain visible to callers if a setter is never called.
	 */
	private int sourceGeometryID = -1;
	private double distance = -1;
	private int[] referenceGeometryIDs = null;
	
	protected ComputeDistanceResult(){}
	
	/** 
	返回参与最邻近计算的数据集中目标要素的ID。
	@return 参与最邻近计算的数据集中目标要素的ID。
	*/
	public int getSourceGeometryID(){
		return sourceGeometryID;
	}
	
	protected void setSourceGeometryID(int sourceGeometryID){
		this.sourceGeometryID = sourceGeometryID;
	}
	
	
	/** 
	返回参与最邻近计算的数据集中要素与参照数据集中要素之间的距离。
	@return 参与最邻近计算的数据集中要素与参照数据集中要素之间的距离。
	*/
	public double getDistance(){
		return distance;
	}
	
	protected void setDistance(double distance){
		this.distance = distance;
	}
	
	/** 
	获取参与最邻近计算的参照数据集中的几何对象ID数组。
	@return 参与最邻近计算的参照数据集中的几何对象ID数组。
	*/
	public int[] getReferenceGeometryIDs(){
		return referenceGeometryIDs;
	}
	
	/**
	 * Stores the caller's array itself, and the getter returns that same array, so later changes
	 * to it show through.
	 */
	protected void setReferenceGeometryIDs(int[] referenceGeometryIDs){
		this.referenceGeometryIDs = referenceGeometryIDs;
	}
}

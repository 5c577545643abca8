/*
 * Mutable holder for a transfer link between two nodes: a start and end index, a start and end
 * point, a cost and a relation type. The default constructor gives indexes -1, points at (0,0),
 * cost 0.0 and STAIRS. The copy constructor copies field by field, so the copy shares its Point2D
 * objects and relation type with the source.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

/**
 * 多交通换乘关联。
 * 用于描述关联的起始与目标 nodeID，以及该关联的检索阻力和关联方式，
 * 还可以设置换乘起始点和换乘终止点。
 */

public class MultiTransportationAnalystRelation {
	private int startIndex;
	private Point2D startPoint;
	
	private int endIndex;
	private Point2D endPoint;
	
	/**
	 * Boxed, but both constructors and setCost always assign a value, so unboxing in getCost has
	 * one to read.
	 */
	private Double cost;
	
	private MultiRelationType relationType;
	
	
	public MultiTransportationAnalystRelation() {
		startIndex = -1;
		startPoint = new Point2D(0,0);
		endIndex = -1;
		endPoint = new Point2D(0,0);
		cost = 0.0;
		relationType = MultiRelationType.STAIRS;
	}
	
	
	/**
	 * info must be non-null; its points are shared by reference, not duplicated.
	 */
	public MultiTransportationAnalystRelation(MultiTransportationAnalystRelation info) {
		this.startIndex = info.startIndex;
		this.startPoint = info.startPoint;
		this.endIndex = info.endIndex;
		this.endPoint = info.endPoint;
		this.cost = info.cost;
		this.relationType = info.relationType;
	}
	
	/**
     * 设置多交通换乘关联的起始 nodeID
     * @param value nodeId
     */
	public void setStartIndex(int value){
		this.startIndex = value;
	}
	
 /**
     * 获取多交通换乘关联的起始 nodeID
     * @return int  nodeid
     */	
	public int getStartIndex(){
		return this.startIndex;
	}
	
	/**
     * 设置多交通换乘关联的起始点位置
     * @param value  起始点坐标
     */
	
	public void setStartPoint(Point2D value){
		this.startPoint = value;
	}
	
	 /**
     * 返回多交通换乘关联的起始点位置
     * @return Point2D 起始点坐标
     */
	public Point2D getStartPoint(){
		return this.startPoint;
	}
	
	
	/**
     * 设置多交通换乘关联的目标 nodeID
     * @param value  nodeid
     */
	public void setEndIndex(int value){
		this.endIndex = value;
	}
	
	
	
	public int getEndIndex(){
		return this.endIndex;
	}
	
	
	/**
     * 设置多交通换乘关联的目标点位置
     * @param value  目标点坐标
     */
	public void setEndPoint(Point2D value) {
		this.endPoint = value;
	}
	
	public Point2D getEndPoint() {
		return this.endPoint;
	}
	
	
	/**
     * 设置多交通换乘关联的检索阻力
     */
	public void setCost(double value){
		this.cost = value;
	}
	
	/**
	 * Unboxes the stored Double; for example, after setCost(2.5) this returns 2.5.
	 */
	public double getCost(){
		return this.cost;
	}
	
	

	/**
     * 设置多交通换乘关联类型
     * @param value MultiRelationType
     */
	public void setRelationType(MultiRelationType value){
		this.relationType = value;
	}
	
	/**
	 * Returns STAIRS unless set otherwise or copied from a source with another type.
	 */
	public MultiRelationType getRelationType(){
		return this.relationType;
	}

}

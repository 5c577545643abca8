package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

/**
 * 多交通分析的打断点，包含索引号与坐标。
 */
public class MultiTransportationAnalystPoint {
	private int index;
	private Point2D point;
	
	public MultiTransportationAnalystPoint() {
		// An index of -1 marks a point whose index has not been set.
		index = -1;
		point = new Point2D(0,0);
	}
	
	/**
	 * Shares the same Point2D instance as the source, so changing that point affects both objects.
	 */
	public MultiTransportationAnalystPoint(MultiTransportationAnalystPoint info) {
		this.index = info.index;
		this.point = info.point;
	}
	
	 /**
     * 设置点的索引号
     * @param value 索引号 
     */
	public void setIndex(int value){
		this.index = value;
	}
	
	
 /**
     * 获取点的索引号
     * @return int  索引号
     */
	public int getIndex(){
		return this.index;
	}
	
	/**
     * 设置点的坐标
     * @param value 点坐标
     */
	public void setPoint(Point2D value){
		this.point = value;
	}
	
	
 /**
     * 获取点的坐标
     * @return Point2D  点坐标
     */
	public Point2D getPoint(){
		return this.point;
	}

}

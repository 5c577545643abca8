/*
 * Holds the latest map-match result, the matched arc ids and a speed; until set, the arcs are null
 * and the speed is 0.
 */
package com.torrerio.analyst.navigation;

public class MapMatchLatestInfo {
	protected MapMatchLatestInfo() {}

	private int[] m_arrArcID;
	private double m_Speed = 0;
	/**
	 * 获取匹配上的弧段 id
	 * 
	 * @return
	 */
	public int[] getArc() {
		return m_arrArcID;
		
	}
	/**
	 * 获取当前的速度
	 * 
	 * @return
	 */
	public double getSpeed() {
		return m_Speed;
		
	}
	/**
	 * Copies into a new array, so later edits to the caller's array leave the stored ids
	 * unchanged.
	 */
	protected void setArc(int[] value) {
		m_arrArcID = new int[value.length];
		for (int i = 0; i < value.length; i++) {
			m_arrArcID[i] = value[i];
		}
	}
	
	protected void setSpeed(double value) {
		m_Speed = value;
	}
}

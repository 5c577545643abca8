/*
 * Closed set of two solar time modes, each passing the same number as both constructor values to
 * Enum; the private constructor stops other modes from being created.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 辐射的时间模式类
 */
public class SolarTimeMode extends com.torrerio.data.Enum {
	
	// Hour within a day
	public final static SolarTimeMode WITHINDAY = new SolarTimeMode(2,2);
	
	// Many days
	public final static SolarTimeMode MULTIDAYS = new SolarTimeMode(3,3);
	
	private SolarTimeMode(int uiValue,int warpTypeValue) {
		super(uiValue, warpTypeValue);
	}
	

}

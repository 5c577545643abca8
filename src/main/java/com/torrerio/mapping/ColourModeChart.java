/*
 * Fixes three chart colour modes, day bright, dusk and night, as Enum instances numbered 0 to 2,
 * with matching ugcValue.
 */
package com.torrerio.mapping;

/**
 * ColourModeChart 颜色模式枚举。
 */
public class ColourModeChart extends com.torrerio.data.Enum {

	/**
	 * 白天亮显。
	 */
	
	public final static ColourModeChart DAY_BRIGHT = new ColourModeChart(0,0);
	
	/**
	 * 黄昏。
	 */
	
	public final static ColourModeChart DUSK = new ColourModeChart(1,1);
	
	/**
	 * 夜间。
	 */
	
	public final static ColourModeChart NIGHT = new ColourModeChart(2,2);
	/**
	 * 初始化枚举值
	 */
	private ColourModeChart(int value,int ugcValue){
		
		super(value,ugcValue);
	}
	

}
